/*
 * Lists customer invoices for a date range and status filter, and lets the user open one invoice's
 * details and act on it. onResume and every change of date or filter call
 * fetchCustomerInvoiceHistory, which sends the range as yyyy-MM-dd strings plus the filter value
 * and gives the returned list to the adapter; only the response to the most recent request is
 * applied. Tapping a row fetches that invoice's details, shows them in a single tagged dialog
 * fragment and records the row in selectedCustomerInvoice. The dialog's action buttons come back
 * through onActionButtonClicked, which either opens another activity with the details JSON or,
 * after confirmation, sends a delete or refer-back request for the recorded invoice and refetches
 * the list on success. An int intent extra under masterID opens that invoice's details once a
 * non-empty list has loaded, after which the extras are cleared.
 */
package com.garnolor.spurerp.documents.customer_invoice;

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
import com.garnolor.spurerp.documents.customer_invoice.create_receipt_voucher.CreateReceiptVoucherActivity;
import com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details.CustomerInvoiceDetailsDialogFragment;
import com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice.NewCustomerInvoiceActivity;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.CustomerInvoiceDetailsResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history.CustomerInvoiceHistoryResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history.Datum;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_customer_invoice.DeleteCustomerInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.refer_back_customer_invoice.ReferBackCustomerInvoiceResponse;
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
 * Acts as the listener for four sources: pull-to-refresh, row taps from the adapter, the filter
 * bottom sheet's selection and the details dialog's action buttons.
 */
public class CustomerInvoiceActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CustomerInvoiceHistoryAdapter.OnCustomerInvoiceClickedListener, FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener, CustomerInvoiceDetailsDialogFragment.OnActionButtonClickListener {

  /******************************/
  /***Constants and Variables***/
  /******************************/

  //Views
  @BindView(R.id.progressBar)
  MaterialProgressBar progressBar;
  @BindView(R.id.clFilterContents)
  ConstraintLayout clFilterContents;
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
  @BindView(R.id.txtFilteredBy)
  TextView txtFilteredBy;
  @BindView(R.id.txtNoRecordsFound)
  TextView txtNoRecordsFound;
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.rvCustomerInvoiceHistory)
  RecyclerView rvCustomerInvoiceHistory;
  @BindView(R.id.fabNewRecord)
  ExtendedFloatingActionButton fabNewRecord;
  @BindView(R.id.toolbar)
  MaterialToolbar toolbar;

  //Adapters
  private CustomerInvoiceHistoryAdapter customerInvoiceHistoryAdapter;
  /**
   * Built once in onCreate; the position reported by the filter sheet indexes into this list, and
   * the chosen option's value becomes filterMode.
   */
  private List<FilterOption> filterOptions;


  //Data
  private List<Datum> customerInvoices = new ArrayList<>();
  // Invoice whose details dialog is currently shown.
  private Datum selectedCustomerInvoice;
  // Latest list request. Responses to older requests are not shown.
  private Call<CustomerInvoiceHistoryResponse> customerInvoiceHistoryCall;
  /**
   * The range sent with each list request. The from-date picker pushes dateEnd forward and the
   * to-date picker sets its minimum to dateStart, so dateStart never ends up after dateEnd.
   */
  private LocalDate dateStart, dateEnd;
  //Filter
  private String filterMode = "all";

  /**
   * Used both to add the details dialog and to look it up, so at most one details dialog is open
   * and action callbacks can find it.
   */
  private static final String TAG_CINV_DETAILS_DIALOG = "cinvDetailsDialog";
  private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
  /**
   * Intent extra naming an invoice to open on load; -1 is the default that means none was given.
   */
  private static final String KEY_MASTER_ID = "masterID";

  /*************************/
  /***Overridden Methods***/
  /*************************/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_invoice);

    //ButterKnife Binding
    ButterKnife.bind(this);

    //Setting Toolbar
    setSupportActionBar(toolbar);
    // setSupportActionBar was just called, so the action bar exists; the up arrow is handled in
    // onOptionsItemSelected as a back press.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setTitle("Record Invoices");

    //Setting default date range
    dateStart = LocalDate.now().withDayOfYear(1);
    // Day 366 of a leap year and day 365 of any other year are both 31 December, so the default
    // range covers the whole current year.
    dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

    //Init filter options
    initFilterOptions();

    // setUI creates the adapter, which must exist before onResume triggers the first fetch,
    // because the response callback writes into it.
    setOnClickListeners();
    setUI();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetching on every resume means the list reflects changes made in the new-invoice, edit or
    // receipt-voucher screens after returning from them.
    fetchCustomerInvoiceHistory(false);
  }

  /**
   * fromSwipeRefresh is true only from onRefresh; the progress bar is then skipped because the
   * swipe spinner is already showing.
   */
  private void fetchCustomerInvoiceHistory(boolean fromSwipeRefresh) {
    //Showing progress
    txtNoRecordsFound.setVisibility(View.GONE);
    if (!fromSwipeRefresh)
      MyViewAnimator.FadeIn(progressBar);

    // The call is stored before enqueueing so the callback can tell whether it belongs to the
    // newest request.
    customerInvoiceHistoryCall = SPURService
        .getApiService()
        .customerInvoiceHistoryList(
            dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            filterMode
        );
    customerInvoiceHistoryCall
        .enqueue(new Callback<CustomerInvoiceHistoryResponse>() {
          @Override
          public void onResponse(Call<CustomerInvoiceHistoryResponse> call, Response<CustomerInvoiceHistoryResponse> response) {

            //Closing progress
            if (progressBar.getVisibility() == View.VISIBLE)
              MyViewAnimator.FadeOut(progressBar);
            if (swipeRefresh.isRefreshing())
              swipeRefresh.setRefreshing(false);

            // Stale responses still close the progress indicators above; only their data and
            // errors are dropped, so a quick date or filter change cannot be overwritten by an
            // earlier, slower reply.
            if (call != customerInvoiceHistoryCall)
              return;
            if (response.isSuccessful()) {
              // getSuccess is the server's own result flag, checked separately from the HTTP
              // status; a false value carries a message that is shown as an error.
              if (response.body().getSuccess()) {
                // The list is replaced wholesale, and the positions later passed to
                // onCustomerInvoiceClicked index into this same list.
                customerInvoices = response.body().getData();
                customerInvoiceHistoryAdapter.setCustomerInvoices(customerInvoices);

                if (customerInvoiceHistoryAdapter.getItemCount() == 0) {
                  MyViewAnimator.FadeIn(txtNoRecordsFound);
                } else {
                  MyViewAnimator.FadeOut(txtNoRecordsFound);
                  // The masterID lookup runs only when rows exist; if the ID is not in the list,
                  // the extra stays and is retried on the next successful fetch.
                  if (getIntent().getIntExtra(KEY_MASTER_ID, -1) != -1)
                    showCustomerInvoiceDetailsForMasterID(getIntent().getIntExtra(KEY_MASTER_ID, -1));
                }
              } else {
                MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", response.body().getMessage());
                Timber.d(response.body().getMessage());
              }
            } else {
              // Non-2xx responses have no usable body, so the error message is parsed from the
              // error payload by ErrorUtils.
              MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
              Timber.d(ErrorUtils.parseError(response).getMessage());
            }
          }

          @Override
          public void onFailure(Call<CustomerInvoiceHistoryResponse> call, Throwable t) {
            //Closing progress
            if (progressBar.getVisibility() == View.VISIBLE)
              MyViewAnimator.FadeOut(progressBar);
            if (swipeRefresh.isRefreshing())
              swipeRefresh.setRefreshing(false);

            // Reached on network or conversion failures, which have no response at all; unlike
            // onResponse, this path has no stale-call check.
            MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
            Timber.d(t);
          }
        });
  }

  /**
   * Linear search by document ID; the first match opens the details exactly as a tap on that row
   * would, and later matches are ignored.
   */
  private void showCustomerInvoiceDetailsForMasterID(int masterID) {
    for (int i = 0; i < customerInvoices.size(); i++) {
      if (customerInvoices.get(i).getDocumentAutoID() == masterID) {
        onCustomerInvoiceClicked(i);
        // Replacing the extras with an empty bundle makes getIntExtra return -1 afterwards, so
        // later fetches do not reopen the same invoice.
        getIntent().replaceExtras(new Bundle());
        break;
      }
    }
  }

  private void setUI() {
    // Builds a d/M/yyyy string from the date parts and reformats it, e.g. day 5, month 3 gives
    // "5/3/…" which is shown as "05 Mar …" in an English locale.
    actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
    actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

    // Progress, filter label and empty-state text all start hidden; the fetch and filter handlers
    // fade them in as needed.
    progressBar.setVisibility(View.GONE);
    txtFilteredBy.setVisibility(View.GONE);
    txtNoRecordsFound.setVisibility(View.GONE);
    // The adapter starts with the current, still empty list and is refilled by each successful
    // fetch.
    customerInvoiceHistoryAdapter = new CustomerInvoiceHistoryAdapter(CustomerInvoiceActivity.this);
    customerInvoiceHistoryAdapter.setCustomerInvoices(customerInvoices);
    customerInvoiceHistoryAdapter.setOnCustomerInvoiceClickedListener(CustomerInvoiceActivity.this);
    rvCustomerInvoiceHistory.setLayoutManager(new LinearLayoutManager(CustomerInvoiceActivity.this, RecyclerView.VERTICAL, false));
    rvCustomerInvoiceHistory.setAdapter(customerInvoiceHistoryAdapter);
    rvCustomerInvoiceHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewRecord));

    // A swipe calls onRefresh, which fetches with fromSwipeRefresh set to true.
    swipeRefresh.setOnRefreshListener(this);
    swipeRefresh.setColorSchemeResources(
        R.color.spur_color_4, R.color.spur_color_5, R.color.spur_color_6, R.color.spur_color_7,
        R.color.spur_color_8, R.color.spur_color_1, R.color.spur_color_2, R.color.spur_color_3
    );
  }

  private void setOnClickListeners() {
    // The filter icon and the "filtered by" label both open the same filter sheet.
    imgFilter.setOnClickListener((v) -> {
      showFilterView();
    });
    txtFilteredBy.setOnClickListener((v) -> {
      showFilterView();
    });
    // Each date field and its end icon open the same picker.
    actvStartDate.setOnClickListener((v) -> {
      showFromDatePicker();
    });
    tilFromDate.setEndIconOnClickListener((v) -> {
      showFromDatePicker();
    });
    actvEndDate.setOnClickListener((v) -> {
      showToDatePicker();
    });
    tilToDate.setEndIconOnClickListener((v) -> {
      showToDatePicker();
    });

    fabNewRecord.setOnClickListener((v) -> {
      // No result is returned from this screen; the list picks up the new invoice through the
      // fetch in onResume.
      startActivity(new Intent(CustomerInvoiceActivity.this, NewCustomerInvoiceActivity.class));
    });
  }

  private void showToDatePicker() {
    // The picker opens on the current end date; its month argument is zero-based, hence the minus
    // one below.
    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
      // The picker reports months as 0 to 11 while LocalDate.of expects 1 to 12.
      monthOfYear += 1;
      dateEnd = LocalDate.of(year, monthOfYear, dayOfMonth);
      //Updating fields
      actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
      //Fetching customer invoice history
      fetchCustomerInvoiceHistory(false);
    }, dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth());

    // Calendar.getInstance starts at the current moment; only year, month and day are then set,
    // giving the earliest selectable end date.
    Calendar c = Calendar.getInstance();
    c.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
    datePickerDialog.setMinDate(c);

    datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
  }

  private void showFromDatePicker() {
    // No minimum is set here, so the start may be picked past the end; that case is corrected
    // below.
    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
      monthOfYear += 1;
      dateStart = LocalDate.of(year, monthOfYear, dayOfMonth);
      //Updating fields
      actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
      // Moving dateEnd up to dateStart keeps the range valid, leaving a single-day range.
      if (dateStart.isAfter(dateEnd)) {
        dateEnd = dateStart;
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
      }

      //Fetching customer invoice history
      fetchCustomerInvoiceHistory(false);
    }, dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());

    datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
  }

  private void showFilterView() {
    // The sheet gets the option list, and its selection comes back through onFilterOptionSelected
    // as a position in that list.
    FilterBottomSheetDialogFragment fragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
    fragment.setOnFilterOptionSelectedListener(CustomerInvoiceActivity.this);
    fragment.show(getSupportFragmentManager(), null);
  }

  private void initFilterOptions() {
    filterOptions = new ArrayList<>();
    // Each option's value is what goes to the server as the filter mode: "all" for no filter, or
    // "1" to "5" for the statuses in the order listed.
    filterOptions.add(new FilterOption(-1, "All", "all", true));
    filterOptions.add(new FilterOption(0, "Draft", "1", false));
    filterOptions.add(new FilterOption(1, "Confirmed", "2", false));
    filterOptions.add(new FilterOption(2, "Approved", "3", false));
    filterOptions.add(new FilterOption(3, "Referred Back", "4", false));
    filterOptions.add(new FilterOption(4, "Deleted", "5", false));
  }

  @Override
  public void onRefresh() {
    fetchCustomerInvoiceHistory(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Home returns like a back press; the item still goes on to the superclass afterwards.
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCustomerInvoiceClicked(int position) {
    // The position comes from the adapter and indexes customerInvoices; the details are then
    // fetched by that row's document ID.
    Datum customerInvoice = customerInvoices.get(position);
    SPURService
        .getApiService()
        .customerInvoiceDetails(customerInvoice.getDocumentAutoID())
        .enqueue(new Callback<CustomerInvoiceDetailsResponse>() {
          @Override
          public void onResponse(Call<CustomerInvoiceDetailsResponse> call, Response<CustomerInvoiceDetailsResponse> response) {
            if (response.isSuccessful()) {
              if (response.body().getSuccess()) {
                // If a details dialog is already present, the response is dropped, so fast
                // repeated taps do not stack dialogs.
                if (getSupportFragmentManager().findFragmentByTag(TAG_CINV_DETAILS_DIALOG) == null) {
                  // The details are passed to the dialog as a Gson JSON string together with the
                  // row position, and that string is what the action buttons hand back.
                  CustomerInvoiceDetailsDialogFragment fragment = CustomerInvoiceDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                  fragment.setOnActionButtonClickListener(CustomerInvoiceActivity.this);
                  // Recorded only when a dialog is actually added, so delete and refer-back act on
                  // the invoice this dialog shows.
                  selectedCustomerInvoice = customerInvoice;
                  // commitAllowingStateLoss lets the dialog be added even if the response arrives
                  // after the activity state has been saved.
                  getSupportFragmentManager().beginTransaction().add(fragment, TAG_CINV_DETAILS_DIALOG).commitAllowingStateLoss();
                }
              } else {
                MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", response.body().getMessage());
                Timber.d(response.body().getMessage());
              }
            } else {
              MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
              Timber.d(ErrorUtils.parseError(response).getMessage());
            }
          }

          @Override
          public void onFailure(Call<CustomerInvoiceDetailsResponse> call, Throwable t) {
            MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
            Timber.d(t);
          }
        });
  }

  @Override
  public void onFilterOptionSelected(int position) {
    // The chosen option's value replaces the filter mode before the refetch, so the request uses
    // the new filter.
    filterMode = filterOptions.get(position).getValue();
    fetchCustomerInvoiceHistory(false);

    // "all" hides the label; any other option shows its name, and tapping the label reopens the
    // sheet.
    if (filterMode.equals("all")) {
      MyViewAnimator.FadeOut(txtFilteredBy);
    } else {
      txtFilteredBy.setText(filterOptions.get(position).getName());
      MyViewAnimator.FadeIn(txtFilteredBy);
    }
  }

  @Override
  public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String customerInvoiceDetails) {
    // Actions are acted on only while the details dialog is still attached; if it is gone, the
    // click does nothing.
    CustomerInvoiceDetailsDialogFragment fragment = (CustomerInvoiceDetailsDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_CINV_DETAILS_DIALOG);
    if (fragment != null) {
      switch (actionType) {
        case ACTION_EDIT:
          // Edit mode reuses the new-invoice screen, flagged by editMode and given the details
          // JSON it received.
          Intent intent = new Intent(CustomerInvoiceActivity.this, NewCustomerInvoiceActivity.class);
          intent.putExtra("editMode", true);
          intent.putExtra("cinvDetails", customerInvoiceDetails);
          fragment.dismiss();
          startActivity(intent);
          break;
        // Nothing is deleted until the user confirms; the dialog reference is handed on so it can
        // be closed once the request succeeds.
        case ACTION_DELETE:
          MyCustomDialog.Builder(CustomerInvoiceActivity.this)
              .type(MyCustomDialog.DialogType.TYPE_WARNING)
              .title("Confirm Delete")
              .body("Do you really want to delete this customer invoice? This action cannot be undone")
              .negativeText("No")
              .positiveText("Yes")
              .onPositiveClicked(view -> {
                deleteCustomerInvoice(position, fragment);
              })
              .show();
          break;
        // Refer back follows the same confirm-then-request pattern as delete.
        case ACTION_REFER_BACK:
          MyCustomDialog.Builder(CustomerInvoiceActivity.this)
              .type(MyCustomDialog.DialogType.TYPE_WARNING)
              .title("Confirm Refer Back")
              .body("Do you really want to refer back this customer invoice?")
              .negativeText("No")
              .positiveText("Yes")
              .onPositiveClicked(view -> {
                referBackCustomerInvoice(position, fragment);
              })
              .show();
          break;
        case ACTION_CREATE_RV:
          // The receipt voucher screen receives the same details JSON under the same key as the
          // edit screen.
          Intent intentCRV = new Intent(CustomerInvoiceActivity.this, CreateReceiptVoucherActivity.class);
          intentCRV.putExtra("cinvDetails", customerInvoiceDetails);
          fragment.dismiss();
          startActivity(intentCRV);
          break;
      }
    }
  }

  private void referBackCustomerInvoice(int position, CustomerInvoiceDetailsDialogFragment customerInvoiceDetailsDialogFragment) {
    // The document ID is taken from the invoice recorded when the dialog was opened, so a refetch
    // in between does not change which invoice is acted on.
    Datum customerInvoice = selectedCustomerInvoice;
    // A progress dialog is shown for the length of the request and dismissed in both callbacks.
    MyCustomDialog mCDLoading = MyCustomDialog
        .Builder(CustomerInvoiceActivity.this)
        .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
        .title("Please Wait")
        .body("Referring back customer invoice...")
        .build();
    mCDLoading.show();
    // The request is sent once; success refetches the list, shows a toast and closes the details
    // dialog, while any failure leaves the dialog open with an error shown.
    SPURService.getApiService().referBackCustomerInvoice(customerInvoice.getDocumentAutoID()).enqueue(new Callback<ReferBackCustomerInvoiceResponse>() {
      @Override
      public void onResponse(Call<ReferBackCustomerInvoiceResponse> call, Response<ReferBackCustomerInvoiceResponse> response) {
        mCDLoading.dismiss();
        if (response.isSuccessful()) {
          if (response.body().getSuccess()) {
            fetchCustomerInvoiceHistory(false);
            Toast.makeText(CustomerInvoiceActivity.this, "Customer Invoice Referred Back", Toast.LENGTH_SHORT).show();
            // dismissAllowingStateLoss lets the dialog close even if the reply arrives after the
            // activity state was saved.
            customerInvoiceDetailsDialogFragment.dismissAllowingStateLoss();
          } else {
            MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", response.body().getMessage());
            Timber.d(response.body().getMessage());
          }
        } else {
          MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
          Timber.d(ErrorUtils.parseError(response).getMessage());
        }
      }

      @Override
      public void onFailure(Call<ReferBackCustomerInvoiceResponse> call, Throwable t) {
        mCDLoading.dismiss();
        // Only the localized message of the failure is shown and logged.
        MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
        Timber.d(t.getLocalizedMessage());
      }
    });
  }

  private void deleteCustomerInvoice(int position, CustomerInvoiceDetailsDialogFragment customerInvoiceDetailsDialogFragment) {
    // Same flow as refer back: the document ID is read from the invoice recorded for the dialog.
    Datum customerInvoice = selectedCustomerInvoice;
    // Same modal progress dialog as refer back, with its own message.
    MyCustomDialog mCDLoading = MyCustomDialog
        .Builder(CustomerInvoiceActivity.this)
        .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
        .title("Please Wait")
        .body("Deleting customer invoice...")
        .build();
    mCDLoading.show();
    // Delete by document ID of the recorded invoice; on success the list is refetched, so the row
    // leaves or changes state depending on the active filter.
    SPURService.getApiService().deleteCustomerInvoice(customerInvoice.getDocumentAutoID()).enqueue(new Callback<DeleteCustomerInvoiceResponse>() {
      @Override
      public void onResponse(Call<DeleteCustomerInvoiceResponse> call, Response<DeleteCustomerInvoiceResponse> response) {
        mCDLoading.dismiss();
        if (response.isSuccessful()) {
          if (response.body().getSuccess()) {
            fetchCustomerInvoiceHistory(false);
            Toast.makeText(CustomerInvoiceActivity.this, "Customer Invoice Deleted", Toast.LENGTH_SHORT).show();
            // Closing the details dialog only after success lets the user retry from it when the
            // request fails.
            customerInvoiceDetailsDialogFragment.dismissAllowingStateLoss();
          } else {
            MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", response.body().getMessage());
            Timber.d(response.body().getMessage());
          }
        } else {
          MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
          Timber.d(ErrorUtils.parseError(response).getMessage());
        }
      }

      @Override
      public void onFailure(Call<DeleteCustomerInvoiceResponse> call, Throwable t) {
        mCDLoading.dismiss();
        // Network or conversion failures close the progress dialog and show the error, leaving the
        // details dialog as it was.
        MyCustomDialog.simpleErrorDialog(CustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
        Timber.d(t.getLocalizedMessage());
      }
    });
  }
}
