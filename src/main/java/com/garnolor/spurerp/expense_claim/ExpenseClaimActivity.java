/*
 * Loads claim history from the API for the range dateStart to dateEnd and the status in
 * filterMode, and shows it through ExpenseClaimHistoryAdapter. The adapter shares
 * expenseClaimList, so list positions and adapter positions agree. onCreate sets the defaults and
 * builds the adapter, and onResume then starts the first load, so the adapter exists before any
 * response arrives. A tap fetches that claim's details and adds one
 * ExpenseClaimDetailsDialogFragment under a fixed tag. Its buttons come back to
 * onActionButtonClicked, which finds the sheet by that tag, and delete and refer back act on
 * shownExpenseClaim.
 */
package com.garnolor.spurerp.expense_claim;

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
import com.garnolor.spurerp.expense_claim.claim_details.ExpenseClaimDetailsDialogFragment;
import com.garnolor.spurerp.expense_claim.new_claim.NewClaimActivity;
import com.garnolor.spurerp.models.api.expense_claim.delete_expense_claim.DeleteExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history.Datum;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history.ExpenseClaimHistoryResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;
import com.garnolor.spurerp.models.api.expense_claim.refer_back_expense_claim.ReferBackExpenseClaimResponse;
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

/**
 * Lists the user's expense claims for a date range and a status filter. Tapping a claim loads its
 * details into a bottom sheet, whose buttons drive edit, delete and refer back. Every change that
 * succeeds reloads the list.
 */
public class ExpenseClaimActivity extends AppCompatActivity implements ExpenseClaimHistoryAdapter.OnExpenseClaimClickedListener, FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener, ExpenseClaimDetailsDialogFragment.OnActionButtonClickListener, SwipeRefreshLayout.OnRefreshListener {

    // Views
    @BindView(R.id.toolbar) MaterialToolbar toolbar;
    @BindView(R.id.clFilterContents) ConstraintLayout clFilterContents;
    @BindView(R.id.tilFromDate) TextInputLayout tilFromDate;
    @BindView(R.id.actvStartDate) AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilToDate) TextInputLayout tilToDate;
    @BindView(R.id.actvEndDate) AutoCompleteTextView actvEndDate;
    @BindView(R.id.imgFilter) ImageView imgFilter;
    @BindView(R.id.rvExpenseClaimHistory) RecyclerView rvExpenseClaimHistory;
    /**
     * Hidden in setUI, faded in when a non-silent load starts, and faded out by either list
     * callback.
     */
    @BindView(R.id.progressBar) MaterialProgressBar materialProgressBar;
    @BindView(R.id.txtNoRecordsFound) TextView txtNoRecordsFound;
    @BindView(R.id.txtFilteredBy) TextView txtFilteredBy;
    @BindView(R.id.fabNewClaim) ExtendedFloatingActionButton fabNewClaim;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

    /**
     * Starts empty so the adapter built in setUI has a list before the first load. Each successful
     * load replaces this reference rather than editing the old list.
     */
    private List<Datum> expenseClaimList = new ArrayList<>();
    // The claim whose details dialog was last opened, kept so a later refetch cannot change it.
    private Datum shownExpenseClaim;
    // Latest list request. Responses to older requests are not shown.
    private Call<ExpenseClaimHistoryResponse> expenseClaimHistoryCall;
    /**
     * Created in setUI. The load callbacks call it directly, so it must exist before
     * fetchExpenseClaims first runs, which holds because onResume follows onCreate.
     */
    private ExpenseClaimHistoryAdapter expenseClaimHistoryAdapter;
    /**
     * Both are sent as yyyy-MM-dd strings. The pickers keep dateStart on or before dateEnd: the
     * end picker's minimum is the start, and a later start pulls the end forward.
     */
    private LocalDate dateStart, dateEnd;
    /**
     * Its order is fixed by initFilterOptions, and the filter sheet reports a position into this
     * list.
     */
    private List<FilterOption> filterOptions;
    /**
     * Sent to the server as the status filter. It must equal the value of one of the entries in
     * initFilterOptions. "all" matches the entry that starts out selected.
     */
    private String filterMode = "all";

    /**
     * Both date pickers share this tag.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Looked up to keep a single details sheet open and to reach the open sheet when its buttons
     * are clicked.
     */
    private static final String TAG_EXPENSE_CLAIM_DETAIL_DIALOG = "expenseClaimDetailsDialog";
    /**
     * Optional int extra from a notification. When present, that claim's details open once the
     * list has loaded. -1 means absent.
     */
    private static final String KEY_MASTER_ID = "masterID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_claim);

        // Bind Views
        ButterKnife.bind(this);

        // The toolbar becomes the action bar here, which the next line's getSupportActionBar
        // relies on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Expense Claim");

        // The range defaults to the current year, 1 January to 31 December.
        dateStart = LocalDate.now().withDayOfYear(1);
        // In a leap year day 366 is 31 December, otherwise day 365 is. withDayOfYear(366) throws
        // in a common year, hence the check.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

        // Order matters: setUI creates the adapter that fetchExpenseClaims uses, and the first
        // fetch runs from onResume after this method returns.
        initFilterOptions();
        setOnClickListeners();
        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded here, so the list also reloads when NewClaimActivity returns.
        fetchExpenseClaims(false);
    }

    /**
     * silent skips the progress bar. The swipe-to-refresh gesture already shows its own spinner.
     */
    private void fetchExpenseClaims(boolean silent) {
        // Any earlier empty message is hidden while the new request is in flight. The success
        // callback decides whether to show it again.
        txtNoRecordsFound.setVisibility(View.GONE);

        // silent is true only when called from onRefresh. Every other caller shows the bar.
        if(!silent) {
            MyViewAnimator.FadeIn(materialProgressBar);
        }

        // The pattern zero-pads each part, so month 3, day 5 goes out as the year followed by
        // -03-05.
        Call<ExpenseClaimHistoryResponse> expenseClaimHistoryResponseCall = SPURService.getApiService().expenseClaimHistoryList(
                dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                filterMode
        );

        // Stored before enqueue so the callback can tell whether it answers the newest request.
        // Each later call of this method replaces it.
        expenseClaimHistoryCall = expenseClaimHistoryResponseCall;
        // Retrofit runs the request off the main thread and delivers both callbacks on it, so
        // views are touched directly.
        expenseClaimHistoryResponseCall.enqueue(new Callback<ExpenseClaimHistoryResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimHistoryResponse> call, Response<ExpenseClaimHistoryResponse> response) {
                // Indicators are cleared for every response, before the staleness check below,
                // whichever request it answers.
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    MyViewAnimator.FadeOut(materialProgressBar);
                }
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                // Reference comparison: if another fetch started after this one, its call is now
                // in the field and this response is dropped. Example: a date pick starts call A,
                // then a filter change starts call B. When A's reply arrives it returns here.
                if(call != expenseClaimHistoryCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A 2xx reply is expected to carry a body with success set, since getSuccess
                    // is unboxed here.
                    if(response.body().getSuccess()) {
                        // The field and the adapter share one list, because adapter positions
                        // index into expenseClaimList.
                        expenseClaimList = response.body().getData();
                        expenseClaimHistoryAdapter.setExpenseClaims(expenseClaimList);
                        if(expenseClaimHistoryAdapter.getItemCount() == 0) {
                            // Empty result: the message fades in and the notification extra is not
                            // looked at, so it waits for a later non-empty load.
                            MyViewAnimator.FadeIn(txtNoRecordsFound);
                        } else {
                            MyViewAnimator.FadeOut(txtNoRecordsFound);

                            // If intent contains extra then show claim details
                            if(getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1) {
                                showExpenseClaimDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                            }
                        }
                    } else {
                        // The reply was 2xx but success was false, so the server's message is
                        // shown.
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // Non-2xx reply: ErrorUtils turns the error body into a message, parsed once
                    // for the dialog and again for the log.
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            // Network or conversion failure. Unlike onResponse there is no check against the
            // newest call, so a failure of an older request is still reported.
            @Override
            public void onFailure(Call<ExpenseClaimHistoryResponse> call, Throwable t) {
                if(materialProgressBar.getVisibility() == View.VISIBLE) {
                    MyViewAnimator.FadeOut(materialProgressBar);
                }
                if(swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }

                MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Opens the details of the claim with this master ID, then clears the extras so that later
     * reloads don't open it again.
     */
    private void showExpenseClaimDetailsForMasterID(int masterID) {
        // Linear search by ID. The first match opens and the loop stops, and if nothing matches
        // the extras stay in place.
        for (int i = 0; i < expenseClaimList.size(); i++) {
            if(expenseClaimList.get(i).getId() == masterID) {
                // Goes through the same path as a tap, so the details are fetched and the
                // single-sheet check applies.
                onExpenseClaimClicked(i);
                // With an empty bundle, getIntExtra falls back to -1, which onResponse treats as
                // no request.
                getIntent().replaceExtras(new Bundle());
                break;
            }
        }
    }

    /**
     * Runs once from onCreate. It shows the default range, hides the status views and wires up the
     * list.
     */
    private void setUI() {
        // The date is built as d/M/yyyy and then reformatted. 1 January is built as "1/1/" plus
        // the year and shows as "01 Jan" plus the year.
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        materialProgressBar.setVisibility(View.GONE);
        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);

        // The adapter is given the same list object. Clicks come back to onExpenseClaimClicked
        // with a position into expenseClaimList.
        expenseClaimHistoryAdapter = new ExpenseClaimHistoryAdapter(this);
        expenseClaimHistoryAdapter.setExpenseClaims(expenseClaimList);
        expenseClaimHistoryAdapter.setOnExpenseClaimClickedListener(this);

        // Vertical and not reversed, so the first claim the server returns is at the top.
        rvExpenseClaimHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpenseClaimHistory.setAdapter(expenseClaimHistoryAdapter);
        rvExpenseClaimHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewClaim));

        // A pull calls onRefresh, which loads without the progress bar.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.spur_color_4, R.color.spur_color_5,
                R.color.spur_color_6, R.color.spur_color_7,
                R.color.spur_color_8, R.color.spur_color_1,
                R.color.spur_color_2, R.color.spur_color_3);
    }

    /**
     * The values follow the statuses a claim shows in the list. onFilterOptionSelected indexes this
     * list by position, so the order matters.
     */
    private void initFilterOptions() {
        filterOptions = new ArrayList<>();
        // The third argument is the value sent as filterMode, and the second is the label put in
        // txtFilteredBy. The last flag marks this entry as selected at start, matching
        // filterMode's initial value.
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "draft", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "confirmed", false));
        filterOptions.add(new FilterOption(2, "Approved", "approved", false));
        filterOptions.add(new FilterOption(3, "Referred Back", "referred_back", false));
    }

    private void setOnClickListeners() {
        // The filter icon and the filtered-by label open the same sheet.
        imgFilter.setOnClickListener(v -> showFilterView());
        txtFilteredBy.setOnClickListener(v -> showFilterView());

        // The field and its end icon open the same picker.
        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());

        actvEndDate.setOnClickListener(v -> showToDatePicker());
        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());

        // Started without extras, NewClaimActivity creates a new claim.
        fabNewClaim.setOnClickListener(view -> startActivity(new Intent(this, NewClaimActivity.class)));
    }

    private void showToDatePicker() {
        // The picker's months are 0-based. Choosing March reports monthOfYear 2, and the date is
        // built with month 3.
        DatePickerDialog toDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                    // Every pick reloads the list with the new range.
                    fetchExpenseClaims(false);
                },
                dateEnd.getYear(),
                dateEnd.getMonthValue() - 1,
                dateEnd.getDayOfMonth()
        );

        // The end date cannot be picked before the start date.
        Calendar minDate = Calendar.getInstance();
        // Only year, month and day are set. The hour and minutes keep the current time from
        // getInstance.
        minDate.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        toDatePickerDialog.setMinDate(minDate);

        toDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showFromDatePicker() {
        // No minimum is set here. A start after the end is handled in the callback instead.
        DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                    // The end date snaps to the start date, which keeps start on or before end.
                    if(dateStart.isAfter(dateEnd)) {
                        // Example: with a range from day 1 to day 10 of a month, picking day 15 as
                        // the start moves the end to day 15 too, and both fields update before the
                        // reload.
                        dateEnd = dateStart;
                        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }
                    // Reloads even when only the start moved.
                    fetchExpenseClaims(false);
                },
                dateStart.getYear(),
                dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth()
        );

        fromDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showFilterView() {
        // The same filterOptions list is passed each time the sheet opens. The choice comes back
        // through onFilterOptionSelected.
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        filterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        // Shown without a tag, so nothing here looks it up later.
        filterBottomSheetDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back. super still runs for every item, including home.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onExpenseClaimClicked(int position) {
        // The claim is captured now, so a reload before the details arrive doesn't change which
        // claim the sheet is for.
        Datum clickedExpenseClaim = expenseClaimList.get(position);
        // Each tap sends its own details request. Unlike the list call it is not tracked, so its
        // replies are not checked for staleness.
        Call<ExpenseClaimDetailsResponse> expenseClaimDetailsResponseCall = SPURService.getApiService().expenseClaimDetail(clickedExpenseClaim.getId());

        expenseClaimDetailsResponseCall.enqueue(new Callback<ExpenseClaimDetailsResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimDetailsResponse> call, Response<ExpenseClaimDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // If a sheet is already attached, the reply is dropped, so quick double
                        // taps or the notification path can't stack two sheets.
                        if(getSupportFragmentManager().findFragmentByTag(TAG_EXPENSE_CLAIM_DETAIL_DIALOG) == null) {
                            // position comes back unchanged in onActionButtonClicked; the claim
                            // acted on is the one kept here.
                            shownExpenseClaim = clickedExpenseClaim;
                            // The details travel to the sheet as a Gson JSON string, along with
                            // the tapped position.
                            ExpenseClaimDetailsDialogFragment expenseClaimDetailsDialogFragment = ExpenseClaimDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                            expenseClaimDetailsDialogFragment.setOnActionButtonClickListener(ExpenseClaimActivity.this);
                            // commitAllowingStateLoss is used because this callback can arrive
                            // after the activity has saved its state, where a plain commit throws.
                            getSupportFragmentManager().beginTransaction().add(expenseClaimDetailsDialogFragment, TAG_EXPENSE_CLAIM_DETAIL_DIALOG).commitAllowingStateLoss();
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimDetailsResponse> call, Throwable t) {
                // No sheet opens on failure. Only the error is shown.
                MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * position comes from the filter sheet and indexes filterOptions in the order
     * initFilterOptions built it.
     */
    @Override
    public void onFilterOptionSelected(int position) {
        // The value, not the position, goes to the server. Picking position 3 sets filterMode to
        // "approved".
        filterMode = filterOptions.get(position).getValue();
        fetchExpenseClaims(false);

        // No label is shown for "All". Any other filter shows its display name.
        if(filterMode.equals("all")) {
            MyViewAnimator.FadeOut(txtFilteredBy);
        } else {
            txtFilteredBy.setText(filterOptions.get(position).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    /**
     * position and expenseClaimJson come back from the sheet as it was opened. Only edit uses the
     * JSON.
     */
    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String expenseClaimJson) {
        // Actions are only handled while the details sheet is still attached. Its reference is
        // needed to dismiss it once the server call succeeds.
        ExpenseClaimDetailsDialogFragment expenseClaimDetailsDialogFragment = (ExpenseClaimDetailsDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_EXPENSE_CLAIM_DETAIL_DIALOG);
        // If the sheet is gone, the click is ignored.
        if(expenseClaimDetailsDialogFragment != null) {
            // Any other action type is ignored.
            switch (actionType) {
                case ACTION_EDIT:
                    // Edit mode reuses the new-claim screen with the details JSON from the sheet.
                    Intent intent = new Intent(this, NewClaimActivity.class);
                    intent.putExtra(NewClaimActivity.TAG_CLAIM_EDIT_MODE, true);
                    intent.putExtra(NewClaimActivity.TAG_CLAIM_DETAILS, expenseClaimJson);
                    // The sheet is dismissed before leaving. When the edit screen returns,
                    // onResume reloads the list.
                    expenseClaimDetailsDialogFragment.dismiss();
                    startActivity(intent);
                    break;
                case ACTION_DELETE:
                    // Nothing is sent until the user confirms. The lambda keeps the sheet so it
                    // can be dismissed once the server agrees.
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this expense claim? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> deleteExpenseClaim(position, expenseClaimDetailsDialogFragment))
                            .show();
                    break;
                case ACTION_REFER_BACK:
                    // Same confirm flow as delete, leading to referBackExpenseClaim.
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this expense claim?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> referBackExpenseClaim(position, expenseClaimDetailsDialogFragment))
                            .show();
                    break;
            }
        }
    }

    /**
     * The ID sent comes from shownExpenseClaim, the claim kept when the sheet opened. position is
     * carried along but not read.
     */
    private void referBackExpenseClaim(int position, ExpenseClaimDetailsDialogFragment expenseClaimDetailsDialogFragment) {
        Datum expenseClaim = shownExpenseClaim;
        // The progress dialog stays up until one of the two callbacks dismisses it.
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back expense claim...")
                .build();
        mCDLoading.show();
        // The request uses only the claim's ID.
        SPURService.getApiService().referBackExpenseClaim(expenseClaim.getId()).enqueue(new Callback<ReferBackExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<ReferBackExpenseClaimResponse> call, Response<ReferBackExpenseClaimResponse> response) {
                // Dismissed first in both callbacks, so the progress dialog never outlives the
                // request.
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    // On failure the sheet stays open so the user can retry.
                    if(response.body().getSuccess()) {
                        // On success the list reloads with the progress bar, a toast confirms, and
                        // the sheet closes. dismissAllowingStateLoss avoids the exception a plain
                        // dismiss raises after state is saved.
                        fetchExpenseClaims(false);
                        Toast.makeText(ExpenseClaimActivity.this, "Expense Claim Referred Back", Toast.LENGTH_SHORT).show();
                        expenseClaimDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReferBackExpenseClaimResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", t.getLocalizedMessage());
                // Only the message is logged here, not the throwable.
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Mirrors referBackExpenseClaim with the delete endpoint. The same shownExpenseClaim supplies
     * the ID.
     */
    private void deleteExpenseClaim(int position, ExpenseClaimDetailsDialogFragment expenseClaimDetailsDialogFragment) {
        Datum expenseClaim = shownExpenseClaim;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting expense claim...")
                .build();
        mCDLoading.show();
        SPURService.getApiService().deleteExpenseClaim(expenseClaim.getId()).enqueue(new Callback<DeleteExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<DeleteExpenseClaimResponse> call, Response<DeleteExpenseClaimResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // A successful delete reloads the list so the removed claim leaves it.
                        fetchExpenseClaims(false);
                        Toast.makeText(ExpenseClaimActivity.this, "Expense Claim Deleted", Toast.LENGTH_SHORT).show();
                        expenseClaimDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteExpenseClaimResponse> call, Throwable t) {
                // The sheet stays open after a failed delete, so the user can try again.
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(ExpenseClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Silent, because SwipeRefreshLayout is already showing its spinner.
        fetchExpenseClaims(true);
    }
}
