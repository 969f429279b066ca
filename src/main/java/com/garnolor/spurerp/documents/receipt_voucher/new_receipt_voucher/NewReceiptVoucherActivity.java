/*
 * Drives a receipt voucher form that either creates a new voucher or edits one passed in as JSON,
 * and sends every change to the server through the API service. On start, two requests run in
 * parallel: one loads the header dropdown lists (segments, currencies, banks, customers) and one
 * loads the detail dropdown lists that the add-detail dialogs need. Only when the header lists
 * arrive does setUI fill the fields and build the item and tax adapters. Saving posts the header:
 * a create returns the id kept in masterId, which reveals the detail, attachment and confirm
 * sections, and later saves become updates. Item and tax details come back through dialog-fragment
 * callbacks into lists shared with their adapters, and each change runs updateTotalValues to
 * redraw the totals in the selected currency. Confirm checks the header and the item count, calls
 * the confirm endpoint and closes the screen on success.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.attachments.AttachmentsAdapter;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.DetailsDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.confirm_receipt_voucher.ConfirmReceiptVoucherResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.create_receipt_voucher.CreateReceiptVoucherHeaderResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_receipt_voucher_detail.DeleteReceiptVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.delete_tax_detail.DeleteTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Currency;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.RVHeaderDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Segment;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.AddonTax;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail.ItemDetail;
import com.garnolor.spurerp.models.payloads.documents.receipt_voucher.tax_detail.TaxDetail;
import com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NewReceiptVoucherActivity extends AppCompatActivity implements AttachmentsAdapter.OnAttachmentClickedListener, AttachmentsAdapter.OnPopUpMenuItemsClickedListener, AddTaxDetailDialogFragment.OnTaxDetailAddedListener, AddRVItemDetailDialogFragment.OnItemDetailAddedListener, ItemDetailsAdapter.OnPopUpMenuItemsClickedListener, TaxDetailsAdapter.OnPopUpMenuItemsClickedListener {

    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Intent extra key: a true boolean under this key switches the form to edit mode and makes
     * onCreate read the voucher JSON.
     */
    public static final String TAG_EDIT_MODE = "editMode";
    /**
     * Intent extra key for the voucher details as a JSON string, which handleIntentExtras parses
     * with Gson.
     */
    public static final String TAG_RV_DETAILS = "rvDetails";
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Both the item dialog and the tax dialog use this tag, so the findFragmentByTag checks allow
     * only one of either dialog to be open at a time.
     */
    private static final String TAG_ADD_DETAIL_DIALOG = "addDetailDialog";
    @BindView(R.id.llRVStep1)
    LinearLayout llRVStep1;
    @BindView(R.id.actvVoucherType)
    AutoCompleteTextView actvVoucherType;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.llRVStep2)
    LinearLayout llRVStep2;
    @BindView(R.id.tietCustomerName)
    TextInputEditText tietCustomerName;
    @BindView(R.id.actvCustomer)
    AutoCompleteTextView actvCustomer;
    @BindView(R.id.actvReceiptCurrency)
    AutoCompleteTextView actvReceiptCurrency;
    @BindView(R.id.actvBankOrCash)
    AutoCompleteTextView actvBankOrCash;
    @BindView(R.id.actvPaymentType)
    AutoCompleteTextView actvPaymentType;
    @BindView(R.id.tietReferenceNo)
    TextInputEditText tietReferenceNo;
    @BindView(R.id.tietBankTransferDetails)
    TextInputEditText tietBankTransferDetails;
    @BindView(R.id.tietChequeNumber)
    TextInputEditText tietChequeNumber;
    @BindView(R.id.actvChequeDate)
    AutoCompleteTextView actvChequeDate;
    @BindView(R.id.rvRVAttachments)
    RecyclerView rvRVAttachments;
    @BindView(R.id.btnAddRVAttachment)
    MaterialButton btnAddRVAttachment;
    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.rvRVTaxDetails)
    RecyclerView rvRVTaxDetails;
    @BindView(R.id.btnAddTaxDetail)
    MaterialButton btnAddTaxDetail;
    @BindView(R.id.tietMemo)
    TextInputEditText tietMemo;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.btnSaveAndNext)
    MaterialButton btnSaveAndNext;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;
    @BindView(R.id.txtStep1)
    TextView txtStep1;
    @BindView(R.id.txtStep2)
    TextView txtStep2;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.llRVStep3)
    LinearLayout llRVStep3;
    @BindView(R.id.txtStep3)
    TextView txtStep3;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.rvRVItemDetails)
    RecyclerView rvRVItemDetails;
    @BindView(R.id.btnAddItemDetail)
    MaterialButton btnAddItemDetail;
    @BindView(R.id.divider8)
    View divider8;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.txtApplicableTax)
    TextView txtApplicableTax;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tilCustomer)
    TextInputLayout tilCustomer;
    @BindView(R.id.tilCustomerName)
    TextInputLayout tilCustomerName;
    @BindView(R.id.tilPaymentType)
    TextInputLayout tilPaymentType;
    @BindView(R.id.tilBankTransferDetails)
    TextInputLayout tilBankTransferDetails;
    @BindView(R.id.tilChequeNumber)
    TextInputLayout tilChequeNumber;
    @BindView(R.id.tilChequeDate)
    TextInputLayout tilChequeDate;
    /**
     * Stays NEW unless the edit-mode intent flag is set; it decides between preselecting defaults
     * and filling saved values, and which sections start visible.
     */
    private FormMode mode = FormMode.NEW;
    /**
     * -1 means no header exists on the server yet. The create response or the intent details set
     * it, and it then chooses update over create and is passed to detail dialogs, attachment
     * uploads and confirmation.
     */
    private int masterId = -1;
    private AttachmentsAdapter attachmentsAdapter;
    private ItemDetailsAdapter itemDetailsAdapter;
    /**
     * Both dates start as today in onCreate; edit mode overwrites them from the details, and the
     * pickers replace them.
     */
    private LocalDate date;
    private LocalDate chequeDate;
    /**
     * These two lists are handed by reference to their adapters, so each change here is followed
     * by an adapter notify call and a totals recompute.
     */
    private List<ItemDetail> itemDetails = new ArrayList<>();
    private List<TaxDetail> taxDetails = new ArrayList<>();
    private TaxDetailsAdapter taxDetailsAdapter;
    /**
     * Derived by updateTotalValues; taxApplicableAmount is also given to the tax adapter and to
     * the add-tax dialog.
     */
    private double totalAmount = 0;
    private double taxApplicableAmount = 0;
    private double totalTaxAmount = 0;
    private double netAmount = 0;
    /**
     * Null until the header dropdown request succeeds; validation and the dropdown handlers read
     * its lists.
     */
    private com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Data headerDropsData;
    /**
     * Set only in edit mode, from the intent JSON.
     */
    private com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Data rvDetails;
    /**
     * Parallel lists: the label at each index pairs with the server document type at the same
     * index. Index 0 takes a typed customer name and index 1 takes a customer picked from the
     * list.
     */
    private List<String> voucherTypes = new ArrayList<>(Arrays.asList("Direct Item Receipt", "Customer Item Receipt"));
    private List<String> voucherTypeValues = new ArrayList<>(Arrays.asList("DirectItem", "InvoicesItem"));
    /**
     * The index plus one is the payment-type number used by the server side: Cheque is 1 and Bank
     * Transfer is 2.
     */
    private List<String> payTypes = new ArrayList<>(Arrays.asList("Cheque", "Bank Transfer"));
    /**
     * Currency used to format totals and passed to the detail dialogs. It is set by the edit
     * preselect, by picking a customer and by each save; until then it can be null, and the add
     * buttons then do nothing.
     */
    private Currency selectedCurrency;
    /**
     * Detail dropdown values handed to the add-detail dialogs; they stay null if that request has
     * not finished or has failed.
     */
    private Data detailsDropData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_receipt_voucher);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("New Record");

        // The same LocalDate instance is shared safely because LocalDate is immutable; each picker
        // later assigns a new value.
        date = chequeDate = LocalDate.now();

        // handleIntentExtras must run before the header request is made, because its response
        // reads rvDetails and masterId.
        if (getIntent().getBooleanExtra(TAG_EDIT_MODE, false)) {
            mode = FormMode.EDIT;
            setTitle("Edit Record");
            handleIntentExtras();
        }

        // initViews creates the attachments adapter here, synchronously, so it exists before the
        // asynchronous setUI adds saved attachments to it.
        initViews();
        setOnClickListeners();
        setOnItemClickListeners();
        // Both requests are enqueued without waiting on each other, so either may finish first.
        fetchHeaderDropdownContents();
        fetchDetailsDropdownContents();
        setOnTextChangedListeners();
    }

    private void setOnTextChangedListeners() {
        // Each watcher removes the field's error message once the user types again after a failed
        // validation.
        MyCommonUtils.setErrorClearingTextWatcher(tietReferenceNo);
        MyCommonUtils.setErrorClearingTextWatcher(tietCustomerName);
        MyCommonUtils.setErrorClearingTextWatcher(tietChequeNumber);
    }

    /**
     * Loads the detail dropdown values with five flags set to true, through the supplier-invoice
     * endpoint. No progress dialog is shown, and on any failure an error dialog appears and
     * detailsDropData keeps its previous value.
     */
    private void fetchDetailsDropdownContents() {
        com.garnolor.spurerp.network.SPURService.getApiService().supplierInvoiceDetailsDropdownValues(true, true, true, true, true).enqueue(new Callback<DetailsDropdownValuesResponse>() {
            @Override
            public void onResponse(@NonNull Call<DetailsDropdownValuesResponse> call, @NonNull Response<DetailsDropdownValuesResponse> response) {
                if (response.isSuccessful()) {
                    // A successful response is assumed to carry a body; the success flag inside it
                    // then separates server-side rejections, shown with the server message, from
                    // accepted data.
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        detailsDropData = response.body().getData();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // A non-2xx response carries its message in the error body, which ErrorUtils
                    // parses; it is parsed once for the dialog and again for the log.
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetailsDropdownValuesResponse> call, @NonNull Throwable t) {
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });

    }

    /**
     * Shows a blocking progress dialog while the header lists load. setUI runs only when the
     * server reports success, so on any failure the adapters and pickers are not set up and the
     * form cannot be used.
     */
    private void fetchHeaderDropdownContents() {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Fetching details...")
                .build();
        mcdLoading.show();
        com.garnolor.spurerp.network.SPURService.getApiService().receiptVoucherHeaderDropsData(true, true, true, true).enqueue(new Callback<RVHeaderDropsDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<RVHeaderDropsDataResponse> call, @NonNull Response<RVHeaderDropsDataResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        headerDropsData = response.body().getData();
                        // In edit mode the saved currency is matched by currency code, and
                        // selectedCurrency is set here because setUI and the totals read it.
                        if (mode == FormMode.EDIT) {  // Preselect
                            for (Currency currency : headerDropsData.getCurrency()) {
                                if (currency.getCurrencyCode().equals(rvDetails.getCurrency().getCode())) {
                                    actvReceiptCurrency.setText(currency.toString());
                                    selectedCurrency = currency;
                                    break;
                                }
                            }
                        } else {
                            // In new mode only the user's default segment and currency texts are
                            // prefilled.
                            prePickHeaderDropsValues();
                        }
                        setUI();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RVHeaderDropsDataResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * Each list is matched by id against the user's default id and the first match's text goes
     * into the field. If nothing matches, the field stays empty. selectedCurrency is not set here;
     * it is only set once a customer is picked or the header is saved.
     */
    private void prePickHeaderDropsValues() {
        for (Segment segment : headerDropsData.getSegment()) {
            if (segment.getSegmentID().equals(headerDropsData.getUserSegment())) {
                actvSegment.setText(segment.toString());
                break;
            }
        }

        for (Currency currency : headerDropsData.getCurrency()) {
            if (currency.getCurrencyID().equals(headerDropsData.getUserCurrency())) {
                actvReceiptCurrency.setText(currency.toString());
                break;
            }
        }
    }

    /**
     * Fills the form from rvDetails in edit mode, then, in both modes, shows the dates, builds the
     * item and tax adapters over the shared lists and binds every dropdown to its options.
     */
    private void setUI() {
        if (mode == FormMode.EDIT) {
            // pos is -1 for an unknown document type; then no party fields are switched and
            // neither switch case below runs.
            int pos = voucherTypeValues.indexOf(rvDetails.getDocumentType());
            if (pos != -1) {
                setPartySelectionViewsVisibility(pos);
                actvVoucherType.setText(voucherTypes.get(pos));
            }

            // Direct receipts restore the typed name, and customer receipts look up the saved
            // customer by id so the field shows the same text the picker uses.
            switch (pos) {
                case 0:
                    tietCustomerName.setText(rvDetails.getCustomerName());
                    break;
                case 1:
                    for (com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Customer customer : headerDropsData.getCustomer()) {
                        if (customer.getId().equals(rvDetails.getCustomerID())) {
                            actvCustomer.setText(customer.toString());
                            break;
                        }
                    }
                    break;
            }

            // The bank or cash account is matched by GL id. Payment-type fields are only shown for
            // accounts not flagged as cash.
            for (com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Bank bank : headerDropsData.getBank()) {
                if (bank.getGLAutoID().equals(rvDetails.getBankGLAutoID())) {
                    actvBankOrCash.setText(bank.toString());

                    if (bank.getIsCash() != 1) {
                        // The saved payment type is 1-based, so 1 maps to payTypes index 0
                        // ("Cheque") and 2 maps to index 1 ("Bank Transfer").
                        actvPaymentType.setText(payTypes.get(rvDetails.getPaymentType() - 1));
                        MyViewAnimator.FadeIn(tilPaymentType, 0);
                        setPaymentTypeViewsVisibility(rvDetails.getPaymentType() - 1);
                    }
                    break;
                }
            }

            // For mode of payment 2, payment type 1 restores the cheque number and any other type
            // restores the bank transfer details.
            if (rvDetails.getModeOfPayment() == 2) {
                MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());

                if (rvDetails.getPaymentType() == 1) {
                    tietChequeNumber.setText(rvDetails.getrVchequeNo());
                } else {
                    tietBankTransferDetails.setText(rvDetails.getBankTransferDetails());
                }
            }
            actvSegment.setText(rvDetails.getSegmentCode());
            // Uses the currency matched by code in the header response.
            actvReceiptCurrency.setText(selectedCurrency.toString());
            tietMemo.setText(rvDetails.getRVNarration());
            tietReferenceNo.setText(rvDetails.getReferanceNo());

            // Saved attachments are converted to the form's attachment objects so the shared
            // adapter can list them with newly uploaded ones.
            for (com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Attachment attachment : rvDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(attachment.getFormAttachment());
            }

            // Server item and tax rows are converted to form objects tagged with masterId and
            // appended to the lists the adapters will wrap below.
            for (com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.ItemDetail itemDetail : rvDetails.getItemDetails()) {
                itemDetails.add(itemDetail.toItemDetailFormObject(masterId));
            }

            for (AddonTax addonTax : rvDetails.getAddonTax()) {
                taxDetails.add(addonTax.toTaxDetailFormObject(masterId));
            }

            // Called before the tax adapter exists; the null check inside skips it, and the
            // resulting taxApplicableAmount is handed to the TaxDetailsAdapter constructor
            // instead.
            updateTotalValues();

            // The header already exists in edit mode, so the save button acts as an update from
            // the start.
            btnSaveAndNext.setText("Update");
            btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_blue_500));
        }

        //noinspection ConstantConditions
        actvDate.setText(DisplayUtils.getFormattedDateString(date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        //noinspection ConstantConditions
        actvChequeDate.setText(DisplayUtils.getFormattedDateString(chequeDate.getDayOfMonth() + "/" + chequeDate.getMonthValue() + "/" + chequeDate.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        // The adapters keep the currency they receive here; later currency changes reach them only
        // through setCurrency in the save handler.
        itemDetailsAdapter = new ItemDetailsAdapter(this, itemDetails, selectedCurrency);
        itemDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvRVItemDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRVItemDetails.setAdapter(itemDetailsAdapter);

        taxDetailsAdapter = new TaxDetailsAdapter(this, taxDetails, selectedCurrency, taxApplicableAmount);
        taxDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvRVTaxDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRVTaxDetails.setAdapter(taxDetailsAdapter);

        // Each picker shows the toString text of its options, and the validation and save code
        // find a choice by matching that same text.
        MyCommonUtils.initPicker(this, voucherTypes, actvVoucherType);
        MyCommonUtils.initPicker(this, payTypes, actvPaymentType);
        MyCommonUtils.initPicker(this, headerDropsData.getSegment(), actvSegment);
        MyCommonUtils.initPicker(this, headerDropsData.getCurrency(), actvReceiptCurrency);
        MyCommonUtils.initPicker(this, headerDropsData.getBank(), actvBankOrCash);
        MyCommonUtils.initPicker(this, headerDropsData.getCustomer(), actvCustomer);
    }

    private void setOnItemClickListeners() {
        // A position from this listener indexes the bank list in the order it was given to
        // initPicker.
        actvBankOrCash.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvBankOrCash);
            // Cash accounts need no payment type, so all payment sub-fields are hidden and the
            // payment type text is cleared without opening the dropdown.
            if (headerDropsData.getBank().get(position).getIsCash() == 1) {
                MyViewAnimator.FadeOut(tilPaymentType, 0);
                MyViewAnimator.FadeOut(tilChequeNumber, 0);
                MyViewAnimator.FadeOut(tilChequeDate, 0);
                MyViewAnimator.FadeOut(tilBankTransferDetails, 0);
                actvPaymentType.setText("", false);
            } else {
                // For a bank account the payment type field is shown again, and if one is still
                // selected, its cheque or transfer fields are restored.
                MyViewAnimator.FadeIn(tilPaymentType, 0);
                int pos = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
                if (pos != -1) {
                    setPaymentTypeViewsVisibility(pos);
                }
            }
        });

        // Changing voucher type switches between the typed customer name and the customer picker,
        // then reapplies the payment sub-fields for any selected payment type.
        actvVoucherType.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvVoucherType);
            setPartySelectionViewsVisibility(MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString()));
            int pos = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
            if (pos != -1) {
                setPaymentTypeViewsVisibility(pos);
            }
        });

        actvSegment.setOnItemClickListener((parent, view, position, id) -> MyCommonUtils.hideTextInputLayoutError(actvSegment));
        actvReceiptCurrency.setOnItemClickListener((parent, view, position, id) -> MyCommonUtils.hideTextInputLayoutError(actvReceiptCurrency));
        actvPaymentType.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvPaymentType);
            setPaymentTypeViewsVisibility(position);
        });

        // Picking a customer also switches the receipt currency to that customer's currency, found
        // by id, and redraws the totals in it. If no currency matches, the currency and totals are
        // left as they were.
        actvCustomer.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvCustomer);
            int customerIndex = MyCommonUtils.getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString());

            for (Currency currency : headerDropsData.getCurrency()) {
                if (currency.getCurrencyID().equals(headerDropsData.getCustomer().get(customerIndex).getCusCurrency())) {
                    selectedCurrency = currency;
                    actvReceiptCurrency.setText(currency.toString());
                    MyCommonUtils.hideTextInputLayoutError(actvReceiptCurrency);
                    MyCommonUtils.initPicker(this, headerDropsData.getCurrency(), actvReceiptCurrency);
                    updateTotalValues();
                    break;
                }
            }
        });
    }

    /**
     * Index 0 shows the typed name field and index 1 shows the customer picker. Any other value,
     * including -1, leaves both fields as they are.
     */
    private void setPartySelectionViewsVisibility(int voucherTypePosition) {
        switch (voucherTypePosition) {
            case 0:
                tilCustomerName.setVisibility(View.VISIBLE);
                tilCustomer.setVisibility(View.GONE);
                break;
            case 1:
                tilCustomer.setVisibility(View.VISIBLE);
                tilCustomerName.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The position indexes payTypes. Cheque shows the cheque number and date and hides transfer
     * details; any other type does the opposite.
     */
    private void setPaymentTypeViewsVisibility(int paymentTypePosition) {
        if (payTypes.get(paymentTypePosition).equalsIgnoreCase("cheque")) {
            MyViewAnimator.FadeOut(tilBankTransferDetails, 0);
            MyViewAnimator.FadeIn(tilChequeNumber, 0);
            MyViewAnimator.FadeIn(tilChequeDate, 0);
        } else {
            MyViewAnimator.FadeOut(tilChequeNumber, 0);
            MyViewAnimator.FadeOut(tilChequeDate, 0);
            MyViewAnimator.FadeIn(tilBankTransferDetails, 0);
        }
    }

    private void setOnClickListeners() {
        actvDate.setOnClickListener(v -> showDatePicker());
        actvChequeDate.setOnClickListener(v -> showChequeDatePicker());
        // Save runs only after step-1 validation. It first re-reads the currency from the field
        // text, because the user may have changed it directly, then pushes that currency to both
        // adapters and redraws the totals.
        btnSaveAndNext.setOnClickListener(v -> {
            if (validateFormStep1()) {
                // Set Currency as User Selected, might have changed in ongoing edit
                selectedCurrency = headerDropsData.getCurrency().get(MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvReceiptCurrency.getText().toString()));
                itemDetailsAdapter.setCurrency(selectedCurrency);
                taxDetailsAdapter.setCurrency(selectedCurrency);
                updateTotalValues();

                String docType;
                int segmentId;
                String documentDate;
                String refNo;
                int customerId = -1;
                String customerName = "";
                int currencyId;
                int bankGlAutoId;
                String modeOfPayment;
                String bankTransferDetails;
                String chequeNo;
                String chequeDate;
                String narration;

                // Validation has already ensured a voucher type match, so pos is a valid index
                // into voucherTypeValues.
                int pos = MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());
                docType = voucherTypeValues.get(pos);
                segmentId = headerDropsData.getSegment().get(MyCommonUtils.getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString())).getSegmentID();
                // Dates are sent as "dd-MM-yyyy", the same pattern handleIntentExtras uses to
                // parse them back.
                documentDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                refNo = tietReferenceNo.getText().toString();
                // Only the party field matching the voucher type is filled; the other keeps its
                // default of -1 or an empty string.
                switch (pos) {
                    case 0:
                        customerName = tietCustomerName.getText().toString();
                        break;
                    case 1:
                        customerId = headerDropsData.getCustomer().get(MyCommonUtils.getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString())).getId();
                        break;
                }
                currencyId = headerDropsData.getCurrency().get(MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvReceiptCurrency.getText().toString())).getCurrencyID();
                // pos is reused, first for the bank index and then for the payment type index.
                pos = MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());
                bankGlAutoId = headerDropsData.getBank().get(pos).getGLAutoID();

                pos = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
                // The payment type index plus one is sent. With a cash account the payment text
                // was cleared, so a -1 lookup sends 0; Cheque sends 1 and Bank Transfer sends 2.
                modeOfPayment = String.valueOf(pos + 1);
                // Transfer details, cheque number and cheque date are sent even when their fields
                // are hidden; the cheque date defaults to today.
                bankTransferDetails = tietBankTransferDetails.getText().toString();
                chequeNo = tietChequeNumber.getText().toString();
                chequeDate = this.chequeDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                narration = tietMemo.getText().toString();

                // The first save creates the header and stores the returned id, and every later
                // save updates that header.
                if (masterId == -1) {
                    createReceiptVoucherHeader(docType, segmentId, documentDate, refNo, customerId, customerName, currencyId, bankGlAutoId, Integer.parseInt(modeOfPayment), bankTransferDetails, chequeDate, chequeNo, narration);
                } else {
                    updateReceiptVoucherHeader(docType, segmentId, documentDate, refNo, customerId, customerName, currencyId, bankGlAutoId, Integer.parseInt(modeOfPayment), bankTransferDetails, chequeDate, chequeNo, narration);
                }
            }
        });
        // Opens the item dialog for a new detail, passing null for the existing detail, only when
        // no detail dialog is showing and a currency is known.
        btnAddItemDetail.setOnClickListener(v -> {
            Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG);
            if (prev == null && selectedCurrency != null) {
                AddRVItemDetailDialogFragment fragment = AddRVItemDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, null);
                fragment.setOnItemDetailAddedListener(this);
                fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
            }
        });
        btnAddRVAttachment.setOnClickListener(v -> showAttachmentTypePickerView());
        // The tax dialog receives the current taxable amount along with the currency and voucher
        // id.
        btnAddTaxDetail.setOnClickListener(v -> {
            Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG);
            if (prev == null && selectedCurrency != null) {
                AddTaxDetailDialogFragment fragment = AddTaxDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, taxApplicableAmount);
                fragment.setOnTaxDetailAddedListener(this);
                fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
            }
        });
        // Confirmation first checks the header fields, then that at least one item detail exists,
        // and only then asks the user before calling the server.
        btnConfirm.setOnClickListener(v -> {
            if (validateFormStep1()) {
                if (validateSteps2and3()) {
                    MyCustomDialog.Builder(this)
                            .type(MyCustomDialog.DialogType.TYPE_WARNING)
                            .title("Confirm")
                            .body("Are you sure to confirm this document?")
                            .positiveText("Yes").negativeText("No")
                            .onPositiveClicked(v1 -> confirmReceiptVoucher())
                            .show();
                }
            }
        });
    }

    /**
     * Sends the edited header under masterId. A success only shows a toast, and the form keeps its
     * values.
     */
    private void updateReceiptVoucherHeader(String docType, int segmentId, String documentDate, String refNo, int customerId, String customerName, int currencyId, int bankGlAutoId, int modeOfPayment, String bankTransferDetails, String chequeDate, String chequeNo, String narration) {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Updating payment voucher...")
                .build();
        mcdLoading.show();
        com.garnolor.spurerp.network.SPURService.getApiService().updateReceiptVoucherHeader(
                masterId,
                docType,
                segmentId,
                documentDate,
                refNo,
                customerId,
                customerName,
                currencyId,
                bankGlAutoId,
                modeOfPayment,
                bankTransferDetails,
                chequeDate,
                chequeNo,
                narration
        ).enqueue(new Callback<CreateReceiptVoucherHeaderResponse>() {
            @Override
            public void onResponse(@NonNull Call<CreateReceiptVoucherHeaderResponse> call, @NonNull Response<CreateReceiptVoucherHeaderResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewReceiptVoucherActivity.this, "Receipt voucher updated", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CreateReceiptVoucherHeaderResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * Posts a new header. On success the returned id becomes masterId, the later sections fade in,
     * and the view scrolls to step 2. On any failure masterId stays -1, so the next save tries to
     * create again.
     */
    private void createReceiptVoucherHeader(String docType, int segmentId, String documentDate, String refNo, int customerId, String customerName, int currencyId, int bankGlAutoId, int modeOfPayment, String bankTransferDetails, String chequeDate, String chequeNo, String narration) {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Creating receipt voucher...")
                .build();
        mcdLoading.show();
        com.garnolor.spurerp.network.SPURService.getApiService().createReceiptVoucherHeader(
                docType,
                segmentId,
                documentDate,
                refNo,
                customerId,
                customerName,
                currencyId,
                bankGlAutoId,
                modeOfPayment,
                bankTransferDetails,
                chequeDate,
                chequeNo,
                narration
        ).enqueue(new Callback<CreateReceiptVoucherHeaderResponse>() {
            @Override
            public void onResponse(@NonNull Call<CreateReceiptVoucherHeaderResponse> call, @NonNull Response<CreateReceiptVoucherHeaderResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        btnSaveAndNext.setText("Update");
                        btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewReceiptVoucherActivity.this, R.color.m_blue_500));
                        masterId = response.body().getData();
                        MyViewAnimator.FadeIn(llRVStep2);
                        MyViewAnimator.FadeIn(divider7);
                        MyViewAnimator.FadeIn(llRVStep3);
                        MyViewAnimator.FadeIn(divider8);
                        MyViewAnimator.FadeIn(llButtonsContainer);
                        //noinspection ConstantConditions
                        llRVStep2.getParent().requestChildFocus(llRVStep2, llRVStep2);
                        Toast.makeText(NewReceiptVoucherActivity.this, "Created Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CreateReceiptVoucherHeaderResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }


    /**
     * Confirms the saved voucher by masterId; on success the activity finishes and returns to the
     * previous screen.
     */
    private void confirmReceiptVoucher() {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Confirming receipt voucher...")
                .build();
        mcdLoading.show();

        com.garnolor.spurerp.network.SPURService.getApiService().confirmReceiptVoucher(masterId).enqueue(new Callback<ConfirmReceiptVoucherResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfirmReceiptVoucherResponse> call, @NonNull Response<ConfirmReceiptVoucherResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewReceiptVoucherActivity.this, "Receipt Voucher Confirmed", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ConfirmReceiptVoucherResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                // Network failures here show the throwable's own message instead of the generic
                // text used by the other requests.
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Only the item list is checked; tax details may be empty.
     */
    private boolean validateSteps2and3() {
        if (itemDetails.size() == 0) {
            MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "You need to add at least one detail");
            return false;
        }
        return true;
    }

    /**
     * Offers photo or document as the attachment source in a bottom sheet, which closes once a
     * chooser is launched.
     */
    private void showAttachmentTypePickerView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_type_picker_view, null, false);

        MaterialButton btnPhoto = view.findViewById(R.id.btnPhoto);
        MaterialButton btnDoc = view.findViewById(R.id.btnDocument);

        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);

        bottomSheetDialog.setContentView(view);

        btnDoc.setOnClickListener(v -> {
            launchDocChooser();
            bottomSheetDialog.dismiss();
        });

        btnPhoto.setOnClickListener(v -> {
            launchPhotoChooser();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    private void launchPhotoChooser() {
        // The cropper reports back through onActivityResult with its own request code.
        CropImage.activity().start(this);
    }

    /**
     * Lets the user pick a pdf, docx, xls or doc file, then asks for a description before
     * uploading it as a document attachment.
     */
    private void launchDocChooser() {
        String[] extensions = {"pdf", "docx", "xls", "doc"};
        final ChooserDialog chooserDialog = new ChooserDialog(this)
                .withStartFile(null)
                .withFilter(false, false, extensions)
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener((path, pathFile) -> {
                    Timber.d(pathFile.getAbsolutePath());
                    requestAttachmentDescription(new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(pathFile.getName(), pathFile, "", AttachmentType.TYPE_DOCUMENT));
                })
                .withOnCancelListener(DialogInterface::cancel)
                .build();

        chooserDialog.show();
    }

    /**
     * Handles only the cropper's request code. A cropped image becomes a photo attachment sent on
     * to the description prompt, a cropper error is shown as a toast, and any other result, such
     * as cancel, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Image cropping complete
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                assert result != null;
                Uri openImageUri = result.getUri();
                // The file is built from the URI path, so this expects a file-scheme URI from the
                // cropper.
                File file = new File(openImageUri.getPath());
                requestAttachmentDescription(new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(generateFileName(openImageUri), file, "", AttachmentType.TYPE_PHOTO));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                //if there is any error show the error message
                assert result != null;
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prefixes "Photo_" and removes every "cropped" from the file name; for example
     * "cropped123.jpg" becomes "Photo_123.jpg".
     */
    private String generateFileName(Uri openImageUri) {
        File file = new File(openImageUri.getPath());
        return "Photo_" + file.getName().replace("cropped", "");
    }

    /**
     * The upload starts only when the user submits the description dialog, whose header previews
     * the file; dismissing the dialog uploads nothing.
     */
    private void requestAttachmentDescription(com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment) {
        MyCustomInputDialogFragment dialogFragment = MyCustomInputDialogFragment.newInstance(
                "Edit Description",
                "Description",
                attachment.getDescription(),
                false
        );

        dialogFragment.setHeaderView(createAttachmentHeaderView(attachment));

        dialogFragment.setOnInputSubmitListener(output -> {
            attachment.setDescription(output);
            submitAttachment(attachment);
        });
        dialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    /**
     * Builds the multipart upload: description, voucher id, the fixed "RV" document code and name,
     * and the file part named "document_file". The local masterId part shadows the field, so the
     * field is read through this.
     */
    private void submitAttachment(com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment) {
        RequestBody description = MyCommonUtils.createPartFromString(attachment.getDescription());
        RequestBody masterId = MyCommonUtils.createPartFromString(String.valueOf(this.masterId));
        RequestBody docCode = MyCommonUtils.createPartFromString("RV");
        RequestBody docName = MyCommonUtils.createPartFromString("Receipt Voucher");
        MultipartBody.Part file = MyCommonUtils.prepareFilePart("document_file", attachment.getFile(), attachment.getName(), attachment.getMimeType());

        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Uploading attachment...")
                .build();
        mcdLoading.show();

        // On success the server id and stored file name replace the draft's values before it joins
        // the list, so it can later be deleted by id or opened.
        SPURService.getApiService().uploadClaimAttachment(description, masterId, docCode, docName, file).enqueue(new Callback<AddClaimAttachmentResponse>() {
            @Override
            public void onResponse(@NonNull Call<AddClaimAttachmentResponse> call, @NonNull Response<AddClaimAttachmentResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewReceiptVoucherActivity.this, "Attachment Uploaded", Toast.LENGTH_SHORT).show();
                        attachment.setId(response.body().getData().getId());
                        attachment.setName(response.body().getData().getFileName());
                        attachmentsAdapter.addAttachment(attachment);
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddClaimAttachmentResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * An empty description is shown as "No Description" in the preview.
     */
    private View createAttachmentHeaderView(com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_item, null, false);

        TextView txtFileName = view.findViewById(R.id.txtFileName);
        TextView txtDescription = view.findViewById(R.id.txtDescription);

        txtFileName.setText(attachment.getName());
        txtDescription.setText(attachment.getDescription().length() == 0 ? "No Description" : attachment.getDescription());

        return view;
    }

    /**
     * Sums the items' net amounts into the total and the taxable amount, adds each tax as a
     * percentage of that amount, and shows the grand total. For example, items of 100 and 50 give
     * 150; taxes of 5% and 10% add 7.5 and 15, for a grand total of 172.5. selectedCurrency is
     * dereferenced, so it must be set before this is called.
     */
    private void updateTotalValues() {
        double total = 0;
        for (ItemDetail itemDetail : itemDetails) {
            total += itemDetail.getNetAmount();
        }
        txtItemTotal.setText(("Total : " + DisplayUtils.getFormattedPriceString(total, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces())));
        taxApplicableAmount = totalAmount = total;

        // Unlike the other totals, the taxable amount is formatted without a currency code.
        txtApplicableTax.setText("Applicable Tax : " + DisplayUtils.getFormattedPriceString(taxApplicableAmount, selectedCurrency.getDecimalPlaces()));

        // The tax adapter gets the new taxable amount so its rows are based on the same figure as
        // the tax total.
        if (taxDetailsAdapter != null)
            taxDetailsAdapter.setTaxApplicableAmount(taxApplicableAmount);

        totalTaxAmount = 0.0;
        for (TaxDetail taxDetail : taxDetails) {
            totalTaxAmount += taxApplicableAmount * (taxDetail.getPercentage() / 100.0);
        }
        txtTaxTotal.setText("Total : " + DisplayUtils.getFormattedPriceString(totalTaxAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        netAmount = taxApplicableAmount + totalTaxAmount;
        txtGrandTotal.setText((DisplayUtils.getFormattedPriceString(netAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces())));
    }

    /**
     * Checks the header fields in screen order and stops at the first problem, showing the error
     * on that field. The checks cover voucher type, segment (also failing while the header lists
     * are missing), the party field for the voucher type, currency and account. For non-cash
     * accounts a payment type is required, and a cheque number for cheques; transfer details are
     * never required.
     */
    private boolean validateFormStep1() {
        // Step 1 validation
        int selectionPosition = MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());
        if (selectionPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvVoucherType, "Please select a voucher type");
            return false;
        }

        if (headerDropsData == null || MyCommonUtils.getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }

        switch (selectionPosition) {
            case 0:
                if (tietCustomerName.getText() == null || tietCustomerName.getText().toString().length() == 0) {
                    MyCommonUtils.showTextInputLayoutError(tietCustomerName, "Please enter a customer name");
                    return false;
                }
                break;
            case 1:
                if (MyCommonUtils.getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString()) == -1) {
                    MyCommonUtils.showTextInputLayoutError(actvCustomer, "Please select a customer");
                    return false;
                }
                break;
        }

        if (MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvReceiptCurrency.getText().toString()) == -1) {
            MyCommonUtils.showTextInputLayoutError(actvReceiptCurrency, "Please select a currency");
            return false;
        }
        selectionPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());
        if (selectionPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvBankOrCash, "Please select a payment mode");
            return false;
        }

        com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Bank bank = headerDropsData.getBank().get(selectionPosition);
        if (bank.getIsCash() == 0) {
            selectionPosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
            if (selectionPosition == -1) {
                MyCommonUtils.showTextInputLayoutError(actvPaymentType, "Please select a payment type");
                return false;
            }
            if (payTypes.get(selectionPosition).equalsIgnoreCase("cheque")) {
                if (tietChequeNumber.getText() == null || tietChequeNumber.getText().toString().length() == 0) {
                    MyCommonUtils.showTextInputLayoutError(tietChequeNumber, "Please enter a cheque number");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The picker uses 0-based months, so the initial month is passed minus one and the chosen
     * month is incremented before building the LocalDate; today is highlighted.
     */
    private void showChequeDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear++;
                    chequeDate = LocalDate.of(year, monthOfYear, dayOfMonth);
                    actvChequeDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                },
                chequeDate.getYear(),
                chequeDate.getMonthValue() - 1,
                chequeDate.getDayOfMonth()
        );
        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Same month conversion as the cheque date picker, applied to the document date.
     */
    private void showDatePicker() {
        //noinspection ConstantConditions
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear++;
                    date = LocalDate.of(year, monthOfYear, dayOfMonth);
                    actvDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + monthOfYear + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
                },
                date.getYear(),
                date.getMonthValue() - 1,
                date.getDayOfMonth()
        );
        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * In new mode the later sections stay hidden until the header is created. Payment sub-fields
     * stay hidden until an account and payment type are known, and the voucher type defaults to
     * the customer receipt at index 1.
     */
    private void initViews() {
        divider7.setVisibility(mode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llRVStep2.setVisibility(mode == FormMode.NEW ? View.GONE : View.VISIBLE);
        divider8.setVisibility(mode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llRVStep3.setVisibility(mode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llButtonsContainer.setVisibility(mode == FormMode.NEW ? View.GONE : View.VISIBLE);
        tilPaymentType.setVisibility(View.GONE);
        tilBankTransferDetails.setVisibility(View.GONE);
        tilChequeNumber.setVisibility(View.GONE);
        tilChequeDate.setVisibility(View.GONE);

        // RV Attachments Section
        attachmentsAdapter = new AttachmentsAdapter(this);
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        attachmentsAdapter.setAllowDescriptionEdit(false);
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvRVAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRVAttachments.setAdapter(attachmentsAdapter);

        actvVoucherType.setText(voucherTypes.get(1));
        setPartySelectionViewsVisibility(1);
    }

    /**
     * Parses the voucher JSON from the intent. Its document date uses "dd-MM-yyyy", the cheque
     * date keeps today's value when absent, and the document id becomes masterId so saves update
     * the existing voucher.
     */
    private void handleIntentExtras() {
        rvDetails = new Gson().fromJson(getIntent().getStringExtra(TAG_RV_DETAILS), com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Data.class);
        date = LocalDate.parse(rvDetails.getDocumentDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        if (rvDetails.getRVchequeDate() != null) {
            chequeDate = LocalDate.parse(rvDetails.getRVchequeDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        }
        masterId = rvDetails.getDocumentAutoID();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttachmentClicked(int position) {
        com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        if (attachment.getLink() == null) {
            MyCommonUtils.openFile(this, attachment.getFile());
        } else {
            Intent downloadService = new Intent(this, DownloadService.class);
            downloadService.putExtra("downloadFileID", attachment.getId());
            downloadService.putExtra("downloadFileName", attachment.getName());
            downloadService.putExtra("downloadFileURL", attachment.getLink());
            startService(downloadService);
        }
    }

    @Override
    public void onDeleteAttachmentClickedListener(int position) {
        if (attachmentsAdapter.getAttachments().get(position).getId() == -1) {
            Toast.makeText(this, "No id to delete", Toast.LENGTH_SHORT).show();
        } else {
            MyCustomDialog.Builder(this)
                    .type(MyCustomDialog.DialogType.TYPE_WARNING)
                    .title("Confirm Delete")
                    .body("Do you really want to delete this attachment? This action cannot be undone")
                    .negativeText("No").positiveText("Yes")
                    .onPositiveClicked(v -> deleteRVAttachment(position))
                    .show();
        }
    }

    /**
     * The position is fixed when the dialog is confirmed, and the adapter row at that position is
     * removed only after the server reports success.
     */
    private void deleteRVAttachment(int position) {
        com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Deleting attachment...").build();
        mcdLoading.show();

        SPURService.getApiService().deleteClaimAttachment(
                attachment.getId(),
                attachment.getName()
        ).enqueue(new Callback<DeleteClaimAttachmentResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteClaimAttachmentResponse> call, @NonNull Response<DeleteClaimAttachmentResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        attachmentsAdapter.deleteAttachment(position);
                        Toast.makeText(NewReceiptVoucherActivity.this, "Attachment Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeleteClaimAttachmentResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onEditDescriptionClickedListener(int position) {
    }

    @Override
    public void onTaxDetailAdded(TaxDetail taxDetail) {
        taxDetails.add(taxDetail);
        taxDetailsAdapter.notifyDataSetChanged();

        updateTotalValues();
    }

    @Override
    public void onItemDetailAdded(ItemDetail itemDetail) {
        itemDetails.add(itemDetail);
        itemDetailsAdapter.notifyDataSetChanged();

        updateTotalValues();
    }

    @Override
    public void onItemDetailUpdated(ItemDetail itemDetail) {
        int pos = -1;
        for (int i = 0; i < this.itemDetails.size(); i++) {
            if (this.itemDetails.get(i).getInvoiceDetailID().equals(itemDetail.getInvoiceDetailID())) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            this.itemDetails.set(pos, itemDetail);
            this.itemDetailsAdapter.notifyItemChanged(pos);

            updateTotalValues();
        }
    }

    @Override
    public void onEditItemDetailClickedListener(int position) {
        Fragment prev = getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG);
        if (prev == null) {
            // Opens the item dialog with the existing detail instead of null, using the same tag
            // guard as adding.
            AddRVItemDetailDialogFragment fragment = AddRVItemDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, itemDetails.get(position));
            fragment.setOnItemDetailAddedListener(this);
            fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
        }
    }

    @Override
    public void onDeleteItemDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this Item detail? This action cannot be undone")
                .negativeText("No").positiveText("Yes")
                .onPositiveClicked(v -> deleteReceiptVoucherDetail(position, "Item"))
                .show();
    }

    /**
     * Deletes on the server by the row's invoice detail id, and removes the row and recomputes
     * totals only after success.
     */
    private void deleteReceiptVoucherDetail(int position, String detailType) {
        int detailId = itemDetails.get(position).getInvoiceDetailID();

        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting receipt voucher " + detailType + " detail...")
                .build();
        mcdLoading.show();

        SPURService.getApiService().deleteReceiptVoucherDetail(detailId).enqueue(new Callback<DeleteReceiptVoucherDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteReceiptVoucherDetailResponse> call, @NonNull Response<DeleteReceiptVoucherDetailResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        itemDetails.remove(position);
                        itemDetailsAdapter.notifyItemRemoved(position);
                        updateTotalValues();
                        Toast.makeText(NewReceiptVoucherActivity.this, detailType + " Detail Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeleteReceiptVoucherDetailResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onDeleteTaxDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this tax detail? This action cannot be undone")
                .negativeText("No").positiveText("Yes")
                .onPositiveClicked(v -> deleteReceiptVoucherTaxDetail(position))
                .show();
    }

    /**
     * Deletes on the server by the tax row's own id, and removes the row and redraws totals only
     * after success.
     */
    private void deleteReceiptVoucherTaxDetail(int position) {
        MyCustomDialog mcdLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting tax detail...")
                .build();
        mcdLoading.show();

        SPURService.getApiService().deleteReceiptVoucherTaxDetail(taxDetails.get(position).getTaxDetailAutoID()).enqueue(new Callback<DeleteTaxDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeleteTaxDetailResponse> call, @NonNull Response<DeleteTaxDetailResponse> response) {
                mcdLoading.dismiss();
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    if (response.body().getSuccess()) {
                        taxDetails.remove(position);
                        taxDetailsAdapter.notifyItemRemoved(position);
                        updateTotalValues();
                        Toast.makeText(NewReceiptVoucherActivity.this, "Tax detail deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeleteTaxDetailResponse> call, @NonNull Throwable t) {
                mcdLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewReceiptVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * NEW until the edit flag is found in onCreate; it never changes after that.
     */
    private enum FormMode {NEW, EDIT}
}
