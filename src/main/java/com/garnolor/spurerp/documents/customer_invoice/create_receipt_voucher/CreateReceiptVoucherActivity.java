/*
 * Collects the details of a receipt voucher for one customer invoice and sends them to the server.
 * onCreate decodes the invoice from the cinvDetails JSON extra and then fetches dropdown values.
 * Only when those arrive does setUI fill the form and fade it in, so formData is set before Save
 * can be pressed. Saving validates the form, asks for confirmation, then posts the invoice id,
 * voucher date, reference, chosen bank or cash GL id and cheque fields, and closes the screen
 * after the success dialog. Both dates start at today, and the voucher date can't be picked
 * earlier than the invoice date.
 */
package com.garnolor.spurerp.documents.customer_invoice.create_receipt_voucher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.HeaderDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.create_rv_from_cinv.SaveReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Data;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CreateReceiptVoucherActivity extends AppCompatActivity {
  public static final String TAG_CINV_DETAILS = "cinvDetails";
  private static final String TAG_DATE_PICKER_DIALOG = "datePicker";

  /**
   * The invoice being paid, decoded from the intent extra; its id, balance, code, currency and
   * invoice date are read later.
   */
  private Data cinvDetails;
  /**
   * Dropdown data from the server, null until that fetch succeeds; its bank list feeds the picker
   * and maps the chosen label back to a GL id.
   */
  private com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Data formData;

  /**
   * Kept apart from the text fields, which show a display format; these values are sent as
   * dd-MM-yyyy.
   */
  private LocalDate date;
  private LocalDate chequeDate;

  @BindView(R.id.toolbar)
  MaterialToolbar toolbar;
  @BindView(R.id.llContents)
  LinearLayout llContents;
  @BindView(R.id.txtBalance)
  TextView txtBalance;
  @BindView(R.id.actvDate)
  AutoCompleteTextView actvDate;
  @BindView(R.id.tietReferenceNo)
  TextInputEditText tietReferenceNo;
  @BindView(R.id.actvBankOrCash)
  AutoCompleteTextView actvBankOrCash;
  @BindView(R.id.tilChequeNumber)
  TextInputLayout tilChequeNumber;
  @BindView(R.id.tietChequeNumber)
  TextInputEditText tietChequeNumber;
  @BindView(R.id.tilChequeDate)
  TextInputLayout tilChequeDate;
  @BindView(R.id.actvChequeDate)
  AutoCompleteTextView actvChequeDate;
  @BindView(R.id.btnSave)
  MaterialButton btnSave;
  @BindView(R.id.llPVForm)
  LinearLayout llPVForm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_receipt_voucher);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here because setSupportActionBar was just called with the
    // toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setTitle("Create Receipt Voucher");
    // Both dates default to today, and setUI writes them into their fields once the data is
    // loaded.
    date = chequeDate = LocalDate.now();

    // Kept hidden until the dropdown fetch succeeds, so nothing can be entered or saved while
    // formData is still null.
    llContents.setVisibility(View.GONE);

    // handleIntentExtras either finishes the activity or starts the fetch that later calls setUI;
    // the listeners are attached right away, while the content is still hidden.
    handleIntentExtras();
    setOnClickListeners();
    setOnItemClickListeners();
  }

  private void setOnItemClickListeners() {
    // Picking an option clears the error that validateForm sets on this field.
    actvBankOrCash.setOnItemClickListener((adapterView, view, i, l) ->
        MyCommonUtils.hideTextInputLayoutError(actvBankOrCash));
  }

  private void setOnClickListeners() {
    actvDate.setOnClickListener(view -> showDatePicker());
    actvChequeDate.setOnClickListener(view -> showChequeDatePicker());
    // Validation runs before the dialog opens, and the request starts only if Yes is tapped.
    btnSave.setOnClickListener(view -> {
      if (validateForm()) {
        MyCustomDialog.Builder(this)
            .title("Confirm Save")
            .body("Are you sure you want to create this document?")
            .negativeText("No")
            .positiveText("Yes")
            .onPositiveClicked(v -> createReceiptVoucher())
            .show();

      }
    });
  }

  private void createReceiptVoucher() {
    // Every value below is read at the moment Yes is tapped, not when validation ran.
    int cinvAutoIdRemote = cinvDetails.getDocumentAutoID();
    String dateRemote = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    String referenceNoRemote = tietReferenceNo.getText().toString();
    // Maps the shown label back to its index in the bank list; validateForm has already turned
    // away the -1 no-match case.
    int bankOrCashPosition = MyCommonUtils.getSelectionPosition(formData.getBank(), actvBankOrCash.getText().toString());
    // The server receives the option's GL id, not its label.
    int bankOrCashGlAutoIdRemote = formData.getBank().get(bankOrCashPosition).getGLAutoID();
    String chequeNumberRemote = tietChequeNumber.getText().toString();
    // The cheque date is sent in every request, even when no cheque number is filled in.
    String chequeDateRemote = chequeDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
        .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
        .title("Please Wait")
        .body("Creating receipt voucher...")
        .build();
    mcdLoading.show();


    SPURService.getApiService()
        .createReceiptVoucherFromCINV(cinvAutoIdRemote, dateRemote, referenceNoRemote, bankOrCashGlAutoIdRemote, chequeDateRemote, chequeNumberRemote)
        .enqueue(new Callback<SaveReceiptVoucherResponse>() {
          @Override
          public void onResponse(Call<SaveReceiptVoucherResponse> call, Response<SaveReceiptVoucherResponse> response) {
            // Both callbacks dismiss the progress dialog first, so it never stays over a result.
            mcdLoading.dismiss();

            if (response.isSuccessful()) {

              // A successful HTTP reply can still report failure in its body, and that body's
              // message is shown to the user.
              if (response.body().getSuccess()) {
                // The screen closes only after OK is tapped, so the user sees the confirmation
                // first.
                MyCustomDialog.Builder(CreateReceiptVoucherActivity.this)
                    .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                    .title("Success")
                    .body("Receipt voucher created successfully")
                    .positiveText("OK")
                    .onPositiveClicked(view -> finish())
                    .show();

              } else {
                MyCustomDialog.simpleErrorDialog(
                    CreateReceiptVoucherActivity.this,
                    "Error",
                    response.body().getMessage()
                );
                Timber.d(response.body().getMessage());
              }

            } else {
              // For non-2xx replies, ErrorUtils parses the error body to produce the message for
              // the dialog and the log.
              MyCustomDialog.simpleErrorDialog(
                  CreateReceiptVoucherActivity.this,
                  "Error",
                  ErrorUtils.parseError(response).getMessage()
              );
              Timber.d(ErrorUtils.parseError(response).getMessage());
            }
          }

          @Override
          public void onFailure(Call<SaveReceiptVoucherResponse> call, Throwable t) {
            mcdLoading.dismiss();

            // Transport failures show a generic message; the throwable itself goes only to the
            // log.
            MyCustomDialog.simpleErrorDialog(
                CreateReceiptVoucherActivity.this,
                "Error",
                "Something went wrong, Please try again"
            );
            Timber.d(t);
          }
        });
  }

  private boolean validateForm() {
    // The picker text is matched against the same bank list that initPicker filled; -1 means no
    // option matched.
    int paymentModePosition = MyCommonUtils.getSelectionPosition(formData.getBank(), actvBankOrCash.getText().toString());
    if (paymentModePosition == -1) {
      MyCommonUtils.showTextInputLayoutError(actvBankOrCash, "Please select a payment mode");
      return false;
    }

    // Only a balance of exactly zero blocks saving; any other value passes.
    if (cinvDetails.getInvoiceBalance() == 0) {
      MyCustomDialog.simpleErrorDialog(this, "Error", "Cannot create receipt voucher for zero invoice balance");
      return false;
    }

    return true;
  }

  private void showChequeDatePicker() {
    // Opens on the current cheque date and, unlike the voucher date, has no minimum.
    DatePickerDialog datePickerDialogFragment = DatePickerDialog.newInstance(
        (monthView, year, monthOfYear, dayOfMonth) -> {
          // The picker's month is 0-based, so 1 is added for LocalDate: monthOfYear 0 becomes
          // month 1.
          chequeDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
          // Builds d/M/yyyy text from the picked values and reformats it to dd MMM yyyy for
          // display.
          actvChequeDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        },
        chequeDate.getYear(),
        chequeDate.getMonthValue() - 1,
        chequeDate.getDayOfMonth()
    );
    // Highlights today in the picker.
    Calendar[] highlightedDays = new Calendar[]{Calendar.getInstance()};
    datePickerDialogFragment.setHighlightedDays(highlightedDays);

    // Both pickers use the same fragment tag.
    datePickerDialogFragment.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
  }

  private void showDatePicker() {
    DatePickerDialog datePickerDialogFragment = DatePickerDialog.newInstance(
        (monthView, year, monthOfYear, dayOfMonth) -> {
          // Stores the picked voucher date; it is formatted as dd-MM-yyyy only when the request is
          // built.
          date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
          actvDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        },
        date.getYear(),
        date.getMonthValue() - 1,
        date.getDayOfMonth()
    );
    Calendar[] highlightedDays = new Calendar[]{Calendar.getInstance()};
    datePickerDialogFragment.setHighlightedDays(highlightedDays);
    // The voucher date cannot be earlier than the invoice date
    LocalDate minDate = LocalDate.parse(cinvDetails.getInvoiceDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    // The invoice date must be dd-MM-yyyy; the parse above throws on any other shape. Calendar
    // months are 0-based, hence the -1 below.
    Calendar minDateCalendar = Calendar.getInstance();
    minDateCalendar.set(minDate.getYear(), minDate.getMonthValue() - 1, minDate.getDayOfMonth());
    // Days before the invoice date are disabled in the picker.
    datePickerDialogFragment.setMinDate(minDateCalendar);

    datePickerDialogFragment.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
  }

  private void handleIntentExtras() {
    // Without the extra the screen logs and closes, because every later step reads cinvDetails.
    if (getIntent().hasExtra(TAG_CINV_DETAILS)) {
      // The extra carries the invoice Data as a JSON string, which Gson decodes.
      cinvDetails = new Gson().fromJson(getIntent().getStringExtra(TAG_CINV_DETAILS), Data.class);
      toolbar.setSubtitle(cinvDetails.getInvoiceCode());

      // Started only after cinvDetails is set, because setUI reads it when the reply arrives.
      fetchHeaderDropsData();
    } else {
      Timber.d("Not all required intent extras received.");
      finish();
    }
  }

  private void fetchHeaderDropsData() {
    MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
        .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
        .title("Please Wait")
        .body("Fetching details...")
        .build();
    mcdLoading.show();

    // Calls the supplierInvoice header dropdown endpoint; only its bank list is used on this
    // screen.
    SPURService.getApiService()
        .supplierInvoiceHeaderDropdownValues()
        .enqueue(new Callback<HeaderDropdownValuesResponse>() {
          @Override
          public void onResponse(Call<HeaderDropdownValuesResponse> call, Response<HeaderDropdownValuesResponse> response) {
            mcdLoading.dismiss();

            if (response.isSuccessful()) {
              // Any unsuccessful outcome closes the screen, because the form can't be completed
              // without the bank options.
              if (response.body().getSuccess()) {
                formData = response.body().getData();
                setUI();
              } else {
                Toast.makeText(CreateReceiptVoucherActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                Timber.d(response.body().getMessage());
                finish();
              }
            } else {
              Toast.makeText(CreateReceiptVoucherActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
              Timber.d(ErrorUtils.parseError(response).getMessage());
              finish();
            }
          }

          @Override
          public void onFailure(Call<HeaderDropdownValuesResponse> call, Throwable t) {
            // A network failure dismisses the dialog and closes the screen, as the form can't be
            // filled without bank options.
            mcdLoading.dismiss();
            Toast.makeText(CreateReceiptVoucherActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            Timber.d(t);
            finish();
          }
        });

  }

  private void setUI() {
    // The balance uses the invoice currency's code and decimal count. Without a currency, the raw
    // number is shown as plain text.
    if (cinvDetails.getCurrency() != null) {
      txtBalance.setText(DisplayUtils.getFormattedPriceString(
          cinvDetails.getInvoiceBalance(),
          cinvDetails.getCurrency().getCode(),
          cinvDetails.getCurrency().getDecimals()
      ));
    } else {
      txtBalance.setText(String.valueOf(cinvDetails.getInvoiceBalance()));
    }

    // The date is built as d/M/yyyy text so it goes through the same formatter the pickers use.
    actvDate.setText(DisplayUtils.getFormattedDateString(date.getDayOfMonth() + "/" +
            date.getMonthValue() + "/" +
            date.getYear(),
        "d/M/yyyy", "dd MMM yyyy"
    ));

    actvChequeDate.setText(DisplayUtils.getFormattedDateString(chequeDate.getDayOfMonth() + "/" +
            chequeDate.getMonthValue() + "/" +
            chequeDate.getYear(),
        "d/M/yyyy", "dd MMM yyyy"
    ));

    // The reference defaults to the invoice code and can still be edited before saving.
    tietReferenceNo.setText(cinvDetails.getInvoiceCode());

    // Fills the bank or cash dropdown from the same list that validateForm and
    // createReceiptVoucher later search.
    MyCommonUtils.initPicker(this, formData.getBank(), actvBankOrCash);

    MyCommonUtils.setErrorClearingTextWatcher(tietChequeNumber);

    // The content appears only here, once both the invoice and the dropdown data are in place.
    MyViewAnimator.FadeIn(llContents);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's up arrow acts like Back; the parent's handler still runs afterwards for
        // every item.
        onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
