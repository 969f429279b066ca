/*
 * Lets the user turn a supplier invoice, passed in as JSON, into a payment voucher. onCreate
 * parses the invoice and then fetches the dropdown data (banks, supplier banks, cheque policy,
 * balance) from the server. Only after that fetch succeeds does setUI fill the pickers and fade in
 * the form, so formData is null until then. Picking a bank or a payment type shows or hides the
 * cheque and transfer fields. Save runs validateForm and asks for confirmation;
 * createPaymentVoucher then reads the same fields back and posts them. A load failure closes the
 * screen, while a save failure leaves it open with an error dialog.
 */
package com.garnolor.spurerp.documents.supplier_invoice.create_payment_voucher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.Bank;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.PVFormDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.save_pv.SavePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Data;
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

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CreatePaymentVoucherActivity extends AppCompatActivity {
    /**
     * Intent extra key. Its value must be the invoice details serialized as JSON, which
     * handleIntentExtras parses into Data.
     */
    public static final String TAG_BSI_DETAILS = "bsiDetails";

    /**
     * Fragment tag shared by both date pickers, since only one of them is shown at a time.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";

    /**
     * Voucher transaction date. It starts at today, is replaced by showDatePicker and is sent as
     * dd-MM-yyyy.
     */
    private LocalDate date;
    /**
     * Cheque date. It starts at today, is changed by showChequeDatePicker and is sent as
     * postedDate even when the payment is not a cheque.
     */
    private LocalDate chequeDate;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.llContents)
    LinearLayout llContents;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.llPVForm)
    LinearLayout llPVForm;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.tietReferenceNo)
    TextInputEditText tietReferenceNo;
    @BindView(R.id.actvBankOrCash)
    AutoCompleteTextView actvBankOrCash;
    @BindView(R.id.tilPaymentType)
    TextInputLayout tilPaymentType;
    @BindView(R.id.actvPaymentType)
    AutoCompleteTextView actvPaymentType;
    @BindView(R.id.tilSupplierBank)
    TextInputLayout tilSupplierBank;
    @BindView(R.id.actvSupplierBank)
    AutoCompleteTextView actvSupplierBank;
    @BindView(R.id.tilChequeNumber)
    TextInputLayout tilChequeNumber;
    @BindView(R.id.actvChequeNumber)
    AutoCompleteTextView actvChequeNumber;
    @BindView(R.id.tilChequeDate)
    TextInputLayout tilChequeDate;
    @BindView(R.id.actvChequeDate)
    AutoCompleteTextView actvChequeDate;
    @BindView(R.id.cbPayeeOnly)
    CheckBox cbPayeeOnly;
    @BindView(R.id.tietMemo)
    TextInputEditText tietMemo;
    @BindView(R.id.btnSave)
    MaterialButton btnSave;
    @BindView(R.id.tilChequeNumberInput)
    TextInputLayout tilChequeNumberInput;
    @BindView(R.id.tietChequeNumber)
    TextInputEditText tietChequeNumber;

    /**
     * The order of these entries matters: createPaymentVoucher sends position plus one as the type
     * code. Matching against "cheque" is case-insensitive.
     */
    private List<String> payTypes = new ArrayList<>(Arrays.asList("Cheque", "Bank Transfer"));

    /**
     * Invoice being paid. It is set from the intent extra before any network call.
     */
    private Data bsiDetails;
    /**
     * Server form data. It stays null until fetchCreatePVFormData succeeds; the listeners that
     * read it can only fire once the form is visible.
     */
    private com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.Data formData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_payment_voucher);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Create Payment Voucher");

        // Both dates default to today so that setUI and the pickers have a starting value.
        date = chequeDate = LocalDate.now();
        // Kept hidden until setUI fades it in, so no picker that reads formData can be used before
        // formData arrives.
        llContents.setVisibility(View.GONE);

        // handleIntentExtras may call finish, and otherwise starts the asynchronous fetch. The
        // listeners attached next only fire once the form is shown.
        handleIntentExtras();
        setOnClickListeners();
        setOnItemClickListeners();
    }

    /**
     * Wires the dropdown selections. Picking a bank whose isCash is 1 hides every payment-type and
     * cheque field. Picking a non-cash bank shows the payment-type field, restores the fields of
     * any type already chosen and reloads the cheque-number picker from that bank's cheques.
     */
    private void setOnItemClickListeners() {
        actvBankOrCash.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvBankOrCash);
            // i is the adapter position, used directly as the index into formData.getBank(), so
            // the picker must list the banks in the same order.
            if (formData.getBank().get(i).getIsCash() == 1) {
                MyViewAnimator.FadeOut(tilPaymentType, 0);
                MyViewAnimator.FadeOut(tilSupplierBank, 0);
                MyViewAnimator.FadeOut(tilChequeNumber, 0);
                MyViewAnimator.FadeOut(tilChequeNumberInput, 0);
                MyViewAnimator.FadeOut(tilChequeDate, 0);
                MyViewAnimator.FadeOut(cbPayeeOnly, 0);
            } else {
                MyViewAnimator.FadeIn(tilPaymentType, 0);

                // Re-applies an earlier choice. For example, going from a cash account back to a
                // bank with "Cheque" still in the field shows the cheque fields again. -1 means no
                // type is chosen yet, so those fields stay hidden.
                int payTypeSelectionPosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
                if (payTypeSelectionPosition != -1) {
                    setPaymentTypeViewsVisibility(payTypeSelectionPosition);
                }

                // Cleared because cheque numbers belong to the previously chosen bank and would
                // not match the new list.
                actvChequeNumber.setText("");
                MyCommonUtils.initPicker(this, formData.getBank().get(i).getChequeDetails().getDetail(), actvChequeNumber);
            }
        });


        actvSupplierBank.setOnItemClickListener((adapterView, view, i, l) -> MyCommonUtils.hideTextInputLayoutError(actvSupplierBank));

        actvPaymentType.setOnItemClickListener((adapterView, view, i, l) -> {
            MyCommonUtils.hideTextInputLayoutError(actvPaymentType);
            setPaymentTypeViewsVisibility(i);
        });

        actvChequeNumber.setOnItemClickListener((adapterView, view, i, l) -> MyCommonUtils.hideTextInputLayoutError(actvChequeNumber));
    }

    /**
     * Shows the fields for payTypes[i]. For "Cheque" it hides the supplier bank and shows the
     * cheque date and payee-only box. It also shows either the free-text cheque number (policy 0)
     * or the registered-cheque picker (any other policy). For "Bank Transfer" it shows only the
     * supplier bank.
     */
    private void setPaymentTypeViewsVisibility(int i) {
        if (payTypes.get(i).equalsIgnoreCase("cheque")) {
            MyViewAnimator.FadeOut(tilSupplierBank, 0);
            MyViewAnimator.FadeIn((formData.getChequeRegistryPolicy() == 0) ? tilChequeNumberInput : tilChequeNumber, 0);
            MyViewAnimator.FadeIn(tilChequeDate, 0);
            MyViewAnimator.FadeIn(cbPayeeOnly, 0);
        } else {
            MyViewAnimator.FadeIn(tilSupplierBank, 0);
            MyViewAnimator.FadeOut(tilChequeNumber, 0);
            MyViewAnimator.FadeOut(tilChequeNumberInput, 0);
            MyViewAnimator.FadeOut(tilChequeDate, 0);
            MyViewAnimator.FadeOut(cbPayeeOnly, 0);
        }
    }

    /**
     * Save opens the confirmation only when validateForm passes, and only "Yes" sends the request.
     */
    private void setOnClickListeners() {
        actvDate.setOnClickListener(view -> showDatePicker());
        actvChequeDate.setOnClickListener(view -> showChequeDatePicker());

        btnSave.setOnClickListener(view -> {
            if (validateForm()) {
                MyCustomDialog.Builder(this)
                        .title("Confirm Save")
                        .body("Are you sure you want to create this document?")
                        .negativeText("No")
                        .positiveText("Yes")
                        .onPositiveClicked(view1 -> createPaymentVoucher())
                        .show();
            }
        });
    }

    /**
     * Builds the request from the current field text. Each position is found by matching the
     * visible text against its list, and text that matches nothing gives -1. Fields that do not
     * apply are sent as -1 or empty: for a cash bank, supplierBankAccountID and
     * chequeRegisterDetailID are -1 and chequeRegisterNo is "". The bank lookup uses its position
     * unchecked, relying on validateForm having passed.
     */
    private void createPaymentVoucher() {
        int supplierInvoiceAutoID = bsiDetails.getInvoiceAutoID();
        String transactionDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        String pvDocRef = tietReferenceNo.getText().toString();

        int selectedBankOrCashPosition = MyCommonUtils.getSelectionPosition(formData.getBank(), actvBankOrCash.getText().toString());
        int selectedPayTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());

        Bank bank = formData.getBank().get(selectedBankOrCashPosition);
        int companyBankAccountID = bank.getGLAutoID();
        // Payment type codes are 1-based positions in payTypes: "Cheque" sends 1 and "Bank
        // Transfer" sends 2. A cash account sends 0, whatever type was picked earlier.
        int paymentType = (bank.getIsCash() == 1) ? 0 : selectedPayTypePosition + 1;
        // paymentType is tested first, so for a cash bank payTypes is never indexed with a
        // position that may be -1.
        boolean isCheque = paymentType != 0 && payTypes.get(selectedPayTypePosition).equalsIgnoreCase("cheque");

        int selectedSupplierBankPosition = MyCommonUtils.getSelectionPosition(formData.getSupplierBanks(), actvSupplierBank.getText().toString());
        // Sent only for a non-cash Bank Transfer. A cheque payment sends -1 even if a supplier
        // bank was chosen earlier.
        int supplierBankAccountID = (selectedSupplierBankPosition != -1 && paymentType != 0 && !isCheque) ? formData.getSupplierBanks().get(selectedSupplierBankPosition).getSupplierBankMasterID() : -1;

        // Always formatted and sent, even for cash or transfer payments.
        String postedDate = chequeDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

        int selectedChequePosition = MyCommonUtils.getSelectionPosition(bank.getChequeDetails().getDetail(), actvChequeNumber.getText().toString());
        int chequeRegisterDetailID = -1;
        String chequeRegisterNo = "";
        // Policy 0 means the cheque number is typed freely and sent with detail ID -1. Otherwise
        // the chosen registered cheque supplies both its detail ID and its number as text.
        if (isCheque && formData.getChequeRegistryPolicy() == 0) {
            chequeRegisterNo = tietChequeNumber.getText().toString();
        } else if (isCheque) {
            if (selectedChequePosition != -1) {
                chequeRegisterDetailID = bank.getChequeDetails().getDetail().get(selectedChequePosition).getChequeRegisterDetailID();
                chequeRegisterNo = String.valueOf(bank.getChequeDetails().getDetail().get(selectedChequePosition).getChequeNo());
            }
        }

        // Gives 1 only for a cheque with the box ticked. A box left ticked from an earlier cheque
        // choice sends 0 once the type changes.
        int isPayeeOnly = (isCheque && cbPayeeOnly.isChecked()) ? 1 : 0;
        String comments = tietMemo.getText().toString();

        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Creating payment voucher...")
                .build();
        mcdLoading.show();
        // Both callbacks dismiss the progress dialog, so it closes on every outcome.
        Call<SavePaymentVoucherResponse> savePaymentVoucherRequest = SPURService.getApiService().createPaymentVoucherFromBSI(supplierInvoiceAutoID, transactionDate, pvDocRef, companyBankAccountID, paymentType, supplierBankAccountID, postedDate, chequeRegisterDetailID, chequeRegisterNo, isPayeeOnly, comments);
        savePaymentVoucherRequest.enqueue(new Callback<SavePaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<SavePaymentVoucherResponse> call, Response<SavePaymentVoucherResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    // A failure reported by the server still arrives as a successful HTTP
                    // response. Its message is shown and the screen stays open for another try. On
                    // success, finish runs only after OK is pressed.
                    if (response.body().getSuccess()) {
                        MyCustomDialog.Builder(CreatePaymentVoucherActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Payment voucher created successfully")
                                .positiveText("OK")
                                .onPositiveClicked(view -> finish())
                                .show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(CreatePaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For a non-2xx response, the message comes from the parsed error body.
                    MyCustomDialog.simpleErrorDialog(CreatePaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<SavePaymentVoucherResponse> call, Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(CreatePaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * Checks fields in the order the form is filled and stops at the first problem, marking that
     * field. A cash bank skips the payment-type checks. The invoice balance is checked last and
     * reported in a dialog rather than on a field.
     */
    private boolean validateForm() {
        int selectedBankOrCashPosition = MyCommonUtils.getSelectionPosition(formData.getBank(), actvBankOrCash.getText().toString());
        if (selectedBankOrCashPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvBankOrCash, "Please select a payment mode");
            return false;
        }

        Bank bank = formData.getBank().get(selectedBankOrCashPosition);
        if (bank.getIsCash() == 0) {
            int selectedPayTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
            if (selectedPayTypePosition == -1) {
                MyCommonUtils.showTextInputLayoutError(actvPaymentType, "Please select a payment type");
                return false;
            }

            if (payTypes.get(selectedPayTypePosition).equalsIgnoreCase("cheque")) {
                if (formData.getChequeRegistryPolicy() == 0) {
                    if (tietChequeNumber.getText() == null || tietChequeNumber.getText().toString().length() == 0) {
                        MyCommonUtils.showTextInputLayoutError(tietChequeNumber, "Please enter a cheque number");
                        return false;
                    }
                } else {
                    int selectedChequeNoPosition = MyCommonUtils.getSelectionPosition(bank.getChequeDetails().getDetail(), actvChequeNumber.getText().toString());
                    if (selectedChequeNoPosition == -1) {
                        MyCommonUtils.showTextInputLayoutError(actvChequeNumber, "Please select a cheque number");
                        return false;
                    }
                }
            } else {
                int selectedSupplierBankPosition = MyCommonUtils.getSelectionPosition(formData.getSupplierBanks(), actvSupplierBank.getText().toString());
                if (selectedSupplierBankPosition == -1) {
                    MyCommonUtils.showTextInputLayoutError(actvSupplierBank, "Please select a supplier bank");
                    return false;
                }
            }
        }

        // Exact comparison with zero: any non-zero balance passes.
        if (formData.getInvoiceBalance() == 0) {
            MyCustomDialog.simpleErrorDialog(this, "Error", "Cannot create payment voucher for zero invoice balance");
            return false;
        }

        return true;
    }

    /**
     * Opens a picker preset to the current cheque date, with today highlighted and no minimum
     * date. A pick updates both chequeDate and the field text.
     */
    private void showChequeDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePicker, year, month, day) -> {
            //note that month index starts from 0 and LocalDate's starts from 1
            chequeDate = LocalDate.of(year, month + 1, day);
            // Joins day, 1-based month and year as d/M/yyyy, then reformats that to dd MMM yyyy
            // for display.
            actvChequeDate.setText(DisplayUtils.getFormattedDateString(day + "/" + (month + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        }, chequeDate.getYear(), chequeDate.getMonthValue() - 1, chequeDate.getDayOfMonth());
        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Works like the cheque picker but sets a minimum date equal to the invoice's document date,
     * so the voucher cannot be dated before the invoice.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePicker, year, month, day) -> {
            //note that month index starts from 0 and LocalDate's starts from 1
            date = LocalDate.of(year, month + 1, day);
            actvDate.setText(DisplayUtils.getFormattedDateString(day + "/" + (month + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        }, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});

        // The document date's string form must be yyyy-MM-dd; any other form makes parse throw
        // DateTimeParseException.
        LocalDate mIDate = LocalDate.parse(bsiDetails.getDocumentDate().toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        Calendar mICal = Calendar.getInstance();
        // Calendar months are 0-based while LocalDate months are 1-based, hence the subtraction.
        mICal.set(mIDate.getYear(), mIDate.getMonthValue() - 1, mIDate.getDayOfMonth());
        datePickerDialog.setMinDate(mICal);

        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Without the extra there is no invoice to pay, so the screen closes at once. With it, the
     * toolbar subtitle shows the invoice code and the form-data fetch starts.
     */
    private void handleIntentExtras() {
        if (getIntent().hasExtra(TAG_BSI_DETAILS)) {
            bsiDetails = new Gson().fromJson(getIntent().getStringExtra(TAG_BSI_DETAILS), Data.class);
            toolbar.setSubtitle(bsiDetails.getBsiCode());
            fetchCreatePVFormData();
        } else {
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    /**
     * Loads the dropdown data for this invoice. The form cannot work without it, so any failure
     * shows a toast and closes the screen. On success it stores formData and calls setUI.
     */
    private void fetchCreatePVFormData() {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching details...")
                .build();
        mcdLoading.show();
        Call<PVFormDropsDataResponse> getPVFormDataRequest = SPURService.getApiService().getPVFormDropsDataForSupplierInvoice(bsiDetails.getInvoiceAutoID());
        getPVFormDataRequest.enqueue(new Callback<PVFormDropsDataResponse>() {
            @Override
            public void onResponse(Call<PVFormDropsDataResponse> call, Response<PVFormDropsDataResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // Must be assigned before setUI, which reads formData throughout.
                        formData = response.body().getData();
                        setUI();
                    } else {
                        Toast.makeText(CreatePaymentVoucherActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Timber.d(response.body().getMessage());
                        finish();
                    }
                } else {
                    Toast.makeText(CreatePaymentVoucherActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<PVFormDropsDataResponse> call, Throwable t) {
                mcdLoading.dismiss();
                Toast.makeText(CreatePaymentVoucherActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                Timber.d(t);
                finish();
            }
        });
    }

    /**
     * Fills the form from formData and bsiDetails. It shows the balance in the invoice currency,
     * sets both dates, and defaults the reference to the invoice code. The cheque-number picker is
     * not filled here; it is filled only when a non-cash bank is picked.
     */
    private void setUI() {
        txtBalance.setText(DisplayUtils.getFormattedPriceString(formData.getInvoiceBalance(), formData.getCurrency().getCurrencyCode(), formData.getCurrency().getCurrencyDecimalPlaces()));

        actvDate.setText(DisplayUtils.getFormattedDateString(date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvChequeDate.setText(DisplayUtils.getFormattedDateString(chequeDate.getDayOfMonth() + "/" + chequeDate.getMonthValue() + "/" + chequeDate.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        tietReferenceNo.setText(bsiDetails.getBsiCode());

        // Uses plain setVisibility rather than fades because the form is still hidden. The
        // selection listeners reveal these fields later.
        tilPaymentType.setVisibility(View.GONE);
        tilSupplierBank.setVisibility(View.GONE);
        tilChequeNumber.setVisibility(View.GONE);
        tilChequeNumberInput.setVisibility(View.GONE);
        tilChequeDate.setVisibility(View.GONE);
        cbPayeeOnly.setVisibility(View.GONE);

        MyCommonUtils.initPicker(this, formData.getBank(), actvBankOrCash);
        MyCommonUtils.initPicker(this, payTypes, actvPaymentType);
        MyCommonUtils.initPicker(this, formData.getSupplierBanks(), actvSupplierBank);
        MyCommonUtils.setErrorClearingTextWatcher(tietChequeNumber);

        MyViewAnimator.FadeIn(llContents);
    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
