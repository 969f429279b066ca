/*
 * Shows a list of payment vouchers for a date range and status filter, and lets the user open a
 * voucher's details, edit, delete or refer it back. fetchPaymentVoucherHistory builds the list
 * request from dateStart, dateEnd and filterMode, and runs on every resume and after any change to
 * those values. A list click fetches that voucher's details and opens them in a dialog fragment
 * found later by its tag. Action buttons in that dialog call back into onActionButtonClicked. Edit
 * starts another activity; delete and refer back call the API, then refetch the list and close the
 * dialog.
 */
package com.garnolor.spurerp.documents.payment_voucher;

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
import com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher.NewPaymentVoucherActivity;
import com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details.PaymentVoucherDetailsDialogFragment;
import com.garnolor.spurerp.models.api.documents.payment_voucher.delete_payment_voucher.DeletePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.PaymentVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_history.Datum;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_history.PaymentVoucherHistoryResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.refer_back_payment_voucher.ReferBackPaymentVoucherResponse;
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

public class PaymentVoucherActivity extends AppCompatActivity implements FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener
,SwipeRefreshLayout.OnRefreshListener, PaymentVoucherHistoryAdapter.OnPaymentVoucherClickedListener, PaymentVoucherDetailsDialogFragment.OnActionButtonClickListener {

    /**
     * Tag used both to stop a second details dialog being added and to find the open dialog when
     * one of its action buttons is pressed.
     */
    private static final String TAG_PV_DETAILS_DIALOG = "pvDetailsDialog";
    /**
     * Intent extra holding a document ID to open on launch; -1 is read as "not given".
     */
    private static final String KEY_MASTER_ID = "masterID";
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.txtFilteredBy)
    TextView txtFilteredBy;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.rvPaymentVoucherHistory)
    RecyclerView rvPaymentVoucherHistory;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;
    @BindView(R.id.fabNewRecord)
    ExtendedFloatingActionButton fabNewRecord;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;
    @BindView(R.id.clFilterContents)
    ConstraintLayout clFilterContents;


    /**
     * Both date pickers share this tag.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Starts empty and is replaced by each successful fetch; adapter positions passed to
     * onPaymentVoucherClicked index this list.
     */
    private List<Datum> paymentVouchers = new ArrayList<>();
    private PaymentVoucherHistoryAdapter paymentVoucherHistoryAdapter;
    /**
     * Index in this list is the same as the `which` value given to onFilterOptionSelected.
     */
    private List<FilterOption> filterOptions;
    /**
     * Sent as the status argument of the list request; "all" matches the value of the first filter
     * option.
     */
    private String filterMode = "all";
    /**
     * Range sent to the list request. The from-picker pushes dateEnd forward if needed, and the
     * to-picker cannot pick a day before dateStart.
     */
    private LocalDate dateStart, dateEnd;
    // The voucher whose details dialog was last opened, kept so a later refetch cannot change it.
    private Datum shownPaymentVoucher;
    // Latest list request. Responses to older requests are not shown.
    private Call<PaymentVoucherHistoryResponse> paymentVoucherHistoryCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_voucher);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Record Payments");
        // Day 1 of the current year.
        dateStart = LocalDate.now().withDayOfYear(1);
        // The last day of the current year: day 366 in a leap year, otherwise day 365.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);
        // Filter options, listeners and the adapter are all set up here, before onResume runs the
        // first fetch whose callback uses the adapter.
        initFilterOptions();
        setOnClickListeners();
        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from NewPaymentVoucherActivity reloads the list.
        fetchPaymentVoucherHistory(false);
    }

    /**
     * When silent is true the progress bar is not shown; swipe-to-refresh passes true because its
     * own spinner already shows progress.
     */
    private void fetchPaymentVoucherHistory(boolean silent) {
        txtNoRecordsFound.setVisibility(View.GONE);
        if (!silent)
            MyViewAnimator.FadeIn(progressBar);

        // Stored before enqueue so each callback can compare its call with the latest one. Both
        // dates are sent as yyyy-MM-dd along with filterMode.
        paymentVoucherHistoryCall = SPURService.getApiService()
                .paymentVoucherHistoryList(dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        filterMode);
        paymentVoucherHistoryCall
                .enqueue(new Callback<PaymentVoucherHistoryResponse>() {
                    @Override
                    public void onResponse(Call<PaymentVoucherHistoryResponse> call, Response<PaymentVoucherHistoryResponse> response) {
                        // Indicators are cleared before the staleness check, so any request that
                        // finishes, even one already superseded, stops them.
                        if (progressBar.getVisibility() == View.VISIBLE)
                            MyViewAnimator.FadeOut(progressBar);

                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        // If a newer request has been started since this one, its result is
                        // dropped here.
                        if (call != paymentVoucherHistoryCall)
                            return;
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // This replaces the list reference, so positions from the adapter
                                // always index the most recently fetched list.
                                paymentVouchers = response.body().getData();
                                paymentVoucherHistoryAdapter.setPaymentVouchers(paymentVouchers);
                                // An empty list shows the "no records" text; the launch-time
                                // master ID lookup runs only when there is at least one row.
                                if (paymentVoucherHistoryAdapter.getItemCount() == 0)
                                    MyViewAnimator.FadeIn(txtNoRecordsFound);
                                else {
                                    MyViewAnimator.FadeOut(txtNoRecordsFound);
                                    //Open the payment voucher details if launched with a master ID
                                    if (getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1)
                                        showPaymentDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                                }
                            } else {
                                // HTTP success but the body's success flag is false: the server's
                                // message is shown.
                                MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                        "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // Non-2xx response: the error body is parsed by ErrorUtils for its
                            // message.
                            MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                    "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentVoucherHistoryResponse> call, Throwable t) {
                        if (progressBar.getVisibility() == View.VISIBLE)
                            MyViewAnimator.FadeOut(progressBar);

                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        // Failed calls show the throwable's message in a dialog and are logged.
                        MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Linear search by document ID. If no row matches, the extra stays on the intent and the
     * search runs again after each later non-empty fetch.
     */
    private void showPaymentDetailsForMasterID(int masterID) {
        for (int i = 0; i < paymentVouchers.size(); i++) {
            if (paymentVouchers.get(i).getDocumentAutoID() == masterID) {
                onPaymentVoucherClicked(i);
                // Clears the extras once a match is found, so later refetches (on resume or
                // refresh) do not reopen the same voucher.
                getIntent().replaceExtras(new Bundle());
                break;
            }
        }
    }

    private void setUI() {
        // The date is built as a d/M/yyyy string to match the first pattern argument; the second
        // pattern is the display format.
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() +
                "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() +
                "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        progressBar.setVisibility(View.GONE);
        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);
        // The adapter starts with the empty initial list; fetches later replace it through
        // setPaymentVouchers.
        paymentVoucherHistoryAdapter = new PaymentVoucherHistoryAdapter(this);
        paymentVoucherHistoryAdapter.setPaymentVouchers(paymentVouchers);
        paymentVoucherHistoryAdapter.setOnPaymentVoucherClickedListener(this);
        rvPaymentVoucherHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPaymentVoucherHistory.setAdapter(paymentVoucherHistoryAdapter);
        // Ties the extended FAB to list scrolling through a helper listener.
        rvPaymentVoucherHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewRecord));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.spur_color_4, R.color.spur_color_5,
                R.color.spur_color_6, R.color.spur_color_7,
                R.color.spur_color_8, R.color.spur_color_1,
                R.color.spur_color_2, R.color.spur_color_3
        );
    }

    /**
     * The filter icon and the filter label both open the same sheet, and each date field and its
     * end icon open the same picker.
     */
    private void setOnClickListeners() {
        imgFilter.setOnClickListener(v -> showFilterView());
        txtFilteredBy.setOnClickListener(v -> showFilterView());
        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());
        actvEndDate.setOnClickListener(v -> showToDatePicker());
        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());
        // A new voucher is created in another activity; onResume reloads the list when the user
        // returns.
        fabNewRecord.setOnClickListener(v -> startActivity(new Intent(this, NewPaymentVoucherActivity.class)));
    }

    //-1 corresponds to All
    //0 corresponds to Draft
    //1 corresponds to Confirmed
    //2 corresponds to Approved
    private void initFilterOptions() {
        // The last string of each option is sent as filterMode ("all", then "1" to "5"). The list
        // order sets the `which` index, from 0 for All to 5 for Deleted.
        filterOptions = new ArrayList<>();
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "1", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "2", false));
        filterOptions.add(new FilterOption(2, "Approved", "3", false));
        filterOptions.add(new FilterOption(3, "Referred Back", "4", false));
        filterOptions.add(new FilterOption(4, "Deleted", "5", false));
    }

    /**
     * A picked end date replaces dateEnd, updates its field and refetches at once.
     */
    private void showToDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker gives a zero-based month, so picking March gives 2, which becomes 3 for
            // LocalDate.of.
            monthOfYear += 1;
            dateEnd = LocalDate.of(year, monthOfYear, dayOfMonth);
            actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/"
                    + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
            fetchPaymentVoucherHistory(false);
        }, dateEnd.getYear(), dateEnd.getMonthValue() - 1,
                dateEnd.getDayOfMonth());
        // The minimum date is dateStart, so the end date cannot be picked before the start.
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * The from-picker has no upper limit; instead it moves dateEnd up to a later start.
     */
    private void showFromDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            monthOfYear += 1;
            dateStart = LocalDate.of(year, monthOfYear, dayOfMonth);
            actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/"
                    + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
            // If the new start is after the end, the end becomes the same day, so the range never
            // runs backwards.
            if (dateStart.isAfter(dateEnd)) {
                dateEnd = dateStart;
                actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() +
                        "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
            }
            fetchPaymentVoucherHistory(false);
        }, dateStart.getYear(), dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth());
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showFilterView() {
        // The sheet gets the whole option list and reports back the index of the chosen one.
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        filterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        filterBottomSheetDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onFilterOptionSelected(int which) {
        // `which` is a list index, not the option's first field. For example, which = 1 picks
        // Draft, so filterMode becomes "1".
        filterMode = filterOptions.get(which).getValue();
        fetchPaymentVoucherHistory(false);
        // The "filtered by" label is hidden for All and shows the option name for any other
        // choice.
        if (filterMode.equals("all"))
            MyViewAnimator.FadeOut(txtFilteredBy);
        else {
            txtFilteredBy.setText(filterOptions.get(which).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Silent fetch, as the swipe spinner is already showing.
        fetchPaymentVoucherHistory(true);
    }

    @Override
    public void onPaymentVoucherClicked(int position) {
        // The row is taken now from the current list, and that same Datum is stored when the
        // dialog opens, even if a refetch replaces the list first.
        Datum clickedPaymentVoucher = paymentVouchers.get(position);
        SPURService.getApiService()
                .paymentVoucherDetails(clickedPaymentVoucher.getDocumentAutoID())
                .enqueue(new Callback<PaymentVoucherDetailResponse>() {
                    @Override
                    public void onResponse(Call<PaymentVoucherDetailResponse> call, Response<PaymentVoucherDetailResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                //Prevent the same dialog being shown multiple times
                                if (getSupportFragmentManager().findFragmentByTag(TAG_PV_DETAILS_DIALOG) == null) {
                                    shownPaymentVoucher = clickedPaymentVoucher;
                                    // The detail data is passed to the fragment as a JSON string
                                    // made with Gson, together with the list position.
                                    PaymentVoucherDetailsDialogFragment paymentVoucherDetailsDialogFragment = PaymentVoucherDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                                    paymentVoucherDetailsDialogFragment.setOnActionButtonClickListener(PaymentVoucherActivity.this);
                                    // commitAllowingStateLoss lets the dialog be added even if the
                                    // response arrives after the activity's state has been saved.
                                    getSupportFragmentManager().beginTransaction().add(paymentVoucherDetailsDialogFragment, TAG_PV_DETAILS_DIALOG).commitAllowingStateLoss();
                                }
                            } else {
                                MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                        "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                    "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentVoucherDetailResponse> call, Throwable t) {
                        // Network failure for the details request shows the throwable's message
                        // and logs it.
                        MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this,
                                "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int datumIndex, String paymentVoucher) {
        // Actions are handled only while the details dialog can still be found by its tag.
        PaymentVoucherDetailsDialogFragment paymentVoucherDetailsDialogFragment =
                (PaymentVoucherDetailsDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag(TAG_PV_DETAILS_DIALOG);
        if (paymentVoucherDetailsDialogFragment != null) {
            switch (actionType) {
                case ACTION_EDIT: {
                    // Editing is only offered for the document types SupplierItem and DirectItem;
                    // other types get a toast.
                    if (Arrays.asList("SupplierItem", "DirectItem")
                            .contains(shownPaymentVoucher.getDocumentType())) {
                        Intent intent = new Intent(this, NewPaymentVoucherActivity.class);
                        intent.putExtra("editMode", true);
                        // The JSON string from the dialog is passed on to the editor with editMode
                        // set.
                        intent.putExtra("pvDetails", paymentVoucher);
                        // The dialog is dismissed before the editor starts; the list reloads in
                        // onResume on return.
                        paymentVoucherDetailsDialogFragment.dismiss();
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Document edit is not yet supported for this document type", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case ACTION_DELETE: {
                    // The delete request runs only after the user confirms with Yes.
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this payment voucher? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> deletePaymentVoucher(datumIndex, paymentVoucherDetailsDialogFragment))
                            .show();
                    break;
                }
                case ACTION_REFER_BACK: {
                    // Refer back uses the same SupplierItem/DirectItem check as edit, then asks
                    // for confirmation.
                    if (Arrays.asList("SupplierItem", "DirectItem")
                            .contains(shownPaymentVoucher.getDocumentType())) {
                        MyCustomDialog.Builder(this)
                                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                                .title("Confirm Refer Back")
                                .body("Do you really want to refer back this payment voucher?")
                                .negativeText("No")
                                .positiveText("Yes")
                                .onPositiveClicked(v -> referBackPaymentVoucher(datumIndex, paymentVoucherDetailsDialogFragment))
                                .show();
                    } else {
                        Toast.makeText(this, "Document refer back is not yet supported for this document type", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }

    private void referBackPaymentVoucher(int datumIndex, PaymentVoucherDetailsDialogFragment paymentVoucherDetailsDialogFragment) {
        // Uses the voucher saved when the details dialog opened, not a list position, so a refetch
        // in between cannot change which document is sent.
        Datum datum = shownPaymentVoucher;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back payment voucher...")
                .build();
        // A blocking progress dialog stays up until either callback dismisses it.
        mCDLoading.show();
        SPURService
                .getApiService()
                .referBackPaymentVoucher(datum.getDocumentAutoID())
                .enqueue(new Callback<ReferBackPaymentVoucherResponse>() {
                    @Override
                    public void onResponse(Call<ReferBackPaymentVoucherResponse> call, Response<ReferBackPaymentVoucherResponse> response) {
                        // Dismissed first, so the progress dialog closes on every outcome.
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // On success the list is refetched with the progress bar, so the
                                // new status shows, and then the details dialog is closed.
                                fetchPaymentVoucherHistory(false);
                                Toast.makeText(PaymentVoucherActivity.this, "Payment Voucher Referred Back", Toast.LENGTH_SHORT).show();
                                // Allowing state loss lets the dialog close even if the activity's
                                // state was saved while the request was running.
                                paymentVoucherDetailsDialogFragment.dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferBackPaymentVoucherResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Same flow as refer back. The voucher is the one whose details dialog was opened.
     */
    private void deletePaymentVoucher(int datumIndex, PaymentVoucherDetailsDialogFragment paymentVoucherDetailsDialogFragment) {
        // Deletion is keyed by the voucher's document ID.
        Datum datum = shownPaymentVoucher;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting payment voucher...")
                .build();
        // The progress dialog is dismissed first in both callbacks below.
        mCDLoading.show();
        SPURService
                .getApiService()
                .deletePaymentVoucher(datum.getDocumentAutoID())
                .enqueue(new Callback<DeletePaymentVoucherResponse>() {
                    @Override
                    public void onResponse(Call<DeletePaymentVoucherResponse> call, Response<DeletePaymentVoucherResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // The refetch follows the current date range and filter, so
                                // whether the deleted voucher still appears depends on the status
                                // filter chosen.
                                fetchPaymentVoucherHistory(false);
                                Toast.makeText(PaymentVoucherActivity.this, "Payment Voucher Deleted", Toast.LENGTH_SHORT).show();
                                // The details dialog closes only on success; on an error it stays
                                // open so the user can try again.
                                paymentVoucherDetailsDialogFragment.dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeletePaymentVoucherResponse> call, Throwable t) {
                        // A network failure leaves the details dialog open and shows the error.
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(PaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }
}
