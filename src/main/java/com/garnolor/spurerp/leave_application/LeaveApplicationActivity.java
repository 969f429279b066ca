/*
 * Shows the signed-in user's leave applications for a date range and status filter, and lets the
 * user open, edit, delete, refer back or request cancellation of a single application.
 * fetchLeaveHistory sends the current dateStart, dateEnd and filterMode to the leave history
 * endpoint and feeds the result into LeaveHistoryAdapter; the date pickers, the filter bottom
 * sheet, swipe-to-refresh and onResume all reload through it. A row tap fetches that record's
 * details and opens LeaveHistoryDetailsDialogFragment, storing the record's master ID in
 * detailsLeaveMasterID. The dialog's action buttons route back to onActionButtonClicked, whose
 * server calls act on that stored ID and reload the list when they succeed.
 */
package com.garnolor.spurerp.leave_application;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.leave_application.leave_details.LeaveHistoryDetailsDialogFragment;
import com.garnolor.spurerp.leave_application.new_leave.NewLeaveActivity;
import com.garnolor.spurerp.models.api.leave_application.delete_leave_application.DeleteLeaveResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_history.Datum;
import com.garnolor.spurerp.models.api.leave_application.leave_history.LeaveHistoryResponse;
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.LeaveHistoryDetailsResponse;
import com.garnolor.spurerp.models.api.leave_application.refer_back_leave_application.ReferBackLeaveResponse;
import com.garnolor.spurerp.models.api.leave_application.refer_back_leave_cancellation.ReferBackCancellationResponse;
import com.garnolor.spurerp.models.api.leave_application.request_cancellation.CancellationRequestResponse;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.models.ui.filter.FilterOption;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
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

public class LeaveApplicationActivity extends AppCompatActivity implements LeaveHistoryAdapter.OnLeaveHistoryClickedListener, FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener, LeaveHistoryDetailsDialogFragment.OnActionButtonClickListener, SwipeRefreshLayout.OnRefreshListener {

    // Views
    @BindView(R.id.toolbar) MaterialToolbar toolbar;
    /**
     * The two date fields and their TextInputLayout end icons only open date pickers; both the
     * field and its icon are wired to the same picker in setOnClickListeners.
     */
    @BindView(R.id.actvStartDate) AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate) AutoCompleteTextView actvEndDate;
    @BindView(R.id.imgFilter) ImageView imgFilter;
    @BindView(R.id.txtFilteredBy) TextView txtFilteredBy;
    @BindView(R.id.progressBar) MaterialProgressBar materialProgressBar;
    @BindView(R.id.rvLeaveHistory) RecyclerView rvLeaveHistory;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoRecordsFound) TextView txtNoRecordsFound;
    @BindView(R.id.fabNewLeave) ExtendedFloatingActionButton fabNewLeave;
    @BindView(R.id.tilFromDate) TextInputLayout tilFromDate;
    @BindView(R.id.tilToDate) TextInputLayout tilToDate;
    @BindView(R.id.clFilterContents) ConstraintLayout clFilterContents;

    /**
     * Replaced by the data list of each successful response to the current request. Adapter
     * positions passed back by row clicks are indexes into this list, so it must stay in step with
     * what the adapter shows.
     */
    private List<Datum> leaveHistoryList = new ArrayList<>();
    private LeaveHistoryAdapter leaveHistoryAdapter;
    /**
     * Range sent to the server as yyyy-MM-dd strings. The date pickers keep dateStart no later
     * than dateEnd: the end picker's minimum is dateStart, and picking a later start moves dateEnd
     * up to it.
     */
    private LocalDate dateStart, dateEnd;
    /**
     * Built once in initFilterOptions; the bottom sheet reports a selected index into this list,
     * and the option's value becomes filterMode.
     */
    private List<FilterOption> filterOptions;
    /**
     * Status filter sent as the third request parameter; "all" matches the first filter option and
     * hides the filtered-by label.
     */
    private String filterMode = "all";
    /**
     * Master ID of the leave record whose details dialog was last opened. Actions from that
     * dialog are sent for this record.
     */
    private int detailsLeaveMasterID = -1;
    /**
     * Latest list request. Responses to older requests are not shown.
     */
    private Call<LeaveHistoryResponse> leaveHistoryCall;

    /**
     * Both the start and end pickers are shown under this one tag.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Used to avoid opening a second details dialog and to look up the open dialog again when one
     * of its action buttons is pressed.
     */
    private static final String TAG_LEAVE_HISTORY_DETAIL_DIALOG = "leaveHistoryDetailsDialog";
    private static final String TAG_INPUT_DIALOG = "customInputDialog";
    /**
     * Intent extra holding a leave master ID to open on arrival; -1, the default when absent,
     * means no record should be opened.
     */
    private static final String KEY_MASTER_ID = "masterID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application);

        // Bind Views
        ButterKnife.bind(this);

        // Setting SupportActionBar
        setSupportActionBar(toolbar);

        // Enable Back Button on toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set Title
        setTitle("Leave Application");

        // Initializing dateStart and dateEnd as first and last day of the current year
        dateStart = LocalDate.now().withDayOfYear(1); /* Setting date to first day of the year. LocalDate.now() gives current date. */
        // withDayOfYear needs the year's length: in a leap year such as 2024, day 366 is 31 Dec,
        // while in 2023 day 365 is. Both dates must be set before setUI, which writes them into
        // the date fields.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365); /* Setting date to last day of the year. LocalDate.now() gives current date. */

        // Setting up Filter Options
        initFilterOptions();

        // Setting On Click Listeners
        setOnClickListeners();

        // Setting things up UI
        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on every return to this screen, for example after
        // NewLeaveActivity closes, so new or edited applications appear without a manual refresh.
        fetchLeaveHistory(false);
    }

    /**
     * Each call replaces leaveHistoryCall, so only the most recent request updates the list or
     * shows an error dialog. Pass silent as true when another indicator, such as the swipe-refresh
     * spinner, already shows progress.
     */
    private void fetchLeaveHistory(boolean silent) {
        // Hiding NoRecordsFound TextView
        txtNoRecordsFound.setVisibility(View.GONE);

        // Showing ProgressBar
        if(!silent) {
            // Skipped for swipe refresh so two progress indicators are not shown at once.
            MyViewAnimator.FadeIn(materialProgressBar);
        }

        // Making Request
        Call<LeaveHistoryResponse> leaveHistoryResponseCall = SPURService.getApiService().leaveHistoryList(
                dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                filterMode
        );

        // Recorded before enqueue so the callback can tell whether a newer request has replaced
        // this one.
        leaveHistoryCall = leaveHistoryResponseCall;
        leaveHistoryResponseCall.enqueue(new Callback<LeaveHistoryResponse>() {
            @Override
            public void onResponse(Call<LeaveHistoryResponse> call, Response<LeaveHistoryResponse> response) {

                // Hiding ProgressBar
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    // The spinner and swipe indicator are cleared before the stale-request check,
                    // so even an outdated response stops them.
                    MyViewAnimator.FadeOut(materialProgressBar);
                }

                // Stopping swipe refresh if it's already refreshing
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // Handling response
                if(call != leaveHistoryCall) {
                    // A newer request, for example from a quick second filter change, was issued
                    // after this one; dropping this response keeps it from overwriting the newer
                    // one, which will update the list itself.
                    return;
                }
                // Two failure levels: a non-2xx HTTP status is handled in the outer else, while a
                // 2xx reply whose success flag is false shows the server's message.
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {

                        // Showing data in the adapter
                        leaveHistoryList = response.body().getData();
                        // The adapter receives the same list reference kept in leaveHistoryList,
                        // so later position lookups in onLeaveHistoryClicked match the rows on
                        // screen.
                        leaveHistoryAdapter.setLeaveHistories(leaveHistoryList);
                        if(leaveHistoryAdapter.getItemCount() == 0) {
                            MyViewAnimator.FadeIn(txtNoRecordsFound);      // Showing NoRecordsFound TextView
                        } else {
                            MyViewAnimator.FadeOut(txtNoRecordsFound);     // Hiding NoRecordsFound TextView

                            // If intent contains extra then show leave details
                            if(getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1) {
                                // Opening a record from the launch extra is tried only after a
                                // non-empty list arrives, because the record must be found in
                                // leaveHistoryList by master ID. If it is not in the current range
                                // and filter, the extra is kept and the next load tries again.
                                showLeaveDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                            }
                        }

                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // The error body of a non-2xx response is parsed by ErrorUtils to get a
                    // readable message for the dialog and the log.
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveHistoryResponse> call, Throwable t) {
                // Hiding ProgressBar
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    MyViewAnimator.FadeOut(materialProgressBar);
                }

                // Stopping swipe refresh if it's already refreshing
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // Network or conversion failures reach here; the list keeps whatever it showed
                // before.
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Linear search that stops at the first row with a matching master ID; with no match, nothing
     * opens and the intent extras are left unchanged.
     */
    private void showLeaveDetailsForMasterID(int masterID) {

        // Finding index of the object with provided masterID
        for (int i = 0; i < leaveHistoryList.size(); i++) {
            // The index found is the same position a row tap would report, so the regular tap path
            // fetches and shows the details.
            if(leaveHistoryList.get(i).getLeaveMasterID() == masterID) {
                // Calling onLeaveHistoryClicked on the index found
                onLeaveHistoryClicked(i);
                // Then clearing extras from intent, so that later reloads of the list don't open this record again
                getIntent().replaceExtras(new Bundle());
                break; /* breaking from loop. no need to continue further */
            }
        }
    }

    /**
     * The default dates are turned into d/M/yyyy strings, for example "1/1/2024" for the first of
     * January, and DisplayUtils rewrites them with the dd MMM yyyy pattern. Progress, filter label
     * and empty-state views start hidden until a load or filter change shows them.
     */
    private void setUI() {
        // Showing default start and end date
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        // Hiding materialProgressBar
        materialProgressBar.setVisibility(View.GONE);

        // Hiding txtFilteredBy textview
        txtFilteredBy.setVisibility(View.GONE);

        // Hiding NoRecordsFound textView
        txtNoRecordsFound.setVisibility(View.GONE);

        // Initializing Adapter
        leaveHistoryAdapter = new LeaveHistoryAdapter(this);
        // The list is still empty here; the first real data comes from the fetch started in
        // onResume.
        leaveHistoryAdapter.setLeaveHistories(leaveHistoryList);
        leaveHistoryAdapter.setOnLeaveHistoryClickedListener(this);

        // Initializing RecyclerView
        rvLeaveHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are laid out top to bottom, and the scroll listener from MyCommonUtils is given the
        // new-leave button so it can react to scrolling.
        rvLeaveHistory.setAdapter(leaveHistoryAdapter);
        // Adding custom ExtendedFabAware Scroll Listener to RecyclerView
        rvLeaveHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewLeave));

        // Setting on refresh listener
        swipeRefresh.setOnRefreshListener(this);

        // Setting up Swipe Refresh ProgressBar Color
        swipeRefresh.setColorSchemeResources(
                R.color.spur_color_4, R.color.spur_color_5,
                R.color.spur_color_6, R.color.spur_color_7,
                R.color.spur_color_8, R.color.spur_color_1,
                R.color.spur_color_2, R.color.spur_color_3);
    }

    /**
     * Each option pairs a display name with the value sent as filterMode. Only the first option,
     * "all", is created with its final flag set to true, matching the initial filterMode.
     */
    private void initFilterOptions() {
        filterOptions = new ArrayList<>();
        // The filter sheet is opened from the filter icon and also from the filtered-by label, so
        // tapping the current filter name lets the user change it.
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "draft", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "confirmed", false));
        filterOptions.add(new FilterOption(2, "Approved", "approved", false));
        filterOptions.add(new FilterOption(3, "Pending Cancellation", "cancellation_request", false));
        filterOptions.add(new FilterOption(4, "Cancelled", "cancelled", false));
    }

    /**
     * Must run after ButterKnife.bind in onCreate, since every listener is attached to a bound
     * view.
     */
    private void setOnClickListeners() {
        imgFilter.setOnClickListener(v -> showFilterView());
        txtFilteredBy.setOnClickListener(v -> showFilterView());

        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());

        actvEndDate.setOnClickListener(v -> showToDatePicker());
        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());

        // New applications are created in a separate screen; the list refreshes through onResume
        // when the user comes back.
        fabNewLeave.setOnClickListener(view -> startActivity(new Intent(this, NewLeaveActivity.class)));
    }

    /**
     * Opens on the current end date; choosing a date updates dateEnd and its field and then
     * reloads the list with a visible spinner.
     */
    private void showToDatePicker() {
        DatePickerDialog toDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker reports months from 0, so January arrives as 0 and becomes
                    // LocalDate month 1.
                    dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                    fetchLeaveHistory(false);
                },
                dateEnd.getYear(),
                dateEnd.getMonthValue() - 1,
                dateEnd.getDayOfMonth()
        );

        // This local Calendar shadows the dateStart field, which is reached here through
        // this.dateStart. Calendar months also count from 0, hence the minus one.
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(this.dateStart.getYear(), this.dateStart.getMonthValue() - 1, this.dateStart.getDayOfMonth());
        // Stops the user from picking an end date earlier than the current start date.
        toDatePickerDialog.setMinDate(dateStart);

        toDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Opens on the current start date. No maximum is set here; the consistency of the range is
     * kept in the callback instead.
     */
    private void showFromDatePicker() {
        DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                    // Keeps the range valid: with dateEnd at 31 Dec 2024, picking a start of 15
                    // Jan 2025 moves dateEnd to 15 Jan 2025 as well and updates the end field
                    // before reloading.
                    if(dateStart.isAfter(dateEnd)) {
                        dateEnd = dateStart;
                        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }
                    fetchLeaveHistory(false);
                },
                dateStart.getYear(),
                dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth()
        );

        fromDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * The sheet gets the same filterOptions list that onFilterOptionSelected indexes into, so the
     * reported position maps straight to an option.
     */
    private void showFilterView() {
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        filterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        filterBottomSheetDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button; the item is still passed on
        // to the superclass.
        if(item.getItemId() == android.R.id.home) {
            // Handling back button that is enabled in toolbar
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLeaveHistoryClicked(int position) {
        // Fetching Leave History Details
        int leaveMasterID = leaveHistoryList.get(position).getLeaveMasterID();
        // The master ID is read when the row is tapped and captured by the callback, so a list
        // reload before the details arrive does not change which record is stored.
        Call<LeaveHistoryDetailsResponse> leaveHistoryDetailsResponseCall = SPURService.getApiService().leaveHistoryDetails(leaveMasterID);

        leaveHistoryDetailsResponseCall.enqueue(new Callback<LeaveHistoryDetailsResponse>() {
            @Override
            public void onResponse(Call<LeaveHistoryDetailsResponse> call, Response<LeaveHistoryDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // Show LeaveHistoryDetailDialog
                        if(getSupportFragmentManager().findFragmentByTag(TAG_LEAVE_HISTORY_DETAIL_DIALOG) == null) {
                            // Only when a dialog is actually added does this record become the
                            // target of later actions, so a second quick tap whose dialog is
                            // skipped cannot change the target.
                            detailsLeaveMasterID = leaveMasterID;
                            LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment = LeaveHistoryDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                            leaveHistoryDetailsDialogFragment.setOnActionButtonClickListener(LeaveApplicationActivity.this);
                            // The details travel to the dialog as a Gson JSON string together with
                            // the list position. State loss is allowed because this runs in a
                            // network callback that may fire after the activity's state is saved.
                            getSupportFragmentManager().beginTransaction().add(leaveHistoryDetailsDialogFragment, TAG_LEAVE_HISTORY_DETAIL_DIALOG).commitAllowingStateLoss();
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveHistoryDetailsResponse> call, Throwable t) {
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    @Override
    public void onFilterOptionSelected(int position) {
        // filterMode is set before the fetch so the new request already carries the chosen status.
        filterMode = filterOptions.get(position).getValue();
        fetchLeaveHistory(false);

        // The filtered-by label is shown only for a specific status and shows the chosen option's
        // name.
        if(filterMode.equals("all")) {
            MyViewAnimator.FadeOut(txtFilteredBy);
        } else {
            txtFilteredBy.setText(filterOptions.get(position).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String leaveDetailsJson) {
        // If the details dialog is no longer attached, the click is ignored. The found instance is
        // passed on so a successful server call can dismiss it.
        LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment = (LeaveHistoryDetailsDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_LEAVE_HISTORY_DETAIL_DIALOG);
        if(leaveHistoryDetailsDialogFragment != null) {
            switch (actionType) {
                // Edit mode hands the dialog's JSON to NewLeaveActivity; the dialog is dismissed
                // first, and the list reloads through onResume on return.
                case ACTION_EDIT:
                    Intent intent = new Intent(this, NewLeaveActivity.class);
                    intent.putExtra("leaveEditMode", true);
                    intent.putExtra("leaveDetails", leaveDetailsJson);
                    leaveHistoryDetailsDialogFragment.dismiss();
                    startActivity(intent);
                    break;
                case ACTION_DELETE:
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this leave application? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> deleteLeave(position, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
                case ACTION_REFER_BACK:
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this leave application?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> referBackLeave(position, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
                case ACTION_REQUEST_CANCELLATION:
                    // Cancellation needs a comment, so a text input dialog is shown instead of a
                    // yes/no confirmation; the entered text is sent with the request.
                    MyCustomInputDialogFragment myCustomInputDialogFragment = MyCustomInputDialogFragment.newInstance("Request Cancellation", "Comment", null, false);
                    myCustomInputDialogFragment.setOnInputSubmitListener(comment -> requestForLeaveCancellation(comment, position, leaveHistoryDetailsDialogFragment));
                    myCustomInputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
                    break;
                case ACTION_REFER_BACK_CANCELLATION:
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back the cancellation request?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> referBackCancellationRequest(position, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
            }
        }
    }

    /**
     * Runs after the user confirms in the refer-back dialog. A blocking progress dialog covers the
     * request and is dismissed in both success and failure callbacks.
     */
    private void referBackCancellationRequest(int position, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        // The master ID is the one recorded when the details dialog was opened.
        int leaveMasterID = detailsLeaveMasterID;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back cancellation request...")
                .build();
        // Showing progress dialog
        mCDLoading.show();
        // The request is identified only by the stored master ID, not by the position passed in.
        SPURService.getApiService().referBackLeaveCancellation(leaveMasterID).enqueue(new Callback<ReferBackCancellationResponse>() {
            @Override
            public void onResponse(Call<ReferBackCancellationResponse> call, Response<ReferBackCancellationResponse> response) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // Fetch LeaveHistory
                        fetchLeaveHistory(false);
                        Toast.makeText(LeaveApplicationActivity.this, "Cancellation Request Referred Back", Toast.LENGTH_SHORT).show();
                        // The details dialog closes only on success; on any error it stays open so
                        // the user can try the action again.
                        leaveHistoryDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReferBackCancellationResponse> call, Throwable t) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    private void requestForLeaveCancellation(String comment, int position, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        // Taken from the record whose details dialog was opened, the same record the comment was
        // entered for.
        int leaveMasterID = detailsLeaveMasterID;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Submitting cancellation request...")
                .build();
        // Showing progress dialog
        mCDLoading.show();
        // Same progress, reload, toast and dismiss steps as the other actions; only the endpoint,
        // the extra comment argument and the messages differ.
        SPURService.getApiService().requestLeaveCancellation(leaveMasterID, comment).enqueue(new Callback<CancellationRequestResponse>() {
            @Override
            public void onResponse(Call<CancellationRequestResponse> call, Response<CancellationRequestResponse> response) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // Fetch LeaveHistory
                        fetchLeaveHistory(false);
                        Toast.makeText(LeaveApplicationActivity.this, "Cancellation Request Submitted", Toast.LENGTH_SHORT).show();
                        leaveHistoryDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CancellationRequestResponse> call, Throwable t) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Refers back the application itself rather than its cancellation request; otherwise it
     * follows the same steps as referBackCancellationRequest.
     */
    private void referBackLeave(int position, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        int leaveMasterID = detailsLeaveMasterID;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back leave application...")
                .build();
        // Showing progress dialog
        mCDLoading.show();
        SPURService.getApiService().referBackLeaveApplication(leaveMasterID).enqueue(new Callback<ReferBackLeaveResponse>() {
            @Override
            public void onResponse(Call<ReferBackLeaveResponse> call, Response<ReferBackLeaveResponse> response) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // Fetch LeaveHistory
                        fetchLeaveHistory(false);
                        Toast.makeText(LeaveApplicationActivity.this, "Leave Referred Back", Toast.LENGTH_SHORT).show();
                        leaveHistoryDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReferBackLeaveResponse> call, Throwable t) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Runs only after the user confirms the warning dialog, since the delete cannot be undone.
     */
    private void deleteLeave(int position, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        int leaveMasterID = detailsLeaveMasterID;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting leave application...")
                .build();
        // Showing progress dialog
        mCDLoading.show();
        SPURService.getApiService().deleteLeaveApplication(leaveMasterID).enqueue(new Callback<DeleteLeaveResponse>() {
            @Override
            public void onResponse(Call<DeleteLeaveResponse> call, Response<DeleteLeaveResponse> response) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // Fetch LeaveHistory
                        fetchLeaveHistory(false);
                        Toast.makeText(LeaveApplicationActivity.this, "Leave Application Deleted", Toast.LENGTH_SHORT).show();
                        // The list has already been reloaded non-silently by this point, so the
                        // deleted row disappears once the new response arrives.
                        leaveHistoryDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteLeaveResponse> call, Throwable t) {
                // Hiding progress dialog
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApplicationActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Silent, because the swipe layout already shows its own spinner, which the fetch
        // callbacks turn off.
        fetchLeaveHistory(true);
    }
}
