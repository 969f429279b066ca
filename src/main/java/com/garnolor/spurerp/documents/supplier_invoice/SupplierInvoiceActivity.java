/*
 * Lists supplier invoices for a date range and a status filter, and carries out actions on one
 * chosen invoice. onResume and every change of dates or filter call fetchSupplierInvoiceHistory,
 * which replaces supplierInvoices and hands the new list to the adapter. A tap on a row fetches
 * that invoice's details and opens them in a dialog tagged bsiDetailsDialog. The dialog reports
 * its buttons back through onActionButtonClicked, which either starts another screen or, after a
 * confirm dialog, deletes or refers back the invoice held in shownSupplierInvoice and then
 * refetches. dateStart, dateEnd and filterMode are the query state read by every fetch.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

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
import com.garnolor.spurerp.documents.supplier_invoice.bsi_details.SupplierInvoiceDetailsDialogFragment;
import com.garnolor.spurerp.documents.supplier_invoice.create_payment_voucher.CreatePaymentVoucherActivity;
import com.garnolor.spurerp.documents.supplier_invoice.new_bsi.NewSupplierInvoiceActivity;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_supplier_invoice.DeleteSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.refer_back_supplier_invoice.ReferBackSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.SupplierInvoiceDetailsResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history.Datum;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history.SupplierInvoiceHistoryResponse;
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
 * Acts as the listener for four callbacks: swipe-to-refresh, the filter bottom sheet, row taps
 * from the adapter and action buttons from the details dialog, so each of those components calls
 * straight back into this activity.
 */
public class SupplierInvoiceActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener,
        SupplierInvoiceHistoryAdapter.OnSupplierInvoiceClickedListener,
        SupplierInvoiceDetailsDialogFragment.OnActionButtonClickListener {

    /**
     * Used both to add the details dialog and to find it again; the lookup before adding stops a
     * second dialog from opening, and the action handler needs the same tag to reach the open
     * dialog.
     */
    private static final String TAG_BSI_DETAILS_DIALOG = "bsiDetailsDialog";
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Optional int intent extra; when present, the matching invoice is opened on its own once a
     * non-empty list has loaded, and -1 stands for absent.
     */
    private static final String KEY_MASTER_ID = "masterID";

    private SupplierInvoiceHistoryAdapter supplierInvoiceHistoryAdapter;

    /**
     * Inclusive bounds of the query, sent as yyyy-MM-dd text such as 2024-01-01. The pickers keep
     * dateStart no later than dateEnd: the end picker cannot go before the start, and a start past
     * the end drags the end along.
     */
    private LocalDate dateStart;
    private LocalDate dateEnd;
    /**
     * Starts empty so the adapter has a list before the first response arrives.
     */
    private List<Datum> supplierInvoices = new ArrayList<>();
    /**
     * Invoice whose details dialog was last opened; delete and refer back act on this rather than
     * on a list position, since the list may have been replaced after the tap.
     */
    private Datum shownSupplierInvoice;
    // Latest list request. Responses to older requests are not shown.
    private Call<SupplierInvoiceHistoryResponse> supplierInvoiceHistoryCall;
    /**
     * Status value sent with each list request; "all" matches the first filter option, which is
     * the one created as selected.
     */
    private String filterMode = "all";
    private List<FilterOption> filterOptions;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;
    @BindView(R.id.rvSupplierInvoiceHistory)
    RecyclerView rvSupplierInvoiceHistory;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fabNewRecord)
    ExtendedFloatingActionButton fabNewRecord;
    @BindView(R.id.txtFilteredBy)
    TextView txtFilteredBy;
    @BindView(R.id.clFilterContents)
    ConstraintLayout clFilterContents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_invoice);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Record Expenses");

        // Initialize Start and End dates to start and end of this year
        dateStart = LocalDate.now().withDayOfYear(1);
        // withDayOfYear picks the last day of the year, 366 in a leap year and 365 otherwise, so
        // 2024 ends on 31 Dec 2024 and 2023 on 31 Dec 2023.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

        // No list is fetched in onCreate; the first request comes from onResume, which Android
        // always runs after onCreate.
        initFilterOptions();

        setOnClickListeners();

        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so invoices created or edited in screens started
        // from here appear without a manual refresh.
        fetchSupplierInvoiceHistory(false);
    }

    /**
     * isRefresh is true only when swipe-to-refresh started the fetch; its spinner is then already
     * showing, so the progress bar is not faded in as well.
     */
    private void fetchSupplierInvoiceHistory(boolean isRefresh) {
        txtNoRecordsFound.setVisibility(View.GONE);
        if (!isRefresh) {
            MyViewAnimator.FadeIn(progressBar);
        }

        // The call is stored before it is enqueued so its callback can tell whether a newer
        // request replaced it, for example when a date is picked while the previous fetch is still
        // running.
        supplierInvoiceHistoryCall = SPURService.getApiService()
                .supplierInvoiceHistoryList(dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        filterMode);
        supplierInvoiceHistoryCall
                .enqueue(new Callback<SupplierInvoiceHistoryResponse>() {
                    @Override
                    public void onResponse(Call<SupplierInvoiceHistoryResponse> call, Response<SupplierInvoiceHistoryResponse> response) {
                        // Both loading indicators are cleared before the staleness check, so a
                        // response to an older request still hides them.
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            MyViewAnimator.FadeOut(progressBar);
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        if (call != supplierInvoiceHistoryCall) {
                            return;
                        }
                        // A non-2xx response gets its message from ErrorUtils; a 2xx whose body
                        // reports no success shows the body's own message instead.
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // The list is replaced as a whole. Every position later passed to
                                // onSupplierInvoiceClicked indexes into this list as it stands
                                // when the call is made.
                                supplierInvoices = response.body().getData();
                                supplierInvoiceHistoryAdapter.setSupplierInvoices(supplierInvoices);

                                // The empty message is decided from the adapter's count after it
                                // received the new list, so an empty result shows it and any rows
                                // hide it.
                                if (supplierInvoiceHistoryAdapter.getItemCount() == 0) {
                                    MyViewAnimator.FadeIn(txtNoRecordsFound);
                                } else {
                                    MyViewAnimator.FadeOut(txtNoRecordsFound);

                                    // Only tried when the list is non-empty; the extra is cleared
                                    // only once its invoice is found, so a later fetch that covers
                                    // that invoice tries the lookup again.
                                    if (getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1) {
                                        showSupplierInvoiceDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                                    }
                                }

                            } else {
                                MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    // Covers network errors and unreadable bodies; both indicators are hidden and
                    // the throwable's message is shown in an error dialog.
                    @Override
                    public void onFailure(Call<SupplierInvoiceHistoryResponse> call, Throwable t) {
                        if (progressBar.getVisibility() == View.VISIBLE) {
                            MyViewAnimator.FadeOut(progressBar);
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error",t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Linear scan for the first invoice whose getInvoiceAutoID equals masterID, which is then
     * opened as if its row had been tapped. With IDs [12, 40, 7] and masterID 40, position becomes
     * 1.
     */
    private void showSupplierInvoiceDetailsForMasterID(int masterID) {
        int position = -1;
        for (int i = 0; i < supplierInvoices.size(); i++) {
            if (supplierInvoices.get(i).getInvoiceAutoID() == masterID) {
                position = i;
                break;
            }
        }
        // When no row matches, nothing is opened and the extra stays in place.
        if (position != -1) {
            onSupplierInvoiceClicked(position);

            // Remove extras
            getIntent().replaceExtras(new Bundle());
        }
    }

    /**
     * Shows the starting dates, hides the status views until a fetch changes them, and wires the
     * adapter, scroll listener and swipe refresh.
     */
    private void setUI() {
        // Set default date text
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" +
                dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        // Each date is spelled out as d/M/yyyy text, e.g. 1/1/2024, and passed to DisplayUtils
        // with that pattern and the display pattern dd MMM yyyy; both pickers format their picks
        // the same way.
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" +
                dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        progressBar.setVisibility(View.GONE);
        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);

        // The adapter gets the current list reference here; each fetch passes the new list through
        // setSupplierInvoices, because reassigning the field alone would not reach the adapter.
        supplierInvoiceHistoryAdapter = new SupplierInvoiceHistoryAdapter(this);
        supplierInvoiceHistoryAdapter.setSupplierInvoices(supplierInvoices);
        supplierInvoiceHistoryAdapter.setOnSupplierInvoiceClickedListener(this);
        rvSupplierInvoiceHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSupplierInvoiceHistory.setAdapter(supplierInvoiceHistoryAdapter);
        rvSupplierInvoiceHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewRecord));

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.spur_color_4,
                R.color.spur_color_5,
                R.color.spur_color_6,
                R.color.spur_color_7,
                R.color.spur_color_8,
                R.color.spur_color_1,
                R.color.spur_color_2,
                R.color.spur_color_3);
    }

    /**
     * The filter icon and the filtered-by label open the same sheet, and each date is reachable by
     * tapping the field or its end icon.
     */
    private void setOnClickListeners() {
        imgFilter.setOnClickListener(view -> {
            showFilterView();
        });
        txtFilteredBy.setOnClickListener(view -> showFilterView());

        actvStartDate.setOnClickListener(view -> showFromDatePicker());
        tilFromDate.setEndIconOnClickListener(view -> showFromDatePicker());

        actvEndDate.setOnClickListener(view -> showToDatePicker());
        tilToDate.setEndIconOnClickListener(view -> showToDatePicker());

        // Opens the blank new-invoice screen; coming back resumes this activity, whose onResume
        // refetches the list.
        fabNewRecord.setOnClickListener(view -> {
            Intent i = new Intent(SupplierInvoiceActivity.this, NewSupplierInvoiceActivity.class);
            startActivity(i);
        });

    }

    /**
     * Initializes filter options
     */
    private void initFilterOptions() {
        // Order matters: onFilterOptionSelected gets an index into this list and sends that
        // entry's value, so index 0 sends "all" and index 4, Referred Back, sends "4".
        filterOptions = new ArrayList<>();
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "1", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "2", false));
        filterOptions.add(new FilterOption(2, "Approved", "3", false));
        filterOptions.add(new FilterOption(3, "Referred Back", "4", false));
        filterOptions.add(new FilterOption(4, "Deleted", "5", false));
    }

    /**
     * Shows a {@link DatePickerDialog} to select end date to filter the list
     */
    private void showToDatePicker() {
        // Show date picker dialog for end date. Set minimum selectable date to start date.
        DatePickerDialog toDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The picker counts months from 0 and LocalDate from 1, so the month is raised
                    // by one here and lowered by one when seeding the picker; picking March
                    // reports 2, which becomes 3.
                    monthOfYear++;
                    dateEnd = LocalDate.of(year, monthOfYear, dayOfMonth);
                    actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year,
                            "d/M/yyyy", "dd MMM yyyy"));
                    fetchSupplierInvoiceHistory(false);
                },
                dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth()
        );
        // The minimum date is built as a Calendar with the same zero-based month shift, so no day
        // before dateStart can be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        toDatePickerDialog.setMinDate(calendar);
        // Both pickers use the same fragment tag.
        toDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Shows a {@link DatePickerDialog} to select start date to filter the list
     */
    private void showFromDatePicker() {
        // Show date picker dialog for start date. Move end date to the chosen start date if
        // the chosen start date is after end date.
        DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear++;
                    dateStart = LocalDate.of(year, monthOfYear, dayOfMonth);
                    actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year,
                            "d/M/yyyy", "dd MMM yyyy"));

                    // Keeps dateStart no later than dateEnd: picking 10 Mar while the end is 1 Mar
                    // sets both to 10 Mar before the fetch runs.
                    if (dateStart.isAfter(dateEnd)) {
                        dateEnd = dateStart;
                        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" +
                                dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }
                    // Every pick refetches, even when the chosen date equals the one already set.
                    fetchSupplierInvoiceHistory(false);
                },
                dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth()
        );
        fromDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Shows bottom sheet containing filter options
     */
    private void showFilterView() {
        // The sheet receives the whole option list, and its choice comes back through
        // onFilterOptionSelected.
        FilterBottomSheetDialogFragment fragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        fragment.setOnFilterOptionSelectedListener(this);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onFilterOptionSelected(int position) {
        // The fetch starts before the label changes and reads the new filterMode; "all" then hides
        // the label, any other value shows the option's name, e.g. Draft.
        filterMode = filterOptions.get(position).getValue();
        fetchSupplierInvoiceHistory(false);

        if (filterMode.equals("all")) {
            MyViewAnimator.FadeOut(txtFilteredBy);
        } else {
            txtFilteredBy.setText(filterOptions.get(position).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back, and super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        fetchSupplierInvoiceHistory(true);
    }

    /**
     * position indexes supplierInvoices as it stands now; a details request is sent on every tap,
     * with no progress indicator while it runs.
     */
    @Override
    public void onSupplierInvoiceClicked(int position) {
        Datum clickedSupplierInvoice = supplierInvoices.get(position);
        SPURService.getApiService().supplierInvoiceDetails(clickedSupplierInvoice.getInvoiceAutoID())
                .enqueue(new Callback<SupplierInvoiceDetailsResponse>() {
                    @Override
                    public void onResponse(Call<SupplierInvoiceDetailsResponse> call, Response<SupplierInvoiceDetailsResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // If a details dialog is already attached, for example after a
                                // quick second tap, this response is dropped, so only one dialog
                                // opens.
                                if (getSupportFragmentManager().findFragmentByTag(TAG_BSI_DETAILS_DIALOG) == null) {
                                    // The details go to the dialog as JSON made by Gson together
                                    // with the row position, and the dialog hands JSON back in
                                    // onActionButtonClicked.
                                    SupplierInvoiceDetailsDialogFragment dialogFragment =
                                            SupplierInvoiceDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                                    dialogFragment.setOnActionButtonClickListener(SupplierInvoiceActivity.this);
                                    // Set only when a dialog is actually added, so it matches the
                                    // most recently opened details dialog.
                                    shownSupplierInvoice = clickedSupplierInvoice;
                                    // commitAllowingStateLoss lets the dialog be added even if the
                                    // response arrives after the activity saved its state, where a
                                    // plain commit would throw IllegalStateException.
                                    getSupportFragmentManager().beginTransaction().add(dialogFragment, TAG_BSI_DETAILS_DIALOG).commitAllowingStateLoss();
                                }
                            } else {
                                MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SupplierInvoiceDetailsResponse> call, Throwable t) {
                        MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error",t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Acts only while the tagged details dialog is still attached; if it is gone, every action is
     * ignored.
     */
    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String bsiDetailsJson) {
        SupplierInvoiceDetailsDialogFragment dialogFragment = (SupplierInvoiceDetailsDialogFragment)
                getSupportFragmentManager().findFragmentByTag(TAG_BSI_DETAILS_DIALOG);
        if (dialogFragment != null) {
            switch (actionType) {
                // Edit sends the details JSON with editMode true to the new-invoice screen and
                // closes the details dialog before starting it.
                case ACTION_EDIT:
                    Intent i = new Intent(SupplierInvoiceActivity.this, NewSupplierInvoiceActivity.class);
                    i.putExtra("editMode", true);
                    i.putExtra("bsiDetails", bsiDetailsJson);
                    dialogFragment.dismiss();
                    startActivity(i);

                    break;
                // Delete and refer back run only after the user picks Yes in the warning dialog;
                // the details dialog stays open until the request succeeds.
                case ACTION_DELETE:
                    MyCustomDialog.Builder(SupplierInvoiceActivity.this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this supplier invoice? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> {
                                // The position and dialog are captured now, but the request runs
                                // only after confirmation. The item is the one shown in the
                                // details dialog.
                                deleteSupplierInvoice(position, dialogFragment);
                            })
                            .show();
                    break;
                case ACTION_REFER_BACK:
                    MyCustomDialog.Builder(SupplierInvoiceActivity.this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this supplier invoice?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> {
                                referBackSupplierInvoice(position, dialogFragment);
                            })
                            .show();
                    break;
                // Creating a payment voucher passes the same JSON and leaves the details dialog
                // open behind the new screen.
                case ACTION_CREATE_PV:
                    Intent intent = new Intent(SupplierInvoiceActivity.this, CreatePaymentVoucherActivity.class);
                    intent.putExtra("bsiDetails", bsiDetailsJson);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refers back supplier invoice corresponding to given invoice position
     *
     * @param position invoice position
     */
    private void referBackSupplierInvoice(int position,
                                          SupplierInvoiceDetailsDialogFragment supplierInvoiceDetailsDialogFragment) {
        // Works on shownSupplierInvoice, the invoice of the open details dialog. A progress dialog
        // is shown until either callback runs.
        Datum supplierInvoice = shownSupplierInvoice;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(SupplierInvoiceActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back supplier invoice...")
                .build();
        mCDLoading.show();
        SPURService.getApiService()
                .referBackSupplierInvoice(supplierInvoice.getInvoiceAutoID())
                .enqueue(new Callback<ReferBackSupplierInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<ReferBackSupplierInvoiceResponse> call, Response<ReferBackSupplierInvoiceResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            // On success the list is refetched and the details dialog is
                            // dismissed, allowing state loss because the response can arrive after
                            // state was saved; on any error the details dialog stays open so the
                            // action can be tried again.
                            if (response.body().getSuccess()) {
                                // Refresh data
                                fetchSupplierInvoiceHistory(false);

                                Toast.makeText(SupplierInvoiceActivity.this, "Supplier Invoice Referred Back", Toast.LENGTH_SHORT).show();

                                supplierInvoiceDetailsDialogFragment.dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferBackSupplierInvoiceResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error",t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Deletes supplier invoice corresponding to given invoice position
     *
     * @param position invoice position
     */
    private void deleteSupplierInvoice(int position,
                                       SupplierInvoiceDetailsDialogFragment supplierInvoiceDetailsDialogFragment) {
        // Same flow as referBackSupplierInvoice but against the delete endpoint; the invoice again
        // comes from shownSupplierInvoice.
        Datum supplierInvoice = shownSupplierInvoice;
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(SupplierInvoiceActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting supplier invoice...")
                .build();
        mCDLoading.show();
        SPURService.getApiService()
                .deleteSupplierInvoice(supplierInvoice.getInvoiceAutoID())
                .enqueue(new Callback<DeleteSupplierInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<DeleteSupplierInvoiceResponse> call, Response<DeleteSupplierInvoiceResponse> response) {
                        // The progress dialog is dismissed first in both callbacks, so it does not
                        // outlive the request whatever the outcome.
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // Refresh data
                                fetchSupplierInvoiceHistory(false);

                                Toast.makeText(SupplierInvoiceActivity.this, "Supplier Invoice Deleted", Toast.LENGTH_SHORT).show();

                                supplierInvoiceDetailsDialogFragment.dismissAllowingStateLoss();
                            } else {
                                MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteSupplierInvoiceResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(SupplierInvoiceActivity.this, "Error",t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

}
