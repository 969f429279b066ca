/*
 * Shows the company's attendance zones on a map, follows the device's location, and lets the user
 * clock in or out only while inside a zone. onCreate reads the status from the intent and the
 * zones from saved profile data, and starts with the button disabled. onResume checks Google Play
 * Services and location permission before asking for the map. onMapReady draws the zone circles
 * and starts updates every three seconds; each fix moves the marker and re-runs the zone check
 * that enables the button or shows the error panel. A click re-checks the zones and sends the
 * attendance request, whose reply sets the new status.
 */
package com.garnolor.spurerp.clock_in;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.clock_in.attendance_status.AttendanceStatusResponse;
import com.garnolor.spurerp.models.api.profile.Company;
import com.garnolor.spurerp.models.api.profile.Location;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ClockInActivityNew extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Each bound view field is filled by ClockInActivityNew_ViewBinding when ButterKnife.bind
     * runs; that class writes these fields directly, so they must stay visible within the package.
     */
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.txtErrorTitle)
    TextView txtErrorTitle;
    @BindView(R.id.txtErrorBody)
    TextView txtErrorBody;
    @BindView(R.id.btnClockIn)
    MaterialButton btnClockIn;
    @BindView(R.id.btnTryAgain)
    MaterialButton btnTryAgain;
    @BindView(R.id.clErrorMessageContainer)
    ConstraintLayout clErrorMessageContainer;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    /**
     * Stays true until a fix arrives while the map is ready; only then does the camera move to the
     * user, and only once.
     */
    private boolean firstTimeFlag = true;
    /**
     * Set when the user denies fine location; onResume then stops prompting and leaves the error
     * panel from onRequestPermissionsResult in place.
     */
    private boolean locationPermissionDenied;
    /**
     * Never reset for the life of this activity instance.
     */
    private boolean zonesDrawn;
    /**
     * Only this code is handled in onRequestPermissionsResult; results under any other code are
     * ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Latest fix from mLocationCallback; null until the first one arrives, and read by the zone
     * checks and the clock-in click handler.
     */
    private android.location.Location currentLocation;
    private Marker currentLocationMarker;
    private SupportMapFragment supportMapFragment;
    private GoogleMap googleMap;
    /**
     * Holds only the most recent circle's options; each drawCompanyLocationCircle call replaces
     * it.
     */
    CircleOptions circleOptions;
    /**
     * 1 puts the screen in clock-out mode; setTitleAndButtonUI shows any other value as clock-in.
     * The comparisons with int literals unbox it, so it must not be null when they run.
     */
    Integer attendanceStatus;
    private Company defaultCompany;
    private Location companyLocation;
    /**
     * The list that setUI and the click handler test the user against; the primary companyLocation
     * is drawn on the map but not tested by them.
     */
    private List<Location> companyLocations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra gives 0, so the screen opens in clock-in mode.
        attendanceStatus = getIntent().getIntExtra("attendanceStatus", 0);
        // Must follow ButterKnife.bind because it writes btnClockIn.
        setTitleAndButtonUI();

        // get company profile data
        defaultCompany = SharedPrefsHandler.getProfileData().getDefaultCompany();
        companyLocation = defaultCompany.getLocation();
        companyLocations = defaultCompany.getLocations();

        // The button stays disabled until a location fix falls inside a zone; the call applies the
        // status colour and then greys it out.
        setClockInButtonStateEnabled(false);

        setOnClickListeners();

        // Only looked up here; the map itself is requested from onResume once services and
        // permissions check out.
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentMap);
    }

    private void setOnClickListeners() {
        // Rechecks the latest fix against every zone instead of relying on the enabled state, and
        // registers on the first zone whose radius contains it; the break keeps it to one request
        // per click, and no match does nothing. Example: distances of 250 m and 40 m to zones of
        // radius 100 m and 50 m skip the first and register on the second.
        btnClockIn.setOnClickListener(v -> {
            // distanceBetween writes the distance in metres into results[0]; the one-slot array is
            // reused for each zone.
            float results[] = new float[1];
            for (Location loc : companyLocations) {
                android.location.Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), loc.getLatitude(), loc.getLongitude(), results);
                Timber.d("Distance: " + results[0]);
                if (results[0] < loc.getLocationRadius()) {
                    registerAttendance(currentLocation.getLatitude(), currentLocation.getLongitude());
                    break;
                }

            }
        });
    }

    /**
     * Shows a progress dialog, waits one second, then sends the coordinates as strings; the reply
     * either refreshes the status and UI or shows a toast.
     */
    private void registerAttendance(double latitude, double longitude) {
        MyCustomDialog dialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body(attendanceStatus == 0 ? "Clocking In..." : "Clocking Out...")
                .build();

        dialog.show();
        // The Handler uses the calling thread's looper, the main thread's when reached from the
        // click handler, so the delayed request starts there.
        new Handler().postDelayed(() -> {
            SPURService.getApiService().registerAttendance(String.valueOf(latitude), String.valueOf(longitude)).enqueue(new Callback<AttendanceStatusResponse>() {
                @Override
                public void onResponse(Call<AttendanceStatusResponse> call, Response<AttendanceStatusResponse> response) {
                    // Dismissed first so every reply path, success or not, clears the progress
                    // dialog.
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // An HTTP success can still carry a false success flag; the server's
                        // message is then toasted and logged.
                        if (response.body().getSuccess()) {
                            // The server's status replaces the local one, so the title, button and
                            // success wording follow the reply; for example 1 sets the Clock Out
                            // title and a dialog saying the user clocked in.
                            attendanceStatus = response.body().getData().getAttStatus();

                            setTitleAndButtonUI();

                            MyCustomDialog.Builder(ClockInActivityNew.this)
                                    .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                    .title(attendanceStatus == 1 ? "Clock In" : "Clock Out")
                                    .body("You have" + (attendanceStatus == 1 ? " clocked in " : " clocked out ") + "successfully")
                                    .positiveText("OK")
                                    .onPositiveClicked(v -> finish())
                                    .show();
                        } else {
                            Toast.makeText(ClockInActivityNew.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Timber.d(response.body().getMessage());
                        }
                    } else {
                        // Non-2xx replies show a generic toast; the parsed error body only goes to
                        // the log.
                        Toast.makeText(ClockInActivityNew.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AttendanceStatusResponse> call, Throwable t) {
                    // A network failure dismisses the dialog, tells the user and logs.
                    dialog.dismiss();
                    Toast.makeText(ClockInActivityNew.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    Timber.d(t);
                }
            });
        }, 1000);
    }

    /**
     * Runs on every resume, and onRequestPermissionsResult also calls it directly after a grant.
     * Each call asks for the map again, so onMapReady runs again; the zones are drawn only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Check if Google Play Services is available
        if (isGooglePlayServicesAvailable()) {
            // Google Play Services is available
            // Check location permissions
            if (hasLocationPermissions()) {
                // Permissions granted, initialize the location and the map
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

                supportMapFragment.getMapAsync(this);
            } else if (!locationPermissionDenied) {
                // Skipped once a denial is recorded, so the user sees the error panel instead of a
                // repeated prompt each time the activity returns.
                requestLocationPermissions();
            }
        } else {
            // Google Play Services is not available
            // Handle the scenario where Google Play Services is not installed
            MyCustomDialog.Builder(this)
                    .type(MyCustomDialog.DialogType.TYPE_ERROR)
                    .title("Error")
                    .body("Please install Google Play Services to use this feature")
                    .positiveText("OKAY")
                    .onPositiveClicked(v -> finish())
                    .show();
        }
    }

    private boolean hasLocationPermissions() {
        // Needs both permissions, while onMapReady and startCurrentLocationUpdates proceed with
        // either one.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermissions() {
        // Asks for fine and coarse location, as hasLocationPermissions needs both; the answer
        // arrives in onRequestPermissionsResult under request code 1.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
    }

    private boolean isGooglePlayServicesAvailable() {
        // Any result other than SUCCESS, such as a required update, counts as unavailable.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        return resultCode == ConnectionResult.SUCCESS;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored for the circle, camera and marker helpers, which use it without a null check.
        this.googleMap = googleMap;

        // Either permission is enough here; setMyLocationEnabled needs one of them granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            if (!zonesDrawn) {
                // The primary location is drawn first, then each listed location, each with its
                // own radius.
                LatLng companyLatLng = new LatLng(companyLocation.getLatitude(), companyLocation.getLongitude());
                drawCompanyLocationCircle(companyLatLng, companyLocation.getLocationRadius());

                for (Location location : companyLocations) {
                    companyLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    drawCompanyLocationCircle(companyLatLng, location.getLocationRadius());
                }
                zonesDrawn = true;
            }

            // Runs on every map callback, so each resume registers mLocationCallback again after
            // onStop removed it.
            startCurrentLocationUpdates();
        } else {
            // With neither permission granted the request goes out again and the answer comes back
            // through onRequestPermissionsResult.
            requestLocationPermissions();
        }
    }

    /**
     * Each circle takes the radius of its own location, the one the zone check uses.
     */
    private void drawCompanyLocationCircle(LatLng companyLatLng, double radius) {
        // The radius is in metres around the centre, with the primary colour as outline and a
        // separate colour resource as fill.
        circleOptions = new CircleOptions()
                .center(companyLatLng)
                .radius(radius)
                .strokeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .fillColor(ContextCompat.getColor(this, R.color.colorPrimary_a50))
                .strokeWidth(2);

        // The returned Circle is not kept, so drawn zones stay for the life of the map.
        googleMap.addCircle(circleOptions);
    }

    /**
     * Delivered on the looper passed in startCurrentLocationUpdates, the main thread's when called
     * from onMapReady or a click, so the view updates below run there.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            // A result without a location leaves currentLocation, the marker and the button as
            // they were.
            if (locationResult.getLastLocation() == null) {
                Toast.makeText(ClockInActivityNew.this, "Location not available", Toast.LENGTH_SHORT).show();
                return;
            }

            currentLocation = locationResult.getLastLocation();

            // check if location needs to be animated (for the first time)
            if (firstTimeFlag) {
                // If the map is not ready yet the flag stays true and the next fix tries again.
                if (googleMap != null) {
                    animateCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                    firstTimeFlag = false;
                }
            }

            // Every fix moves the marker and re-runs the zone check, so the button follows the
            // user in and out of zones.
            showMarker(currentLocation);

            setUI();
        }
    };

    private void startCurrentLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy, asking for a fix about every 3000 ms.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);

        // Below Android M permissions are granted at install, so only newer versions need the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission check
            if (!hasLocationPermissions()) {
                requestLocationPermissions();
                return;
            }
        }

        // requestLocationUpdates throws SecurityException without a granted location permission,
        // so one is checked right before it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Looper.myLooper returns the calling thread's looper; the callers here run on the
            // main thread, which has one.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
        } else {
            requestLocationPermissions();
        }
    }

    @Override
    protected void onStop() {
        // Updates stop whenever the activity leaves the screen and restart only through onResume
        // and onMapReady; the null check covers a stop before any client was created.
        super.onStop();

        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    //region map utils
    private void animateCamera(LatLng latLng) {
        // Moves the camera smoothly to the point at zoom 16.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(getCameraPositionWithBearing(latLng)));
    }

    private CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        // Sets only target and zoom; bearing and tilt stay at their defaults.
        return new CameraPosition.Builder().target(latLng).zoom(16).build();
    }

    private void showMarker(@NonNull android.location.Location currentLocation) {

        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // The first fix adds the marker; later ones slide it along the great-circle path given by
        // LatLngInterpolator.Spherical.
        if (currentLocationMarker == null) {
            currentLocationMarker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title("You are here")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_person_walking))));
        } else {
            MarkerAnimation.animateMarkerToGB(currentLocationMarker, latLng, new LatLngInterpolator.Spherical());
        }

    }
    //endregion

    private void checkAttendanceStatus() {
        // Only updates attendanceStatus; nothing here redraws the title or button, so the change
        // shows on the next call to setTitleAndButtonUI.
        SPURService.getApiService().checkAttendanceStatus().enqueue(new Callback<AttendanceStatusResponse>() {
            @Override
            public void onResponse(Call<AttendanceStatusResponse> call, Response<AttendanceStatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        attendanceStatus = response.body().getData().getAttStatus();
                    } else {
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AttendanceStatusResponse> call, Throwable t) {
                Timber.d(t);
            }
        });
    }

    /**
     * Called on each fix: inside a zone the error panel fades out if shown and the button enables;
     * outside, the panel shows the out-of-zone message for the current mode and the button is
     * disabled.
     */
    private void setUI() {
        if (isUserWithinCompanyRadiis()) {
            if (clErrorMessageContainer.getVisibility() == View.VISIBLE) {
                MyViewAnimator.FadeOut(clErrorMessageContainer);
            }
            setClockInButtonStateEnabled(true);
        } else {
            showClockInError("Out of zone",
                    "You need to be within the company zone to " + (attendanceStatus == 0 ? "clock in" : "clock out"),
                    v -> startCurrentLocationUpdates()
            );

            setClockInButtonStateEnabled(false);
        }
    }

    private void setClockInButtonStateEnabled(boolean isEnabled) {
        btnClockIn.setEnabled(isEnabled);
        // Order matters: the status tint is applied first, and when disabling, the grey tint comes
        // after so it is not painted over.
        setTitleAndButtonUI();
        if (!isEnabled) btnClockIn.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_grey_900_a50));
    }

    private void showClockInError(String errorTitle, String errorMessage, View.OnClickListener clickListener) {
        txtErrorTitle.setText(errorTitle);
        txtErrorBody.setText(errorMessage);
        // Fades in only when hidden, so repeated errors just update the text without replaying the
        // animation.
        if (clErrorMessageContainer.getVisibility() != View.VISIBLE) {
            MyViewAnimator.FadeIn(clErrorMessageContainer);
        }
        // Replaced on each call, so Try Again does what the latest error asked.
        btnTryAgain.setOnClickListener(clickListener);
    }

    private boolean isUserWithinCompanyRadius() {
        float results[] = new float[1];
        // Tests the primary company location alone, with the same strict less-than rule as the
        // list check.
        android.location.Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), companyLocation.getLatitude(), companyLocation.getLongitude(), results);
        Timber.d("Distance: " + results[0]);
        return results[0] < companyLocation.getLocationRadius();
    }

    /**
     * Returns true at the first listed location closer than its radius and false for an empty
     * list; a fix exactly on the edge counts as outside. Example: a distance of 100.0 m to a 100 m
     * zone fails the check.
     */
    private boolean isUserWithinCompanyRadiis() {
        float results[] = new float[1];
        for (Location loc : companyLocations) {
            android.location.Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), loc.getLatitude(), loc.getLongitude(), results);
            Timber.d("Distance: " + results[0]);
            if (results[0] < loc.getLocationRadius()) return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's Up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    final void setTitleAndButtonUI() {
        // 1 gives clock-out mode with a red button; every other value gives clock-in mode with the
        // primary colour.
        if (attendanceStatus == 1) {
            setTitle("Clock Out");
            btnClockIn.setText("Clock Out");
            btnClockIn.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_red_500));
        } else {
            setTitle("Clock In");
            btnClockIn.setText("Clock In");
            btnClockIn.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // If the request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // GPS access BLOCKED
                locationPermissionDenied = true;
                // The panel's Try Again calls startCurrentLocationUpdates, which prompts again
                // while permission is still missing.
                showClockInError("Permissions Required",
                        "Please grant location permission to access your current location",
                        v -> startCurrentLocationUpdates()
                );

                // The button stays disabled until permission is granted and a fix lands in a zone.
                setClockInButtonStateEnabled(false);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-runs the resume path directly so the map and updates start without waiting
                // for the next lifecycle resume.
                onResume();
            }
        }
    }
}
