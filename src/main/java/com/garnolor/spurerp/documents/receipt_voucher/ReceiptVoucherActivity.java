/*
 * Shows receipt vouchers for a date range and status filter, and lets the user open, edit, delete
 * or refer back a single voucher. The list is fetched on every resume and again whenever the
 * dates, the filter or a swipe refresh change it. A row tap fetches that voucher's details and
 * opens a details dialog, whose action buttons call back into this activity. Delete and refer back
 * run their own requests and refetch the list on success. Shared state ties these steps together:
 * the date range and filter mode feed each list request, the latest request decides which reply is
 * shown, and the voucher behind the open dialog is what every action works on.
 */
package com.garnolor.spurerp.documents.receipt_voucher;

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
import com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher.NewReceiptVoucherActivity;
import com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details.ReceiptVoucherDetailsDialogFragment;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_receipt_voucher.DeleteReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.ReceiptVoucherDetailsResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_history.Datum;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_history.ReceiptVoucherHistoryResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.refer_back_receipt_voucher.ReferBackReceiptVoucherResponse;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;
import com.garnolor.spurerp.models.ui.filter.FilterOption;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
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
 * Acts as the listener for swipe refresh, row taps, filter choices and details-dialog buttons, so
 * all user actions end up in methods of this class.
 */
public class ReceiptVoucherActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        ReceiptVoucherHistoryAdapter.OnReceiptVoucherClickedListener,
        FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener,
        ReceiptVoucherDetailsDialogFragment.OnActionButtonClickListener {

    // keys and tags
    private static final String TAG_RV_DETAILS_DIALOG = "rvDetailsDialog";
    /**
     * Both date pickers use this tag, so at most one of them is found under it at a time.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Intent extra holding a voucher master ID to open on arrival; -1 is the read default meaning
     * none was given.
     */
    private static final String KEY_MASTER_ID = "masterID";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.rvReceiptVoucherHistory)
    RecyclerView rvReceiptVoucherHistory;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;
    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.clFilterContents)
    ConstraintLayout clFilterContents;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.txtFilteredBy)
    TextView txtFilteredBy;
    @BindView(R.id.fabNewRecord)
    ExtendedFloatingActionButton fabNewRecord;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    // start date and end date
    private LocalDate dateStart;
    /**
     * Starts as 31 December of the current year. The to-date picker cannot go below dateStart, and
     * the from-date picker moves this forward if needed, so the range never ends before it starts.
     */
    private LocalDate dateEnd;

    // receipt vouchers
    private List<Datum> receiptVouchers = new ArrayList<>();
    // The voucher whose details dialog was last opened, kept so a later refetch cannot change it.
    private Datum shownReceiptVoucher;
    // Latest list request. Responses to older requests are not shown.
    private Call<ReceiptVoucherHistoryResponse> receiptVoucherHistoryCall;

    /**
     * Created in setUI during onCreate, before the first fetch in onResume reads it; fetching
     * before setUI would fail on a null adapter.
     */
    private ReceiptVoucherHistoryAdapter receiptVoucherHistoryAdapter;


    // filter options
    private List<FilterOption> filterOptions;
    // selected filter mode
    private String filterMode = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set view
        setContentView(R.layout.activity_receipt_voucher);
        // bind ui elements
        ButterKnife.bind(this);

        // set toolbar
        setSupportActionBar(toolbar);
        // set up the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Record Receipts");

        // set default start date and end date
        dateStart = LocalDate.now().withDayOfYear(1);
        // Picks the last day of the year by its day number: in 2024 (leap) day 366 is 31 Dec, in
        // 2023 day 365 is 31 Dec.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

        // init filter options
        initFilterOptions();
        // set on click listeners
        setOnClickListeners();
        // configure and set ui elements
        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // fetch receipt voucher history
        fetchReceiptVoucherHistory(false);
    }

    /**
     * isSilent is true only for swipe refresh, where the refresh layout already shows its own
     * spinner, so the progress bar is not faded in as well.
     */
    private void fetchReceiptVoucherHistory(boolean isSilent) {
        // hide no records text view
        txtNoRecordsFound.setVisibility(View.GONE);
        // show progressbar
        if (!isSilent)
            MyViewAnimator.FadeIn(progressBar);

        // create api call
        receiptVoucherHistoryCall = SPURService.getApiService().receiptVoucherHistoryList(
                dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                filterMode
        );
        // Each call overwrites receiptVoucherHistoryCall, so if the dates change twice quickly,
        // only the second request's reply reaches the adapter.
        receiptVoucherHistoryCall.enqueue(new Callback<ReceiptVoucherHistoryResponse>() {
            @Override
            public void onResponse(Call<ReceiptVoucherHistoryResponse> call, Response<ReceiptVoucherHistoryResponse> response) {
                // hide progressbar
                if (progressBar.getVisibility() == View.VISIBLE) MyViewAnimator.FadeOut(progressBar);
                // set refresh to false
                if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
                // The indicators above are cleared before this staleness check, so even a
                // superseded reply hides them; only the list update and error dialog are skipped
                // for it.
                if (call != receiptVoucherHistoryCall) return;

                if (response.isSuccessful()) {
                    // Replaces the whole list with the server's data. receiptVouchers and the
                    // adapter then hold the same list, and row positions from the adapter index
                    // into it.
                    if (response.body().getSuccess()) {
                        // get receipt vouchers
                        receiptVouchers = response.body().getData();

                        // set to adapter
                        receiptVoucherHistoryAdapter.setReceiptVouchers(receiptVouchers);
                        // if no records found
                        if (receiptVoucherHistoryAdapter.getItemCount() == 0) {
                            // An empty result shows the no-records text and never tries to open
                            // the master ID from the intent.
                            MyViewAnimator.FadeIn(txtNoRecordsFound);
                        } else {
                            // If a master ID extra is present, it is looked up in this fresh list.
                            // The extra is cleared only when a match is found, so a later fetch
                            // with other dates or another filter tries again until the voucher
                            // appears.
                            MyViewAnimator.FadeOut(txtNoRecordsFound);

                            // open the details of the record passed in the intent, if any
                            if (getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1)
                                showPaymentDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                        }
                    } else {
                        // show error dialog
                        MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        // log message
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // show error dialog
                    MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    // log message
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            // Unlike onResponse, there is no staleness check here, so a failure of any request,
            // current or superseded, hides the indicators and shows an error.
            @Override
            public void onFailure(Call<ReceiptVoucherHistoryResponse> call, Throwable t) {
                // hide progressbar
                if (progressBar.getVisibility() == View.VISIBLE) MyViewAnimator.FadeOut(progressBar);
                // set refresh to false
                if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);

                // show error dialog
                MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                // print stack trace
                Timber.d(t);
            }
        });
    }

    /**
     * It will show receipt voucher details dialog
     *
     * @param masterID receipt voucher master_id
     */
    private void showPaymentDetailsForMasterID(int masterID) {
        // Linear search by master ID; the first match wins, and no match leaves the intent extras
        // in place.
        for (int i = 0; i < receiptVouchers.size(); i++) {
            if (receiptVouchers.get(i).getMasterID() == masterID) {
                // Opens the dialog the same way a row tap does, so the details arrive
                // asynchronously after this method returns.
                onReceiptVoucherClicked(i);
                // clear extras
                getIntent().replaceExtras(new Bundle());
                // Stops after the first match so the details request is sent once.
                return;
            }
        }
    }

    /**
     * Each date is turned into a d/M/yyyy string, e.g. 1/1/2024, and passed with that input
     * pattern and the display pattern dd MMM yyyy.
     */
    private void setUI() {
        // set start date and end date
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(),
                "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(),
                "d/M/yyyy", "dd MMM yyyy"));

        // The bar starts hidden so fetchReceiptVoucherHistory can fade it in, and its callbacks
        // fade it out only when it is visible.
        progressBar.setVisibility(View.GONE);

        // hide view
        txtFilteredBy.setVisibility(View.GONE);

        // initialize adapter
        receiptVoucherHistoryAdapter = new ReceiptVoucherHistoryAdapter(this);
        // At this point the list is still the empty initial one; real data arrives with the first
        // fetch.
        receiptVoucherHistoryAdapter.setReceiptVouchers(receiptVouchers);
        receiptVoucherHistoryAdapter.setOnReceiptVoucherClickedListener(this);

        // set up recyclerview
        rvReceiptVoucherHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The layout manager is set first so the list can lay out items as soon as the adapter has
        // data.
        rvReceiptVoucherHistory.setAdapter(receiptVoucherHistoryAdapter);

        // hide and show extended fab
        rvReceiptVoucherHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewRecord));

        // set refresh listener
        swipeRefresh.setOnRefreshListener(this);
        // set swipe refresh color
        swipeRefresh.setColorSchemeResources(R.color.spur_color_4, R.color.spur_color_5, R.color.spur_color_6,
                R.color.spur_color_7, R.color.spur_color_8, R.color.spur_color_1, R.color.spur_color_2, R.color.spur_color_3);

        // hide no records found text
        txtNoRecordsFound.setVisibility(View.GONE);
    }

    /**
     * Wires each clickable view to the picker or sheet it opens; the handlers only read state
     * fields when clicked, so the order here does not matter.
     */
    private void setOnClickListeners() {
        // filter
        imgFilter.setOnClickListener(v -> showFilterView());
        // The filter icon and the filtered-by label open the same sheet, so either one can change
        // the filter.
        txtFilteredBy.setOnClickListener(v -> showFilterView());
        // date fields
        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        // Both the text field and its end icon open the from-date picker.
        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());

        actvEndDate.setOnClickListener(v -> showToDatePicker());
        // Same pairing for the end date: field and end icon both open the to-date picker.
        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());

        // new record
        fabNewRecord.setOnClickListener(v -> startActivity(new Intent(this, NewReceiptVoucherActivity.class)));
    }

    /**
     * The picker's months are zero-based, so March arrives as monthOfYear 2 and becomes month 3 in
     * LocalDate. The reverse -1 is applied when seeding the picker from dateEnd.
     */
    private void showToDatePicker() {
        // create date picker
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // set end date
            dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            // set field
            actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
            // fetch receipt vouchers
            fetchReceiptVoucherHistory(false);
        }, dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth());
        // set min date
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based too, hence the -1. Only the date fields are set, so the
        // time of day stays at now.
        startDate.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        // Dates before the start date cannot be picked, which keeps dateEnd on or after dateStart.
        dpd.setMinDate(startDate);
        // show dialog
        dpd.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * This picker has no max date. A start after the current end is allowed and the end is pulled
     * forward to match instead.
     */
    private void showFromDatePicker() {
        // create date picker
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // set start date
            dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            // set field
            actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
            // if start date is after end date
            if (dateStart.isAfter(dateEnd)) {
                // Example: end is 31 Dec 2024 and 15 Jan 2025 is picked as start, so end also
                // becomes 15 Jan 2025 and the request covers that single day.
                dateEnd = dateStart;

                // set field
                actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(),
                        "d/M/yyyy", "dd MMM yyyy"));
            }

            // fetch receipt vouchers
            fetchReceiptVoucherHistory(false);
        }, dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        // show dialog
        dpd.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Each open builds a new sheet from the same filterOptions list; the sheet is shown without a
     * tag.
     */
    private void showFilterView() {
        // create dialog
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        // set on filter option listener
        filterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        // show dialog
        filterBottomSheetDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Each option's value string is what onFilterOptionSelected stores in filterMode and sends
     * with the list request. Only "all" starts selected, matching the default filterMode.
     */
    private void initFilterOptions() {
        // create list
        filterOptions = new ArrayList<>();
        // add items
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        // The status values are sent as strings, exactly as listed here, not as the numbers in the
        // first argument.
        filterOptions.add(new FilterOption(0, "Draft", "1", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "2", false));
        filterOptions.add(new FilterOption(2, "Approved", "3", false));
        filterOptions.add(new FilterOption(3, "Referred Back", "4", false));
        filterOptions.add(new FilterOption(4, "Deleted", "5", false));
    }


    // ============================================ Overrides ============================================
    @Override
    public void onRefresh() {
        // Silent fetch, because the swipe layout is already showing its spinner; the fetch
        // callbacks stop it.
        fetchReceiptVoucherHistory(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) acts as back; the item still goes to the
        // superclass afterwards.
        int id = item.getItemId();

        //respond to menu item selection
        if (id == android.R.id.home) {
            // Leaves this screen the same way the system back action would.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes receiptVouchers. The Datum is taken before the request, so a list refetch
     * during the request does not change which voucher the dialog belongs to.
     */
    @Override
    public void onReceiptVoucherClicked(int position) {
        // fetch receipt voucher details
        Datum clickedReceiptVoucher = receiptVouchers.get(position);
        // The details request is keyed by master ID; only the reply decides whether the dialog
        // opens.
        SPURService.getApiService().receiptVoucherDetails(clickedReceiptVoucher.getMasterID()).enqueue(new Callback<ReceiptVoucherDetailsResponse>() {
            @Override
            public void onResponse(Call<ReceiptVoucherDetailsResponse> call, Response<ReceiptVoucherDetailsResponse> response) {
                // Failures and unsuccessful replies show an error dialog and leave
                // shownReceiptVoucher unchanged.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // assure that a single instance of dialog fragment is only showed
                        if (getSupportFragmentManager().findFragmentByTag(TAG_RV_DETAILS_DIALOG) == null) {
                            // create receipt voucher details dialog
                            shownReceiptVoucher = clickedReceiptVoucher;
                            // shownReceiptVoucher is set only when a dialog is actually created;
                            // if one is already shown under the tag, the reply is dropped. The
                            // details go to the dialog as a Gson JSON string, and
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity's state has been saved.
                            ReceiptVoucherDetailsDialogFragment receiptVoucherDetailsDialogFragment = ReceiptVoucherDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                            // set on action button clicked listener
                            receiptVoucherDetailsDialogFragment.setOnActionButtonClickListener(ReceiptVoucherActivity.this);
                            // show dialog
                            getSupportFragmentManager().beginTransaction().add(receiptVoucherDetailsDialogFragment, TAG_RV_DETAILS_DIALOG).commitAllowingStateLoss();
                        }
                    } else {
                        // show error dialog
                        MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        // log message
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // show error dialog
                    MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    // log message
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ReceiptVoucherDetailsResponse> call, Throwable t) {
                // show error dialog
                MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                // print stacktrace
                Timber.d(t);
            }
        });
    }

    /**
     * The position indexes filterOptions. The list is refetched first, then the filtered-by label
     * is updated.
     */
    @Override
    public void onFilterOptionSelected(int position) {
        // get filter mode
        filterMode = filterOptions.get(position).getValue();
        // fetch receipt vouchers
        fetchReceiptVoucherHistory(false);

        // set filtered by text
        if (filterMode.equals("all")) {
            // hide filtered by text view
            MyViewAnimator.FadeOut(txtFilteredBy);
        } else {
            // Shows the chosen option's display name, e.g. Draft, not the value sent to the
            // server.
            txtFilteredBy.setText(filterOptions.get(position).getName());
            // show filtered by text view
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    /**
     * Actions act only while the details dialog is still found by tag; otherwise the click is
     * ignored.
     */
    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String details) {
        // get fragment
        ReceiptVoucherDetailsDialogFragment receiptVoucherDetailsDialogFragment = (ReceiptVoucherDetailsDialogFragment)
                getSupportFragmentManager().findFragmentByTag(TAG_RV_DETAILS_DIALOG);
        // if dialog is null then return
        if (receiptVoucherDetailsDialogFragment == null) {
            return;
        }

        // perform actions
        switch (actionType) {
            // Support is judged from shownReceiptVoucher's document type; only InvoicesItem and
            // DirectItem open the editor, and any other type gets a toast.
            case ACTION_EDIT:
                // if document type is supported
                if (Arrays.asList(new String[]{"InvoicesItem", "DirectItem"}).contains(shownReceiptVoucher.getDocumentType())) {
                    // create intent
                    Intent editReceiptVoucherIntent = new Intent(this, NewReceiptVoucherActivity.class);
                    // editMode and rvDetails tell the new-voucher screen to open in edit mode with
                    // the details string from the dialog.
                    editReceiptVoucherIntent.putExtra("editMode", true);
                    editReceiptVoucherIntent.putExtra("rvDetails", details);
                    // dismiss receipt voucher details dialog
                    receiptVoucherDetailsDialogFragment.dismiss();
                    // start activity
                    startActivity(editReceiptVoucherIntent);
                } else {
                    Toast.makeText(this, "Document edit is not yet supported for this document type", Toast.LENGTH_SHORT).show();
                }
                break;
            // No type check here: every voucher can be deleted, but only after the user confirms
            // with Yes.
            case ACTION_DELETE:
                // show confirm delete dialog
                MyCustomDialog.Builder(this)
                        .type(MyCustomDialog.DialogType.TYPE_WARNING)
                        .title("Confirm Delete")
                        .body("Do you really want to delete this receipt voucher? This action cannot be undone")
                        .negativeText("No")
                        .positiveText("Yes")
                        .onPositiveClicked(view -> deleteReceiptVoucher(position, receiptVoucherDetailsDialogFragment))
                        .show();
                break;
            // Refer back has the same document-type check as edit, then asks for confirmation
            // before sending the request.
            case ACTION_REFER_BACK:
                // if document type is supported
                if (Arrays.asList(new String[]{"InvoicesItem", "DirectItem"}).contains(shownReceiptVoucher.getDocumentType())) {
                    // show confirm refer back dialog
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this receipt voucher?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(view -> referBackReceiptVoucher(position, receiptVoucherDetailsDialogFragment))
                            .show();
                } else {
                    // An unsupported type only gets a toast; the dialog stays open.
                    Toast.makeText(this, "Document refer back is not yet supported for this document type", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other action type does nothing.
            default:
                break;
        }

    }

    /**
     * Refers back the voucher whose details dialog is open, showing a progress dialog until the
     * reply arrives.
     */
    private void referBackReceiptVoucher(int position, ReceiptVoucherDetailsDialogFragment receiptVoucherDetailsDialogFragment) {
        // The voucher is read from shownReceiptVoucher when the user confirms, not from the list,
        // so a refetch that reordered rows does not change the target.
        Datum receiptVoucher = shownReceiptVoucher;
        // show loading dialog
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back receipt voucher...")
                .build();
        // show dialog
        mCDLoading.show();

        // create api call
        SPURService.getApiService().referBackReceiptVoucher(receiptVoucher.getMasterID()).enqueue(new Callback<ReferBackReceiptVoucherResponse>() {
            // The loading dialog is dismissed on both outcomes before anything else.
            @Override
            public void onResponse(Call<ReferBackReceiptVoucherResponse> call, Response<ReferBackReceiptVoucherResponse> response) {
                // dismiss loading dialog
                mCDLoading.dismiss();

                if (response.isSuccessful()) {
                    // On success the list is refetched so the new status shows, then the details
                    // dialog is closed; dismissAllowingStateLoss lets that work even after the
                    // state has been saved.
                    if (response.body().getSuccess()) {
                        // refresh receipt vouchers
                        fetchReceiptVoucherHistory(false);

                        // show message
                        Toast.makeText(ReceiptVoucherActivity.this, "Receipt Voucher Referred Back", Toast.LENGTH_SHORT).show();
                        // dismiss receipt voucher details dialog
                        receiptVoucherDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        // show error dialog
                        MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        // log message
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // show error dialog
                    MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    // log message
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            // A network failure keeps the details dialog open, so the user can try again.
            @Override
            public void onFailure(Call<ReferBackReceiptVoucherResponse> call, Throwable t) {
                // dismiss loading dialog
                mCDLoading.dismiss();

                // show error dialog
                MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                // log message
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Same flow as refer back, but calls the delete endpoint; it runs only from the positive
     * button of the confirm dialog.
     */
    private void deleteReceiptVoucher(int position, ReceiptVoucherDetailsDialogFragment receiptVoucherDetailsDialogFragment) {
        // The target comes from shownReceiptVoucher, i.e. the voucher whose dialog was last
        // opened.
        Datum receiptVoucher = shownReceiptVoucher;
        // show loading dialog
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting receipt voucher...")
                .build();
        // show dialog
        mCDLoading.show();

        // create api call
        SPURService.getApiService().deleteReceiptVoucher(receiptVoucher.getMasterID()).enqueue(new Callback<DeleteReceiptVoucherResponse>() {
            // Success refetches the list, shows a toast and closes the details dialog; a
            // server-side failure shows the server's message and leaves the dialog open.
            @Override
            public void onResponse(Call<DeleteReceiptVoucherResponse> call, Response<DeleteReceiptVoucherResponse> response) {
                // dismiss loading dialog
                mCDLoading.dismiss();

                // ErrorUtils parses the error body of a non-2xx reply into a message for the
                // dialog and the log.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // refresh receipt vouchers
                        fetchReceiptVoucherHistory(false);

                        // show message
                        Toast.makeText(ReceiptVoucherActivity.this, "Receipt Voucher Deleted", Toast.LENGTH_SHORT).show();
                        // dismiss receipt voucher details dialog
                        receiptVoucherDetailsDialogFragment.dismissAllowingStateLoss();
                    } else {
                        // show error dialog
                        MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        // log message
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // show error dialog
                    MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    // log message
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            // The failure is logged by its message only, not the full throwable, unlike the list
            // request.
            @Override
            public void onFailure(Call<DeleteReceiptVoucherResponse> call, Throwable t) {
                // dismiss loading dialog
                mCDLoading.dismiss();

                // show error dialog
                MyCustomDialog.simpleErrorDialog(ReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                // log message
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

}
