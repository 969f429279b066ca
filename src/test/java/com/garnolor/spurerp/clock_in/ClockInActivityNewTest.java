/*
 * Tests the clock-in screen reached from the attendance history's button. The screen draws the
 * company zones on a map, enables Clock In only for a GPS fix inside a zone, records the punch in
 * ERP, and then the history shows Clock Out and the new check-in. Activities are built from the
 * intents their parent started and kept as controllers, so a test can pause, stop and restart the
 * history. GPS fixes are simulated through the shadow LocationManager, and permission results are
 * handed to the screen directly.
 */
package com.garnolor.spurerp.clock_in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.attendance_history.AttendanceHistoryActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.answer;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClockInActivityNewTest {

    /**
     * These are both location permissions, in the order the screen requests them. The tests grant
     * or refuse them together.
     */
    private static final String[] LOCATION = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

    /** Builds the activity that `from` started, keeping its controller for the lifecycle. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // Robolectric only records startActivity, so the intent is taken from the starting
        // activity's shadow and checked to target the expected class. setup() then runs it through
        // create, start and resume.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The history, opened from the profile tab's row. */
    private static ActivityController<AttendanceHistoryActivity> openHistory(HomeActivity home) {
        home.findViewById(R.id.llAttendanceHistory).performClick();
        return start(home, AttendanceHistoryActivity.class);
    }

    /** The history's Clock In/Out button, once the status has shown it. */
    private static ClockInActivityNew openClockIn(AttendanceHistoryActivity history) {
        ExtendedFloatingActionButton fab = history.findViewById(R.id.fabClockIn);
        waitUntil(fab::isShown);
        fab.performClick();
        // Only the activity is returned here, because these tests do not drive the clock-in
        // screen's lifecycle.
        return start(history, ClockInActivityNew.class).get();
    }

    private static ClockInActivityNew openClockIn(String user, String password) {
        return openClockIn(openHistory(logIn(user, password)).get());
    }

    /** The map the screen draws on, once it shows the company zones. */
    private static GoogleMap map(ClockInActivityNew clock) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) clock.getSupportFragmentManager().findFragmentById(R.id.fragmentMap)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null && !map[0].getCircles().isEmpty());
        return map[0];
    }

    /** The device's GPS reports a fix, one update interval (3 s) after the last. */
    private static void gpsFix(double latitude, double longitude) {
        // The main looper is advanced by 3 s so the next update can be taken. The fix gets the
        // current wall-clock and elapsed time and 5 m accuracy, so its age and precision look like
        // a live reading.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void clockInInsideAZoneIsRecordedAndShownByStatusAndHistory() {
        // Permissions are granted before the screen opens, so it has no need to ask.
        shadowOf(getApplication()).grantPermissions(LOCATION);
        HomeActivity home = logIn("bob", "bob123");
        ActivityController<AttendanceHistoryActivity> history = openHistory(home);
        ClockInActivityNew clock = openClockIn(history.get());
        // The history is paused and stopped as it would be beneath the clock-in screen, so
        // restarting it later runs its start and resume again.
        history.pause().stop();
        assertEquals("Clock In", clock.btnClockIn.getText().toString());

        GoogleMap map = map(clock);
        List<String> zones = new ArrayList<>();
        for (Circle circle : map.getCircles()) {
            zones.add(circle.getCenter().latitude + "," + circle.getCenter().longitude + " r" + circle.getRadius());
        }
        // There are three circles: the first two share a centre and a 200 m radius, and the third
        // is a 150 m zone.
        assertEquals(List.of("25.2048,55.2708 r200.0", "25.2048,55.2708 r200.0", "25.1972,55.2744 r150.0"), zones);
        // With no fix yet, the button stays disabled.
        assertFalse(clock.btnClockIn.isEnabled());

        // This fix is about 0.0003° north and 0.0001° east of the third centre, roughly 35 m away.
        // That is inside its 150 m radius, so Clock In enables.
        gpsFix(25.1975, 55.2745);
        waitUntil(clock.btnClockIn::isEnabled);
        assertEquals("You are here", map.getMarkers().get(0).getTitle());
        clock.btnClockIn.performClick();
        answer(clock, "You have clocked in successfully", "OK");
        assertTrue(clock.isFinishing());

        JsonArray punches = ERP.list("attendancePunches");
        // The new punch is the last entry of attendancePunches. It carries the employee ID, the
        // type "in" and the fix's coordinates.
        JsonObject punch = punches.get(punches.size() - 1).getAsJsonObject();
        assertEquals("E200 in 25.1975 55.2745", punch.get("empID").getAsString() + " " + punch.get("type").getAsString() + " "
                + punch.get("latitude").getAsString() + " " + punch.get("longitude").getAsString());
        // Characters 11 to 15 of the stored date-time are taken as the HH:mm check-in that the
        // history row must show.
        String checkIn = punch.get("dateTime").getAsString().substring(11, 16);

        // The history must show Clock Out after being restarted, which it can only do by reading
        // the status again.
        history.restart().start().resume();
        ExtendedFloatingActionButton fab = history.get().findViewById(R.id.fabClockIn);
        waitUntil(() -> fab.getText().toString().equals("Clock Out"));
        // A second history opened from home lists today's row first, with the recorded check-in
        // and a dashed, empty check-out.
        RecyclerView list = openHistory(home).get().findViewById(R.id.rvAttendanceHistory);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        String today = String.join(" ", texts(list.findViewHolderForAdapterPosition(0).itemView));
        // Today is formatted as dd MMM yyyy, the pattern the rows use, for example 05 Mar 2024.
        assertTrue(today, today.startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
        assertTrue(today, today.contains("Check In " + checkIn + " On Duty 09:00 Check Out ------- Off Duty 18:00"));
    }

    @Test
    public void outsideEveryZoneShowsOutOfZoneAndTryAgainChecksAgain() {
        shadowOf(getApplication()).grantPermissions(LOCATION);
        ClockInActivityNew clock = openClockIn("alice", "alice123");
        map(clock);
        // This fix lies about 0.005° north and 0.009° east of the first centre, around a kilometre
        // away. That is far outside both the 200 m and the 150 m zones.
        gpsFix(25.2100, 55.2800);
        waitUntil(clock.clErrorMessageContainer::isShown);
        assertEquals(List.of("Out of zone", "You need to be within the company zone to clock in", "Try Again"), texts(clock.clErrorMessageContainer));
        assertFalse(clock.btnClockIn.isEnabled());

        // After Try Again, a fix about 15 m from the first centre lands inside that zone. It must
        // both enable the button and clear the error.
        clock.btnTryAgain.performClick();
        gpsFix(25.2049, 55.2709);
        waitUntil(() -> clock.btnClockIn.isEnabled() && !clock.clErrorMessageContainer.isShown());
    }

    @Test
    public void withoutLocationPermissionItAsksAndARefusalIsShown() {
        ClockInActivityNew clock = openClockIn("alice", "alice123");
        // Without a grant, the screen asks for both permissions in LOCATION's order.
        assertArrayEquals(LOCATION, shadowOf(clock).getLastRequestedPermission().requestedPermissions);
        // Robolectric shows no permission prompt, so the test delivers the result itself, first as
        // a refusal.
        clock.onRequestPermissionsResult(1, LOCATION, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        waitUntil(clock.clErrorMessageContainer::isShown);
        assertEquals("Permissions Required", clock.txtErrorTitle.getText().toString());
        assertFalse(clock.btnClockIn.isEnabled());

        // The shadow is granted before the second result, so any later permission check by the
        // screen also passes. After that, the map and a fix inside the first zone enable Clock In.
        shadowOf(getApplication()).grantPermissions(LOCATION);
        clock.onRequestPermissionsResult(1, LOCATION, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        map(clock);
        gpsFix(25.2049, 55.2709);
        waitUntil(clock.btnClockIn::isEnabled);
    }
}
