/*
 * Shows the user's attendance records for a chosen date range and status filter, and offers a
 * clock-in/out button. onCreate sets the range to the current calendar year, builds the filter
 * options and views, then loads the list. Each date pick or filter choice updates dateStart,
 * dateEnd or filterMode and reloads through fetchAttendanceHistory, which cancels any earlier
 * request so only the newest response reaches the adapter. Separately, onResume asks the server
 * for the attendance status and labels, tints or hides the button, and a tap on it passes that
 * status to the clock-in screen.
 */
package com.garnolor.spurerp.attendance_history;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.clock_in.ClockInActivityNew;
import com.garnolor.spurerp.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.attendance_history.AttendanceHistoryResponse;
import com.garnolor.spurerp.models.api.attendance_history.Datum;
import com.garnolor.spurerp.models.api.clock_in.attendance_status.AttendanceStatusResponse;
import com.garnolor.spurerp.models.ui.filter.FilterOption;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity for displaying list of attendance records of user
 */

public class AttendanceHistoryActivity extends AppCompatActivity implements FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener {
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.clFilterContents)
    ConstraintLayout clFilterContents;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;
    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.rvAttendanceHistory)
    RecyclerView rvAttendanceHistory;
    @BindView(R.id.txtFilteredBy)
    TextView txtFilteredBy;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;
    @BindView(R.id.fabClockIn)
    ExtendedFloatingActionButton fabClockIn;

    /**
     * Tag under which both the start and end date pickers are shown in the fragment manager.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";

    /**
     * Holds the list from the last successful response. It starts empty so the adapter has a list
     * before the first load, and the adapter keeps this same list object.
     */
    private List<Datum> attendanceHistory = new ArrayList<>();
    private AttendanceHistoryAdapter attendanceHistoryAdapter;

    /**
     * Bounds of the requested range, sent to the server as yyyy-MM-dd text. The two pickers keep
     * dateStart no later than dateEnd.
     */
    private LocalDate dateStart, dateEnd;
    /**
     * Options shown in the filter sheet. A position reported back by onFilterOptionSelected is an
     * index into this list.
     */
    private List<FilterOption> filterOptions;
    /**
     * Either "all" or the single status code taken from the chosen FilterOption's value.
     * fetchAttendanceHistory expands "all" into five codes.
     */
    private String filterMode = "all";

    /**
     * The most recent attendance history call. Only its response updates the list.
     */
    private Call<AttendanceHistoryResponse> attendanceHistoryCall;

    /**
     * Set by checkAttendanceStatus and forwarded as the "attendanceStatus" extra. It stays 0 until
     * a status response succeeds.
     */
    private Integer attendanceStatus=0; //1 = clocked in

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);

        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);

        /**
         * Setting up toolbar
         */
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar. The up arrow is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Attendance");

        //initialize start to beginning of this year and end to end of this year
        dateStart = LocalDate.now().withDayOfYear(1);
        // Day 366 exists only in leap years, so the ternary always selects the last day of the
        // current year rather than asking withDayOfYear for a day that does not exist.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

        // The button stays hidden until checkAttendanceStatus reports a status, so no label is
        // shown before the state is known.
        fabClockIn.hide();

        // Order matters: setUI creates the adapter that the fetch callback writes into, so it must
        // run before fetchAttendanceHistory.
        initFilterOptions();
        setOnClickListeners();
        setUI();

        fetchAttendanceHistory();
    }


    @Override
    protected void onResume() {
        // Runs after onCreate and again on return from the clock-in screen, so the status and
        // button are refreshed each time the activity comes to the front.
        super.onResume();

        //only if current company is the default company and mobile check-in is enabled then show clock in button
        if (shouldShowClockInButton()){
            checkAttendanceStatus();
        }else {
            fabClockIn.hide();
        }

    }

    /**
     * Method to fetch the current attendance status of user and update the clock in/out FAB accordingly
     */
    private void checkAttendanceStatus() {
        // This call is not stored or cancelled; whichever response arrives sets the button.
        SPURService.getApiService().checkAttendanceStatus().enqueue(new Callback<AttendanceStatusResponse>() {
            @Override
            public void onResponse(Call<AttendanceStatusResponse> call, Response<AttendanceStatusResponse> response) {
                if (response.isSuccessful()){

                    if (response.body().getSuccess()){

                        // Stored so that a later tap on the button forwards the latest status.
                        attendanceStatus = response.body().getData().getAttStatus();

                        if (attendanceStatus==1){   //1 - clocked in
                            //show clock out FAB
                            fabClockIn.setText("Clock Out");

                            // A red tint marks the clock-out state; the else branch restores
                            // colorPrimary for clock in.
                            fabClockIn.setBackgroundTintList(ContextCompat.getColorStateList(AttendanceHistoryActivity.this,R.color.m_red_500));

                        }else {
                            //show clock in FAB
                            fabClockIn.setText("Clock In");

                            fabClockIn.setBackgroundTintList(ContextCompat.getColorStateList(AttendanceHistoryActivity.this,R.color.colorPrimary));
                        }

                        // The button is shown only on this path; every error or failure path hides
                        // it.
                        fabClockIn.show();
                        
                    }else{
                        fabClockIn.hide();
                        Timber.d(response.body().getMessage());
                    }
                }else {
                    fabClockIn.hide();
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AttendanceStatusResponse> call, Throwable t) {
                fabClockIn.hide();
                Timber.d(t);
            }
        });
    }

    /**
     * Method to fetch list of attendance records from backend.
     */
    private void fetchAttendanceHistory() {
        // The progress bar fades in here and fades out only in a callback of the current call.
        MyViewAnimator.FadeIn(progressBar);

        // For example, filterMode "2" sends ["2"], while "all" sends 1, 2, 4, 5 and 7, which are
        // the values of every non-"all" option in initFilterOptions.
        List<String> attendanceTypes = new ArrayList<>();
        if(filterMode.equals("all")) {
            attendanceTypes.add("1");
            attendanceTypes.add("2");
            attendanceTypes.add("4");
            attendanceTypes.add("5");
            attendanceTypes.add("7");
        }else {
            attendanceTypes.add(filterMode);
        }

        //formatting date objects into string as parameters for api call
        String fromDate = dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String toDate = dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        
        // Any earlier call is cancelled, so after quick filter or date changes only the latest
        // response fills the list.
        if (attendanceHistoryCall != null) attendanceHistoryCall.cancel();
        attendanceHistoryCall = SPURService.getApiService().attendanceHistoryList(fromDate,toDate,attendanceTypes);
        attendanceHistoryCall.enqueue(new Callback<AttendanceHistoryResponse>() {
            @Override
            public void onResponse(Call<AttendanceHistoryResponse> call, Response<AttendanceHistoryResponse> response) {
                // Retrofit still delivers onFailure for a cancelled call. This identity check, and
                // the one in onFailure, drop callbacks of replaced calls, so they neither hide the
                // spinner nor show an error dialog.
                if (call != attendanceHistoryCall) return;
                MyViewAnimator.FadeOut(progressBar);
                if (response.isSuccessful()){

                    if (response.body().getSuccess()){
                        // The field is replaced with the new list, and the adapter receives the
                        // same object and redraws.
                        attendanceHistory = response.body().getData();
                        attendanceHistoryAdapter.setAttendanceList(attendanceHistory);
                        // The empty-state text follows the adapter's count, so a successful but
                        // empty data list shows it and any non-empty list hides it.
                        if (attendanceHistoryAdapter.getItemCount()==0){
                            MyViewAnimator.FadeIn(txtNoRecordsFound);
                        }else{
                            MyViewAnimator.FadeOut(txtNoRecordsFound);
                        }
                    }else{
                        // The server reported failure inside a 2xx reply. The list keeps its
                        // previous contents and only a dialog is shown.
                        MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this,"Error",response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                }else {
                    // For a non-2xx reply, the error body is parsed twice: once for the dialog and
                    // once for the log.
                    MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this,"Error",ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AttendanceHistoryResponse> call, Throwable t) {
                if (call != attendanceHistoryCall) return;
                MyViewAnimator.FadeOut(progressBar);
                MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this, "Error", t.getLocalizedMessage());
                
                Timber.d(t);
            }
        });
        
    }
    /**
     * Method to set up UI at start of activity
     */
    private void setUI() {
        // Builds d/M/yyyy text from the date parts and has DisplayUtils rewrite it with the
        // pattern dd MMM yyyy. The date pickers fill the fields through the same path.
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth()+"/"+dateStart.getMonthValue()+"/"+dateStart.getYear(),"d/M/yyyy","dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth()+"/"+dateEnd.getMonthValue()+"/"+dateEnd.getYear(),"d/M/yyyy","dd MMM yyyy"));

        // The spinner, filter label and empty-state text start hidden. Later, only
        // fetchAttendanceHistory and onFilterOptionSelected fade them in.
        progressBar.setVisibility(View.GONE);

        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);

        attendanceHistoryAdapter = new AttendanceHistoryAdapter(this);
        attendanceHistoryAdapter.setAttendanceList(attendanceHistory);
        rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvAttendanceHistory.setAdapter(attendanceHistoryAdapter);
        rvAttendanceHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabClockIn));
    }

    /**
     * Method to check if clock in button should be shown.
     * @return true when current company is the default company and mobile check-in is enabled for user
     */
    private boolean shouldShowClockInButton(){
        // Reads the profile from SharedPrefsHandler three times. Both conditions must hold: the
        // company ids must be equal and the mobile check-in flag must be 1.
        return SharedPrefsHandler.getProfileData().getCurrentCompany().getCompanyId().equals(SharedPrefsHandler.getProfileData().getDefaultCompany().getCompanyId())
                && SharedPrefsHandler.getProfileData().getUser().getIsMobileCheckIn()==1;
    }

    /**
     * Method to initialize options for FilterBottomSheetDialogFragment
     */
    private void initFilterOptions() {
        filterOptions = new ArrayList<>();
        // Only the "All" option is created with true as its last argument. Each option's third
        // argument is the value that onFilterOptionSelected copies into filterMode.
        filterOptions.add(new FilterOption(-1,"All","all",true));
        filterOptions.add(new FilterOption(0,"On Time","1",false));
        filterOptions.add(new FilterOption(1,"Late","2",false));
        filterOptions.add(new FilterOption(2,"Absent","4",false));
        filterOptions.add(new FilterOption(3,"On Leave","5",false));
        filterOptions.add(new FilterOption(4,"Half Day","7",false));
    }

    /**
     * Method to set on click listeners to views
     */
    private void setOnClickListeners(){
        // The filter icon and the filtered-by label open the same sheet, and each date field and
        // its end icon open the same picker.
        imgFilter.setOnClickListener(v->showFilterView());
        txtFilteredBy.setOnClickListener(v->showFilterView());

        actvStartDate.setOnClickListener(v->showStartDatePicker());
        tilFromDate.setEndIconOnClickListener(v->showStartDatePicker());

        actvEndDate.setOnClickListener(v->showEndDatePicker());
        tilToDate.setEndIconOnClickListener(v->showEndDatePicker());

        fabClockIn.setOnClickListener(v->{
            Intent clockInIntent = new Intent(AttendanceHistoryActivity.this,ClockInActivityNew.class);
            // Forwards the last known status, which is 0 if no status check has succeeded yet.
            clockInIntent.putExtra("attendanceStatus",attendanceStatus);
            startActivity(clockInIntent);
        });
    }

    /**
     * Method to show date picker for end date.
     */
    private void showEndDatePicker() {
        // The picker's months are zero-based: choosing March gives monthOfYear 2, which becomes
        // month 3. The dialog opens on the current dateEnd, converted back by subtracting 1.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear+1;
            dateEnd = LocalDate.of(year,month,dayOfMonth);

            actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth+"/"+month+"/"+year,"d/M/yyyy","dd MMM yyyy"));
            // The list reloads right after each pick, with no confirm step.
            fetchAttendanceHistory();
        },dateEnd.getYear(),dateEnd.getMonthValue()-1,dateEnd.getDayOfMonth());

        // The minimum date comes from dateStart, so the end date cannot be picked earlier than the
        // start.
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.set(dateStart.getYear(),dateStart.getMonthValue()-1,dateStart.getDayOfMonth());

        datePickerDialog.setMinDate(minDateCalendar);
        datePickerDialog.show(getSupportFragmentManager(),TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Method to show date picker for start date.
     */
    private void showStartDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear+1;
            dateStart = LocalDate.of(year,month,dayOfMonth);

            actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth+"/"+month+"/"+year,"d/M/yyyy","dd MMM yyyy"));

            // This picker has no limits, so a start after the end pulls the end along. For
            // example, a start on the 10th with the end on the 5th of that month gives both dates
            // the 10th, a one-day range.
            if(dateStart.isAfter(dateEnd)) {
                dateEnd = dateStart;

                actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth()+"/"+dateEnd.getMonthValue()+"/"+dateEnd.getYear(),"d/M/yyyy","dd MMM yyyy"));
            }

            fetchAttendanceHistory();
        },dateStart.getYear(),dateStart.getMonthValue()-1,dateStart.getDayOfMonth());

        datePickerDialog.show(getSupportFragmentManager(),TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Method to show BottomSheet for filtering.
     */
    private void showFilterView() {
        // A new sheet is built each time from the same filterOptions list. The activity registers
        // itself so the choice returns through onFilterOptionSelected.
        FilterBottomSheetDialogFragment mFilterBottomSheetDialogFragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        mFilterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        mFilterBottomSheetDialogFragment.show(getSupportFragmentManager(),null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Maps the toolbar up arrow to back navigation; super is still called for every item.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback for FilterBottomSheetDialogFragment when a filter option is selected.
     * @param position position of item clicked.
     */
    @Override
    public void onFilterOptionSelected(int position) {

        // For example, position 3 gives value "4" and the label "Absent". The fetch starts before
        // the label changes, and choosing "all" fades the label out.
        filterMode = filterOptions.get(position).getValue();
        fetchAttendanceHistory();

        //if filter is all then hide filtered by textview
        if (filterMode.equals("all")){
            MyViewAnimator.FadeOut(txtFilteredBy);
        }else {
            txtFilteredBy.setText(filterOptions.get(position).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }

    }
}
