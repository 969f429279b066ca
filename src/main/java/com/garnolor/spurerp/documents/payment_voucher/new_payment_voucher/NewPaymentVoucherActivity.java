/*
 * Drives a three-step form for creating or editing a payment voucher: a header (voucher type,
 * dates, segment, payee, currency, bank or cash account, payment type and cheque or transfer
 * details), then item details and tax details, plus file attachments. onCreate reads an optional
 * edit payload, hides steps 2 and 3 for a new record and loads header and detail dropdown data
 * from the server; the header response fills the pickers and, in edit mode, restores the saved
 * values. Saving the header either creates it, storing the returned id in masterId and revealing
 * the later steps, or updates it. Detail, tax and attachment changes are then sent against
 * masterId, and each list change recomputes the totals. Confirm checks the header and at least one
 * item detail before asking the server to confirm and closing the screen.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Bank;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Detail;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Employee;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.HeaderDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Segment;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Supplier;
import com.garnolor.spurerp.models.api.documents.payment_voucher.confirm_payment_voucher.ConfirmPaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.create_payment_voucher.CreatePaymentVoucherResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.delete_payment_voucher_detail.DeletePaymentVoucherDetailResponse;
import com.garnolor.spurerp.models.api.documents.payment_voucher.delete_tax_detail.DeleteTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.PVFormDropsDataResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.SupplierBank;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail;
import com.garnolor.spurerp.models.ui.attachment_draft.Attachment;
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

/**
 * Registers itself as the listener for the attachment, item-detail and tax-detail adapters and for
 * the add-item and add-tax dialogs. Every list edit therefore comes back through this class, which
 * updates the shared lists, notifies the matching adapter and recomputes the totals.
 */
public class NewPaymentVoucherActivity extends AppCompatActivity implements AttachmentsAdapter.OnPopUpMenuItemsClickedListener, AttachmentsAdapter.OnAttachmentClickedListener, AddPVItemDetailDialogFragment.OnItemDetailAddedListener, ItemDetailsAdapter.OnPopUpMenuItemsClickedListener, AddTaxDetailDialogFragment.OnTaxDetailAddedListener, TaxDetailsAdapter.OnPopUpMenuItemsClickedListener {

    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Fragment tags used to find open dialogs. The add-detail tag is shared by the item and tax
     * dialogs, so while either one is showing, neither add button nor the item edit action opens a
     * second dialog.
     */
    private static final String TAG_ADD_DETAIL_DIALOG = "addDetailDialog";
    /**
     * Intent extra keys a caller sets to open the screen in edit mode: a boolean flag, plus the
     * voucher details as a JSON string that handleIntentExtras parses with Gson.
     */
    public static final String TAG_EDIT_MODE = "editMode";
    public static final String TAG_PV_DETAILS = "pvDetails";


    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.actvVoucherType)
    AutoCompleteTextView actvVoucherType;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.tilPayeeName)
    TextInputLayout tilPayeeName;
    @BindView(R.id.tietPayeeName)
    TextInputEditText tietPayeeName;
    @BindView(R.id.tilSupplier)
    TextInputLayout tilSupplier;
    @BindView(R.id.tilEmployee)
    TextInputLayout tilEmployee;
    @BindView(R.id.actvSupplier)
    AutoCompleteTextView actvSupplier;
    @BindView(R.id.actvEmployee)
    AutoCompleteTextView actvEmployee;
    @BindView(R.id.actvPaymentCurrency)
    AutoCompleteTextView actvPaymentCurrency;
    @BindView(R.id.actvBankOrCash)
    AutoCompleteTextView actvBankOrCash;
    @BindView(R.id.actvChequeDate)
    AutoCompleteTextView actvChequeDate;
    @BindView(R.id.actvSupplierBank)
    AutoCompleteTextView actvSupplierBank;
    @BindView(R.id.tilSupplierBank)
    TextInputLayout tilSupplierBank;
    @BindView(R.id.actvPaymentType)
    AutoCompleteTextView actvPaymentType;
    @BindView(R.id.tilPaymentType)
    TextInputLayout tilPaymentType;
    @BindView(R.id.tietBankTransferDetails)
    TextInputEditText tietBankTransferDetails;
    @BindView(R.id.tilBankTransferDetails)
    TextInputLayout tilBankTransferDetails;
    @BindView(R.id.tietChequeNumber)
    TextInputEditText tietChequeNumber;
    @BindView(R.id.tilChequeNumber)
    TextInputLayout tilChequeNumber;
    @BindView(R.id.actvChequeNumber)
    AutoCompleteTextView actvChequeNumber;
    @BindView(R.id.tilChequeNumberInput)
    TextInputLayout tilChequeNumberInput;
    @BindView(R.id.tilChequeDate)
    TextInputLayout tilChequeDate;
    @BindView(R.id.cbPayeeOnly)
    CheckBox cbPayeeOnly;
    @BindView(R.id.tietReferenceNo)
    TextInputEditText tietReferenceNo;
    @BindView(R.id.tietMemo)
    TextInputEditText tietMemo;
    @BindView(R.id.rvPVAttachments)
    RecyclerView rvPVAttachments;
    @BindView(R.id.btnAddPVAttachment)
    MaterialButton btnAddPVAttachment;
    @BindView(R.id.llPVStep1)
    LinearLayout llPVStep1;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.llPVStep2)
    LinearLayout llPVStep2;
    @BindView(R.id.btnAddItemDetail)
    MaterialButton btnAddItemDetail;
    @BindView(R.id.rvPVItemDetails)
    RecyclerView rvPVItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.divider8)
    View divider8;
    @BindView(R.id.llPVStep3)
    LinearLayout llPVStep3;
    @BindView(R.id.btnAddTaxDetail)
    MaterialButton btnAddTaxDetail;
    @BindView(R.id.txtApplicableTax)
    TextView txtApplicableTax;
    @BindView(R.id.rvBSITaxDetails)
    RecyclerView rvBSITaxDetails;
    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;
    @BindView(R.id.btnSaveAndNext)
    MaterialButton btnSaveAndNext;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;
    @BindView(R.id.txtStep1)
    TextView txtStep1;
    @BindView(R.id.txtStep2)
    TextView txtStep2;
    @BindView(R.id.txtStep3)
    TextView txtStep3;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;


    /**
     * Changes from -1 to the server id after a successful create. From then on Save goes to
     * updatePaymentVoucherHeader, and the same id is sent as the master id for attachments, the
     * add dialogs and confirm.
     */
    private int masterId = -1; //-1 for new mode, else id for edit mode
    /**
     * Set once in onCreate. It decides which steps are visible at first and whether setUI restores
     * saved values. After a create in new mode it stays NEW; the Save branch checks masterId, not
     * this field.
     */
    private FormMode formMode = FormMode.NEW;

    /**
     * Null until a currency is picked up: from the edit payload in the header callback, from a
     * supplier's currency, or at Save time. The add-item and add-tax buttons do nothing while it
     * is null, and updateTotalValues reads its code and decimal places.
     */
    private Currency selectedCurrency;

    /**
     * Both start as today. Edit mode replaces them with the saved dates, the pickers replace them
     * on selection, and Save formats them as dd-MM-yyyy.
     */
    private LocalDate date, chequeDate;


    /**
     * Header dropdown data: segments, currencies, banks with their cheque lists, suppliers,
     * employees, the user's defaults and the cheque registry policy. It stays null until the
     * header fetch succeeds, and most handlers below index straight into its lists.
     */
    private com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Data headerDropsData;
    /**
     * Detail dropdown data, passed unchanged to the add-item and add-tax dialogs; it stays null if
     * that fetch fails.
     */
    private Data detailsDropData;
    /**
     * Supplier banks and the supplier's currency id for the supplier last fetched. It is null
     * before any supplier fetch and after a failed one, which validation treats as no supplier
     * bank chosen and Save sends as supplierBankId -1.
     */
    private com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data.Data pvFormDropsData;
    /**
     * Saved voucher parsed from the intent; it is only set in edit mode and is read by the header
     * fetch and setUI.
     */
    private com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Data pvDetails;


    private AttachmentsAdapter attachmentsAdapter;
    private ItemDetailsAdapter itemDetailsAdapter;
    private TaxDetailsAdapter taxDetailsAdapter;

    /**
     * These list objects are handed to the item and tax adapters in setUI. Adding to or removing
     * from them here, then notifying the adapter, is what updates the rows on screen.
     */
    private List<ItemDetail> itemDetails = new ArrayList<>();
    private List<TaxDetail> taxDetails = new ArrayList<>();

    /**
     * Recomputed as a set by updateTotalValues. The amount that tax applies to is always the item
     * total, and the net amount is that total plus tax.
     */
    private double totalAmount = 0;
    private double taxApplicableAmount = 0;
    private double totalTaxAmount = 0;

    private double netAmount = 0;


    /**
     * voucherTypes (shown to the user) and voucherTypeValues (sent to the server) are parallel by
     * index: 0 is the direct payee voucher and 1 is the supplier voucher. A payTypes index plus
     * one is the number used for the payment type; setUI subtracts one to go back.
     */
    private List<String> voucherTypes = new ArrayList<>(Arrays.asList("Direct Item Payment", "Supplier Item Payment"));
    private List<String> voucherTypeValues = new ArrayList<>(Arrays.asList("DirectItem", "SupplierItem"));
    private List<String> payTypes = new ArrayList<>(Arrays.asList("Cheque", "Bank Transfer"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment_voucher);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("New Record");

        // Chained assignment: both fields get the same today value, and edit mode may overwrite
        // either one.
        date = chequeDate = LocalDate.now();

        Intent intent = getIntent();
        // Edit mode is chosen only when the boolean extra is true; a missing extra leaves the
        // screen in new mode with masterId -1.
        if (intent.getBooleanExtra(TAG_EDIT_MODE, false)) {
            formMode = FormMode.EDIT;
            setTitle("Edit Record");
            handleIntentExtras();
        }

        initViews();
        setOnClickListeners();
        setOnItemClickListeners();

        // The two requests run in parallel with no order between them. Only the header request
        // shows a progress dialog and leads to setUI.
        fetchHeaderDropdownContents();
        fetchDetailsDropdownContents();

        setOnTextChangedListeners();
    }

    /**
     * Typing in these fields clears any error that validateFormStep1 put on them.
     */
    private void setOnTextChangedListeners() {
        MyCommonUtils.setErrorClearingTextWatcher(tietReferenceNo);
        MyCommonUtils.setErrorClearingTextWatcher(tietPayeeName);
        MyCommonUtils.setErrorClearingTextWatcher(tietChequeNumber);
    }

    /**
     * Requests the detail dropdown data with five flags, all set to true, and keeps it in
     * detailsDropData for the add dialogs. On any failure it shows an error and leaves the field
     * as it was, which is null on the first call.
     */
    private void fetchDetailsDropdownContents() {

        SPURService.getApiService().supplierInvoiceDetailsDropdownValues(
                true,
                true,
                true,
                true,
                true).enqueue(new Callback<DetailsDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<DetailsDropdownValuesResponse> call, Response<DetailsDropdownValuesResponse> response) {

                // Two levels of failure: a non-2xx HTTP status is parsed through ErrorUtils, while
                // a 2xx body whose success flag is false carries its own message. The same pattern
                // repeats in every callback below.
                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {
                        detailsDropData = response.body().getData();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }

                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DetailsDropdownValuesResponse> call, Throwable t) {

                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });


    }

    /**
     * Loads header dropdown data under a progress dialog, then either restores the edited
     * voucher's currency or fills in the user's defaults, and finally builds the form through
     * setUI.
     */
    private void fetchHeaderDropdownContents() {


        MyCustomDialog fetchingDialog = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching details...")
                .build();
        fetchingDialog.show();

        Call<HeaderDropdownValuesResponse> dropsDataCall;
        // masterId is already set at this point only in edit mode, because handleIntentExtras ran
        // first. In that case the saved cheque register detail id is sent along with the request.
        if (masterId != -1) {
            dropsDataCall = SPURService.getApiService().supplierInvoiceHeaderDropdownValues(pvDetails.getHeader().getChequeRegisterDetailID());
        } else {
            dropsDataCall = SPURService.getApiService().supplierInvoiceHeaderDropdownValues();
        }
        dropsDataCall.enqueue(new Callback<HeaderDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<HeaderDropdownValuesResponse> call, Response<HeaderDropdownValuesResponse> response) {

                // The progress dialog is dismissed before any result is handled, so success and
                // error paths both start with it closed.
                fetchingDialog.dismiss();

                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {
                        headerDropsData = response.body().getData();

                        if (formMode == FormMode.EDIT) {

                            // The saved currency is matched by currency code, not by id. The first
                            // match becomes both the shown text and selectedCurrency; with no
                            // match selectedCurrency stays null.
                            for (Currency currency : headerDropsData.getCurrency()) {
                                if (currency.getCurrencyCode().equals(pvDetails.getHeader().getCurrency().getCurrency())) {
                                    actvPaymentCurrency.setText(currency.toString());
                                    selectedCurrency = currency;
                                    break;
                                }
                            }

                        } else {
                            prePickHeaderDropsValues();
                        }

                        // setUI runs only after a successful fetch. On failure the adapters and
                        // pickers are never set up, and validateFormStep1 stops at the segment
                        // check because headerDropsData is still null.
                        setUI();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }

                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<HeaderDropdownValuesResponse> call, Throwable t) {
                fetchingDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });

    }

    /**
     * Prefills segment, currency and employee for a new voucher. Each uses the first entry whose
     * id equals the user's default, and a missing default leaves that field empty. It sets only
     * the currency text, not selectedCurrency, so the currency is committed later by Save or a
     * supplier fetch.
     */
    private void prePickHeaderDropsValues() {


        for (Segment segment : headerDropsData.getSegment()) {

            if (segment.getSegmentID().equals(headerDropsData.getUserSegment())) {
                actvSegment.setText(segment.toString());
                break;
            }
        }

        for (Currency currency : headerDropsData.getCurrency()) {
            if (currency.getCurrencyID().equals(
                    headerDropsData.getUserCurrency())) {
                actvPaymentCurrency.setText(currency.toString());
                break;
            }
        }

        for (Employee employee : headerDropsData.getEmployee()) {

            if (employee.getEIdNo().equals(headerDropsData.getCurrentEmployee())) {

                actvEmployee.setText(employee.toString());
                break;
            }

        }

    }

    /**
     * Puts the form in its starting state. Steps 2 and 3, their dividers and the bottom buttons
     * are visible only in edit mode, and every field that depends on voucher type, bank or payment
     * type starts hidden until a selection shows it.
     */
    private void initViews() {

        divider7.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llPVStep2.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        divider8.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llPVStep3.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llButtonsContainer.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        tilPaymentType.setVisibility(View.GONE);
        tilSupplier.setVisibility(View.GONE);
        tilEmployee.setVisibility(View.GONE);
        tilPayeeName.setVisibility(View.GONE);
        tilSupplierBank.setVisibility(View.GONE);
        tilBankTransferDetails.setVisibility(View.GONE);
        tilChequeNumber.setVisibility(View.GONE);
        tilChequeNumberInput.setVisibility(View.GONE);
        tilChequeDate.setVisibility(View.GONE);
        cbPayeeOnly.setVisibility(View.GONE);

        // Description editing in the adapter is turned off, so descriptions are entered only in
        // the dialog shown before an upload.
        attachmentsAdapter = new AttachmentsAdapter(this);
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        attachmentsAdapter.setAllowDescriptionEdit(false);
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvPVAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPVAttachments.setAdapter(attachmentsAdapter);

        // New vouchers default to index 1 (the supplier voucher), so the supplier field is shown
        // from the start. Edit mode replaces this in setUI.
        actvVoucherType.setText(voucherTypes.get(1));
        setPartySelectionViewsVisibility(1);
    }

    /**
     * Parses the JSON extra into pvDetails and copies its document date, its cheque date when
     * present, and its id into the form's state. Dates in the payload use yyyy-MM-dd. A null
     * cheque date keeps today's date set in onCreate.
     */
    private void handleIntentExtras() {

        String pvDetailsString = getIntent().getStringExtra(TAG_PV_DETAILS);
        Gson gson = new Gson();
        pvDetails = gson.fromJson(pvDetailsString, com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Data.class);

        LocalDate entryDate = LocalDate.parse(pvDetails.getHeader().getDocumentDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        date = entryDate;

        if (pvDetails.getHeader().getPVchequeDate() != null) {
            LocalDate chequeDate = LocalDate.parse(pvDetails.getHeader().getPVchequeDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            this.chequeDate = chequeDate;
        }

        masterId = pvDetails.getHeader().getDocumentAutoID();

    }

    /**
     * Fills the form once the header data is available. In edit mode it first restores every saved
     * header value, the attachments, item details and tax details, and the totals. In both modes
     * it then writes the date texts, creates the adapters and loads all the pickers.
     */
    private void setUI() {


        if (formMode == FormMode.EDIT) {

            // An unknown document type gives -1. The voucher type and party fields then stay as
            // initViews left them, and the switch below matches no case.
            int voucherTypeIndex = voucherTypeValues.indexOf(pvDetails.getHeader().getDocumentType());

            if (voucherTypeIndex != -1) {
                setPartySelectionViewsVisibility(voucherTypeIndex);
                actvVoucherType.setText(voucherTypes.get(voucherTypeIndex));
            }

            switch (voucherTypeIndex) {
                case 0:
                    tietPayeeName.setText(pvDetails.getHeader().getName());
                    break;

                case 1:
                    for (Supplier supplier : headerDropsData.getSupplier()) {
                        if (supplier.getId().equals(pvDetails.getHeader().getSupplierId())) {
                            actvSupplier.setText(supplier.toString());
                            // A supplier bank is preselected only when both the saved mode of
                            // payment and the saved payment type equal 2. Otherwise -1 is passed,
                            // and the fetch leaves the supplier bank field blank.
                            int preSelectedBankId = -1;
                            if (pvDetails.getHeader().getModeOfPayment() == 2 && pvDetails.getHeader().getPaymentType() == 2) {
                                preSelectedBankId = pvDetails.getHeader().getSupplierBankMasterID();
                            }
                            // This request runs asynchronously. When it succeeds it also switches
                            // selectedCurrency to the supplier's currency and recomputes the
                            // totals.
                            fetchPVFormDropsDataForSupplier(preSelectedBankId);
                            break;
                        }
                    }
                    break;


                case 2:
                    for (Employee employee : headerDropsData.getEmployee()) {
                        if (employee.getEname2().equals(pvDetails.getHeader().getName())) {
                            actvEmployee.setText(employee.toString());
                            break;
                        }
                    }
                    break;
            }


            for (Bank bank : headerDropsData.getBank()) {

                if (bank.getGLAutoID().equals(pvDetails.getHeader().getBankGLAutoID())) {

                    actvBankOrCash.setText(bank.toString());

                    // For a non-cash account the saved payment type is 1-based: 1 picks
                    // payTypes[0] ("Cheque") and 2 picks payTypes[1] ("Bank Transfer"). The
                    // matching cheque or transfer fields are then shown.
                    if (bank.getIsCash() != 1) {
                        actvPaymentType.setText(payTypes.get(pvDetails.getHeader().getPaymentType() - 1));
                        MyViewAnimator.FadeIn(tilPaymentType, 0);
                        setPaymentTypeViewsVisibility(pvDetails.getHeader().getPaymentType() - 1);

                    }

                    break;
                }
            }


            if (pvDetails.getHeader().getModeOfPayment() == 2) {

                // The bank position is looked up from the text set in the loop above, so it refers
                // to the saved bank account.
                int bankPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());

                if (pvDetails.getHeader().getPaymentType() == 1) {

                    // With a nonzero registry policy the cheque number is chosen from the bank's
                    // registered cheques. The saved number is text, so it is parsed to an int
                    // before comparing; for example "1045" matches a detail whose cheque number is
                    // 1045.
                    if (headerDropsData.getChequeRegistryPolicy() != 0) {

                        for (Detail detail : headerDropsData.getBank().get(bankPosition).getChequeDetails().getDetail()) {
                            if (detail.getChequeNo().equals(Integer.parseInt(pvDetails.getHeader().getPVchequeNo()))) {
                                actvChequeNumber.setText(detail.toString());
                                break;
                            }
                        }

                        // Setting text does not fire the bank item click listener that normally
                        // loads this bank's cheque list, so the cheque picker is loaded here.
                        MyCommonUtils.initPicker(this, headerDropsData.getBank().get(bankPosition).getChequeDetails().getDetail(), actvChequeNumber);
                    } else {
                        tietChequeNumber.setText(pvDetails.getHeader().getPVchequeNo());
                    }

                } else {
                    tietBankTransferDetails.setText(pvDetails.getHeader().getBankTransferDetails());

                }
            }

            // The segment field is set to the saved segment code, replacing the segment text from
            // the header defaults.
            actvSegment.setText(pvDetails.getHeader().getSegmentCode());

            actvPaymentCurrency.setText(selectedCurrency.toString());
            tietMemo.setText(pvDetails.getHeader().getNarration());
            tietReferenceNo.setText(pvDetails.getHeader().getReferenceNo());


            // Saved attachments, item details and tax details are added to the adapter and the
            // shared lists. Each detail is converted to a form object tied to masterId.
            for (com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Attachment attachment : pvDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(attachment.getFormAttachment());
            }

            for (com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.ItemDetail detail : pvDetails.getItemDetails()) {
                itemDetails.add(detail.toItemDetailFormObject(masterId));
            }

            for (com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.TaxDetail detail : pvDetails.getTaxDetails()) {
                taxDetails.add(detail.toTaxDetailFormObject(masterId));
            }

            // taxDetailsAdapter is still null at this point; updateTotalValues checks for that and
            // only updates the labels and fields.
            updateTotalValues();

            // In edit mode the header already exists, so the save button is relabelled and tinted
            // as it is after a successful create.
            btnSaveAndNext.setText("Update");
            btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_blue_500));

        }


        // Each date is built as "d/M/yyyy" text and reformatted as "dd MMM yyyy". For example, day
        // 5 of month 3 starts as "5/3/" plus the year and is shown with a two-digit day and a
        // short month name.
        actvDate.setText(DisplayUtils.getFormattedDateString(date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvChequeDate.setText(DisplayUtils.getFormattedDateString(chequeDate.getDayOfMonth() + "/" + chequeDate.getMonthValue() + "/" + chequeDate.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        // Both adapters share itemDetails and taxDetails with this activity. The tax adapter also
        // gets the amount that tax applies to, which updateTotalValues keeps current afterwards.
        itemDetailsAdapter = new ItemDetailsAdapter(this, itemDetails, selectedCurrency);
        itemDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvPVItemDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPVItemDetails.setAdapter(itemDetailsAdapter);

        taxDetailsAdapter = new TaxDetailsAdapter(this, taxDetails, selectedCurrency, taxApplicableAmount);
        taxDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvBSITaxDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSITaxDetails.setAdapter(taxDetailsAdapter);

        // In new mode this is the first time the dropdowns get their items. Supplier banks and
        // cheque numbers are not set here; they are loaded when a supplier or bank is chosen.
        MyCommonUtils.initPicker(this, voucherTypes, actvVoucherType);
        MyCommonUtils.initPicker(this, payTypes, actvPaymentType);
        MyCommonUtils.initPicker(this, headerDropsData.getSegment(), actvSegment);
        MyCommonUtils.initPicker(this, headerDropsData.getSupplier(), actvSupplier);
        MyCommonUtils.initPicker(this, headerDropsData.getCurrency(), actvPaymentCurrency);
        MyCommonUtils.initPicker(this, headerDropsData.getBank(), actvBankOrCash);
        MyCommonUtils.initPicker(this, headerDropsData.getEmployee(), actvEmployee);

    }

    /**
     * Wires the dropdown selections. Most of them only clear a validation error, while supplier,
     * bank, voucher type and payment type also show or hide the dependent fields or load more
     * data.
     */
    private void setOnItemClickListeners() {

        // Choosing a supplier always fetches that supplier's banks and currency again, with no
        // bank preselected.
        actvSupplier.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvSupplier);
            fetchPVFormDropsDataForSupplier(-1);
        });

        actvBankOrCash.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvBankOrCash);
            // The clicked position is used as an index into the bank list given to initPicker. An
            // account whose isCash flag is 1 hides every payment type, cheque and transfer field.
            if (headerDropsData.getBank().get(position).getIsCash() == 1) {

                MyViewAnimator.FadeOut(tilPaymentType, 0);
                MyViewAnimator.FadeOut(tilSupplierBank, 0);
                MyViewAnimator.FadeOut(tilChequeNumber, 0);
                MyViewAnimator.FadeOut(tilChequeNumberInput, 0);
                MyViewAnimator.FadeOut(tilChequeDate, 0);
                MyViewAnimator.FadeOut(cbPayeeOnly, 0);
                MyViewAnimator.FadeOut(tilBankTransferDetails, 0);

            } else {

                MyViewAnimator.FadeIn(tilPaymentType, 0);

                // For a non-cash account, the payment type already chosen (if any) is applied
                // again, so its fields come back after switching away from a cash account.
                int payTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());

                if (payTypePosition != -1) {
                    setPaymentTypeViewsVisibility(payTypePosition);
                }

                // The cheque list belongs to the bank, so a number picked for the previous bank is
                // cleared before this bank's cheques are loaded.
                actvChequeNumber.setText("");

                MyCommonUtils.initPicker(this, headerDropsData.getBank().get(position).getChequeDetails().getDetail(), actvChequeNumber);
            }
        });


        // Changing the voucher type shows the matching party field and applies the payment type
        // again, because the supplier bank field under Bank Transfer applies only to the supplier
        // voucher.
        actvVoucherType.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvVoucherType);
            setPartySelectionViewsVisibility(MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString()));

            int payTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
            if (payTypePosition != -1) {
                setPaymentTypeViewsVisibility(payTypePosition);
            }

        });
        actvSegment.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvSegment);
        });
        actvPaymentCurrency.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvPaymentCurrency);
        });
        actvSupplierBank.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvSupplierBank);
        });

        actvEmployee.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvEmployee);
        });
        actvChequeNumber.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvChequeNumber);
        });
        // The position in the payment type picker indexes payTypes directly.
        actvPaymentType.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvPaymentType);
            setPaymentTypeViewsVisibility(position);

        });
    }

    /**
     * Shows exactly one party field for selection 0, 1 or 2. Any other value, such as -1 for an
     * unmatched voucher type, leaves the fields unchanged.
     */
    private void setPartySelectionViewsVisibility(int selection) {

        switch (selection) {
            case 0:
                tilPayeeName.setVisibility(View.VISIBLE);
                tilSupplier.setVisibility(View.GONE);
                tilEmployee.setVisibility(View.GONE);
                break;

            case 1:
                tilPayeeName.setVisibility(View.GONE);
                tilSupplier.setVisibility(View.VISIBLE);
                tilEmployee.setVisibility(View.GONE);
                break;


            case 2:
                tilPayeeName.setVisibility(View.GONE);
                tilSupplier.setVisibility(View.GONE);
                tilEmployee.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Loads the supplier's banks and currency for the supplier whose text is in the supplier
     * field. When preSelectedBankId is not -1, the bank with that master id is filled in.
     */
    private void fetchPVFormDropsDataForSupplier(int preSelectedBankId) {

        int supplierPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getSupplier(), actvSupplier.getText().toString());
        Supplier selectedSupplier = headerDropsData.getSupplier().get(supplierPosition);

        MyCustomDialog mcdLoading = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching additional details...")
                .build();

        mcdLoading.show();

        SPURService.getApiService()
                .getPVFormDropsDataForSupplier(selectedSupplier.getId())
                .enqueue(new Callback<PVFormDropsDataResponse>() {
                    @Override
                    public void onResponse(Call<PVFormDropsDataResponse> call, Response<PVFormDropsDataResponse> response) {

                        mcdLoading.dismiss();

                        if (response.isSuccessful()) {

                            if (response.body().getSuccess()) {
                                pvFormDropsData = response.body().getData();
                                // The bank text is cleared before the new list arrives, so a bank
                                // from the previous supplier does not stay selected.
                                actvSupplierBank.setText("");

                                if (preSelectedBankId != -1) {
                                    for (SupplierBank supplierBank : pvFormDropsData.getSupplierBanks()) {

                                        if (supplierBank.getSupplierBankMasterID().equals(preSelectedBankId)) {
                                            actvSupplierBank.setText(supplierBank.toString());
                                            break;
                                        }
                                    }
                                }


                                // The payment currency switches to the supplier's currency, and
                                // the totals are recomputed in it. If no currency matches, the
                                // earlier currency stays.
                                for (Currency currency : headerDropsData.getCurrency()) {
                                    if (currency.getCurrencyID().equals(pvFormDropsData.getSupplierCurrencyID())) {
                                        selectedCurrency = currency;
                                        actvPaymentCurrency.setText(currency.toString());
                                        MyCommonUtils.hideTextInputLayoutError(actvPaymentCurrency);
                                        MyCommonUtils.initPicker(NewPaymentVoucherActivity.this, headerDropsData.getCurrency(), actvPaymentCurrency);
                                        updateTotalValues();
                                        break;
                                    }
                                }

                                MyCommonUtils.initPicker(NewPaymentVoucherActivity.this, pvFormDropsData.getSupplierBanks(), actvSupplierBank);
                            } else {

                                // If the server rejects the supplier data request, or the response
                                // is unsuccessful, the screen closes. A network failure shows an
                                // error and clears the loaded supplier bank data.
                                Toast.makeText(NewPaymentVoucherActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Timber.d(response.body().getMessage());
                                finish();
                            }
                        } else {

                            Toast.makeText(NewPaymentVoucherActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<PVFormDropsDataResponse> call, Throwable t) {
                        mcdLoading.dismiss();
                        // Clearing the data means validation will ask for a supplier bank and Save
                        // will send supplierBankId -1 until a later fetch succeeds.
                        pvFormDropsData = null;
                        actvSupplierBank.setText("");
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                        Timber.d(t);

                    }
                });
    }


    /**
     * Shows the fields for payTypes[position]. Cheque shows a cheque number field, the cheque date
     * and the payee-only checkbox; any other type hides those and shows either the supplier bank
     * or the transfer details, depending on the voucher type.
     */
    private void setPaymentTypeViewsVisibility(int position) {

        String payTypeString = payTypes.get(position);
        if (payTypeString.equalsIgnoreCase("cheque")) {

            MyViewAnimator.FadeOut(tilSupplierBank, 0);
            MyViewAnimator.FadeOut(tilBankTransferDetails, 0);

            // Registry policy 0 shows tilChequeNumberInput; any other policy shows
            // tilChequeNumber. Validation and Save follow the same split.
            MyViewAnimator.FadeIn(headerDropsData.getChequeRegistryPolicy() == 0 ? tilChequeNumberInput : tilChequeNumber, 0);
            MyViewAnimator.FadeIn(tilChequeDate, 0);
            MyViewAnimator.FadeIn(cbPayeeOnly, 0);

        } else {

            // For Bank Transfer, the supplier voucher (position 1) asks for a supplier bank, any
            // other chosen type asks for transfer details, and no chosen type (-1) hides both.
            int voucherTypePosition = MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());

            if (voucherTypePosition == 1) {
                MyViewAnimator.FadeIn(tilSupplierBank, 0);
                MyViewAnimator.FadeOut(tilBankTransferDetails, 0);
            } else {
                if (voucherTypePosition != -1) {
                    MyViewAnimator.FadeOut(tilSupplierBank, 0);
                    MyViewAnimator.FadeIn(tilBankTransferDetails, 0);
                } else {
                    MyViewAnimator.FadeOut(tilSupplierBank, 0);
                    MyViewAnimator.FadeOut(tilBankTransferDetails, 0);
                }

            }

            MyViewAnimator.FadeOut(tilChequeNumber, 0);
            MyViewAnimator.FadeOut(tilChequeNumberInput, 0);
            MyViewAnimator.FadeOut(tilChequeDate, 0);
            MyViewAnimator.FadeOut(cbPayeeOnly, 0);
        }
    }


    /**
     * Wires the date fields, the save, add, attachment and confirm buttons.
     */
    private void setOnClickListeners() {
        actvDate.setOnClickListener(v -> showDatePicker());
        actvChequeDate.setOnClickListener(v -> showChequeDatePicker());

        btnSaveAndNext.setOnClickListener(v -> {
            // validateFormStep1 has already checked each selection this voucher type and account
            // need. The positions below are then used directly as list indexes.
            if (validateFormStep1()) {

                // The currency is committed at save time. The adapters and totals switch to it
                // before the header is sent.
                selectedCurrency = headerDropsData.getCurrency().get(MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvPaymentCurrency.getText().toString()));
                itemDetailsAdapter.setCurrency(selectedCurrency);
                taxDetailsAdapter.setCurrency(selectedCurrency);
                updateTotalValues();

                String documentType = voucherTypeValues.get(MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString()));
                int segmentId = headerDropsData.getSegment().get(MyCommonUtils.getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString())).getSegmentID();
                String documentDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                String referenceNo = tietReferenceNo.getText().toString();
                // Party fields: the direct voucher sends the typed payee name with id -1, the
                // supplier voucher sends the supplier id with an empty name, and case 2 sends an
                // employee id.
                String supplierEmployeeName = "";

                int selectedVoucherType = MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());

                int supplierEmployeeId = -1;

                switch (selectedVoucherType) {
                    case 0:
                        supplierEmployeeName = tietPayeeName.getText().toString();
                        break;
                    case 1:
                        supplierEmployeeId = headerDropsData.getSupplier().get(MyCommonUtils.getSelectionPosition(headerDropsData.getSupplier(), actvSupplier.getText().toString())).getId();
                        break;
                    case 2:
                        supplierEmployeeId = headerDropsData.getEmployee().get(MyCommonUtils.getSelectionPosition(headerDropsData.getEmployee(), actvEmployee.getText().toString())).getEIdNo();
                        break;
                }

                int currencyId = headerDropsData.getCurrency().get(MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvPaymentCurrency.getText().toString())).getCurrencyID();

                int bankPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());
                int paymentTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());

                int bankId = headerDropsData.getBank().get(bankPosition).getGLAutoID();
                // Maps the pay-type list index to the number the server expects: Cheque (0) is
                // sent as 1 and Bank Transfer (1) as 2. For a cash account the pay type is
                // ignored and 0 is sent.
                int modeOfPayment = headerDropsData.getBank().get(bankPosition).getIsCash() == 0 ? paymentTypePosition + 1 : 0;

                // Stays -1 when no supplier data is loaded or the field text matches no supplier
                // bank.
                int supplierBankId = -1;
                if (pvFormDropsData != null) {
                    int supplierBankPosition = MyCommonUtils.getSelectionPosition(pvFormDropsData.getSupplierBanks(), actvSupplierBank.getText().toString());
                    if (supplierBankPosition != -1) {
                        supplierBankId = pvFormDropsData.getSupplierBanks().get(supplierBankPosition).getSupplierBankMasterID();
                    }
                }
                // The cheque date and transfer details are read and sent whatever the payment
                // type; the server gets both fields every time.
                String bankTransferDetails = tietBankTransferDetails.getText().toString();
                String chequeDate = this.chequeDate.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
                String chequeNo = "";

                int chequePosition = MyCommonUtils.getSelectionPosition(headerDropsData.getBank().get(bankPosition).getChequeDetails().getDetail(), actvChequeNumber.getText().toString());
                int chequeDetailId = -1;


                // Policy 0 sends the typed cheque number with detail id -1. Otherwise the selected
                // registered cheque gives both the detail id and the number, and no match leaves
                // "" and -1.
                if (headerDropsData.getChequeRegistryPolicy() == 0) {
                    chequeNo = tietChequeNumber.getText().toString();
                } else {
                    if (chequePosition != -1) {
                        chequeDetailId = headerDropsData.getBank().get(bankPosition).getChequeDetails().getDetail().get(chequePosition).getChequeRegisterDetailID();
                        chequeNo = String.valueOf(headerDropsData.getBank().get(bankPosition).getChequeDetails().getDetail().get(chequePosition).getChequeNo());
                    }

                }


                boolean payeeOnly = cbPayeeOnly.isChecked();
                String memo = tietMemo.getText().toString();

                // The first save with masterId -1 creates the header. After the create callback
                // stores the id, later saves update it.
                if (masterId == -1) {

                    createPaymentVoucherHeader(documentType, segmentId, documentDate, referenceNo, supplierEmployeeId, supplierEmployeeName, currencyId, bankId, modeOfPayment, supplierBankId, chequeDate, chequeDetailId, chequeNo, payeeOnly ? 1 : 0, memo, bankTransferDetails);
                } else {
                    updatePaymentVoucherHeader(documentType, segmentId, documentDate, referenceNo, supplierEmployeeId, supplierEmployeeName, currencyId, bankId, modeOfPayment, supplierBankId, chequeDate, chequeDetailId, chequeNo, payeeOnly ? 1 : 0, memo, bankTransferDetails);
                }


            }
        });


        btnAddItemDetail.setOnClickListener(v -> {

            // A new item detail dialog opens only when no add-detail dialog is showing and a
            // currency is set. It gets null where the edit path passes the existing detail.
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {

                if (selectedCurrency != null) {
                    AddPVItemDetailDialogFragment addItemDetailDialogFragment = AddPVItemDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, null);
                    addItemDetailDialogFragment.setOnItemDetailAddedListener(this);
                    addItemDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });


        btnAddPVAttachment.setOnClickListener(v -> showAttachmentTypePickerView());

        // The tax dialog gets the current amount that tax applies to, so the dialog can work from
        // the item total at the time it is opened.
        btnAddTaxDetail.setOnClickListener(v -> {

            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {

                if (selectedCurrency != null) {
                    AddTaxDetailDialogFragment addTaxDetailDialogFragment = AddTaxDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, taxApplicableAmount);
                    addTaxDetailDialogFragment.setOnTaxDetailAddedListener(NewPaymentVoucherActivity.this);
                    addTaxDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnConfirm.setOnClickListener(v -> {

            // Both checks must pass before the warning dialog appears. Confirm sends only
            // masterId, so the server confirms the header as last saved, not any unsaved edits on
            // screen.
            if (validateFormStep1() && validateSteps2and3()) {
                MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                        .type(MyCustomDialog.DialogType.TYPE_WARNING)
                        .title("Confirm")
                        .body("Are you sure to confirm this document?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositiveClicked(view -> confirmPaymentVoucher())
                        .show();
            }
        });

    }

    /**
     * Asks the server to confirm the voucher under masterId. Success closes the screen, and any
     * failure leaves it open with an error.
     */
    private void confirmPaymentVoucher() {

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Confirming payment voucher...")
                .build();
        mCDLoading.show();
        SPURService.getApiService().confirmPaymentVoucher(masterId).enqueue(new Callback<ConfirmPaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<ConfirmPaymentVoucherResponse> call, Response<ConfirmPaymentVoucherResponse> response) {

                mCDLoading.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewPaymentVoucherActivity.this, "Payment Voucher Confirmed", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ConfirmPaymentVoucherResponse> call, Throwable t) {

                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Recomputes the totals from the lists. Item net amounts are summed, each tax line adds the
     * applicable amount times its percentage, and net equals the item total plus tax. For example,
     * items of 100 and 50 give 150; taxes of 5% and 10% add 7.5 and 15, totalling 22.5; the grand
     * total is 172.5.
     */
    private void updateTotalValues() {

        Double itemTotal = 0D;
        for (ItemDetail itemDetail : itemDetails) {
            itemTotal += itemDetail.getNetAmount();
        }

        txtItemTotal.setText("Total : " + DisplayUtils.getFormattedPriceString(itemTotal, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        totalAmount = itemTotal;
        taxApplicableAmount = totalAmount;
        // The applicable tax label is formatted with decimal places only, without the currency
        // code the other totals show.
        txtApplicableTax.setText("Applicable Tax : " + DisplayUtils.getFormattedPriceString(taxApplicableAmount, selectedCurrency.getDecimalPlaces()));
        // The tax adapter gets the new base so its rows match, unless it has not been created yet.
        if (taxDetailsAdapter != null) {
            taxDetailsAdapter.setTaxApplicableAmount(taxApplicableAmount);
        }


        totalTaxAmount = 0;
        for (TaxDetail taxDetail : taxDetails) {
            totalTaxAmount += (taxApplicableAmount * (taxDetail.getPercentage() / 100.0));
        }

        txtTaxTotal.setText("Total : " + DisplayUtils.getFormattedPriceString(totalTaxAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        netAmount = taxApplicableAmount + totalTaxAmount;

        txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(netAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));


    }

    /**
     * Shows a bottom sheet with photo and document buttons. Each button starts its chooser and
     * then closes the sheet.
     */
    private void showAttachmentTypePickerView() {


        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_type_picker_view, null, false);

        MaterialButton btnPhoto = view.findViewById(R.id.btnPhoto);
        MaterialButton btnDocument = view.findViewById(R.id.btnDocument);

        ExtendedBottomSheetDialog mBottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);

        mBottomSheetDialog.setContentView(view);

        btnDocument.setOnClickListener(v -> {
            launchDocChooser();
            mBottomSheetDialog.dismiss();
        });

        btnPhoto.setOnClickListener(v -> {
            launchPhotoChooser();
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.show();
    }

    /**
     * Opens a file chooser limited to pdf, docx, xls and doc. The chosen file becomes a document
     * attachment named after the file with an empty description, and the description dialog is
     * shown next.
     */
    private void launchDocChooser() {
        String[] imageArr = new String[4];
        imageArr[0] = "pdf";
        imageArr[1] = "docx";
        imageArr[2] = "xls";
        imageArr[3] = "doc";
        new ChooserDialog(this)
                .withStartFile(null)
                .withFilter(false, false, imageArr)
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener((path, pathFile) -> {

                    Timber.d(pathFile.getAbsolutePath());
                    Attachment newAttachment = new Attachment(pathFile.getName(), pathFile, "", AttachmentType.TYPE_DOCUMENT);
                    requestAttachmentDescription(newAttachment);

                })
                .withOnCancelListener(DialogInterface::cancel)
                .build()
                .show();
    }

    private void launchPhotoChooser() {
        // Starts the crop activity. Its result comes back through onActivityResult.
        CropImage.activity().start(this);
    }

    /**
     * Asks for a description with a preview of the file as the dialog header. The upload starts
     * from the submit listener, after the description is stored on the attachment.
     */
    private void requestAttachmentDescription(Attachment attachment) {

        MyCustomInputDialogFragment inputDialogFragment = MyCustomInputDialogFragment.newInstance("Edit Description", "Description", attachment.getDescription(), false);
        inputDialogFragment.setHeaderView(createAttachmentHeaderView(attachment));
        inputDialogFragment.setOnInputSubmitListener(newInput -> {

            attachment.setDescription(newInput);

            submitAttachment(attachment);
        });
        inputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    private View createAttachmentHeaderView(Attachment attachment) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_attachment_item, null, false);

        TextView txtName = headerView.findViewById(R.id.txtFileName);
        TextView txtDescription = headerView.findViewById(R.id.txtDescription);

        txtName.setText(attachment.getName());
        // An empty description is shown as "No Description" in the preview.
        txtDescription.setText(attachment.getDescription().length() == 0 ? "No Description" : attachment.getDescription());


        return headerView;
    }

    /**
     * Uploads through the claim attachment endpoint, using masterId as the master id and "PV" as
     * the document code.
     */
    private void submitAttachment(Attachment attachment) {


        // Each text field is sent as its own multipart part, next to the file part named
        // "document_file".
        RequestBody description = MyCommonUtils.createPartFromString(attachment.getDescription());
        RequestBody masterIdPart = MyCommonUtils.createPartFromString(String.valueOf(masterId));
        RequestBody documentCode = MyCommonUtils.createPartFromString("PV");
        RequestBody documentName = MyCommonUtils.createPartFromString("Payment Voucher");
        MultipartBody.Part filePart = MyCommonUtils.prepareFilePart("document_file", attachment.getFile(), attachment.getName(), attachment.getMimeType());

        MyCustomDialog customDialog = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Uploading attachment...")
                .build();

        customDialog.show();

        SPURService.getApiService().uploadClaimAttachment(
                description,
                masterIdPart,
                documentCode,
                documentName,
                filePart).enqueue(new Callback<AddClaimAttachmentResponse>() {
            @Override
            public void onResponse(Call<AddClaimAttachmentResponse> call, Response<AddClaimAttachmentResponse> response) {

                customDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        Toast.makeText(NewPaymentVoucherActivity.this, "Attachment Uploaded", Toast.LENGTH_SHORT).show();

                        // The server's id and file name replace the local values. Deletion sends
                        // both later, and an attachment whose id is -1 cannot be deleted.
                        attachment.setId(response.body().getData().getId());
                        attachment.setName(response.body().getData().getFileName());


                        attachmentsAdapter.addAttachment(attachment);

                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddClaimAttachmentResponse> call, Throwable t) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });


    }

    /**
     * Sends the header fields to create the voucher. On success it stores the returned id in
     * masterId, relabels the save button as Update and reveals steps 2 and 3 with the confirm
     * buttons.
     */
    private void createPaymentVoucherHeader(String documentType, int segmentId, String documentDate, String referenceNo, int supplierEmployeeId, String supplierEmployeeName, int currencyId, int bankId, int modeOfPayment, int supplierBankId, String chequeDate, int chequeDetailId, String chequeNo, int payeeOnly, String memo, String bankTransferDetails) {


        MyCustomDialog customDialog = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Creating payment voucher...")
                .build();

        customDialog.show();

        SPURService.getApiService().createPaymentVoucherHeader(
                documentType,
                segmentId,
                documentDate,
                referenceNo,
                supplierEmployeeId,
                supplierEmployeeName,
                currencyId,
                bankId,
                modeOfPayment,
                supplierBankId,
                chequeDate,
                chequeDetailId,
                chequeNo,
                payeeOnly,
                memo,
                bankTransferDetails).enqueue(new Callback<CreatePaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<CreatePaymentVoucherResponse> call, Response<CreatePaymentVoucherResponse> response) {

                customDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        btnSaveAndNext.setText("Update");
                        btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewPaymentVoucherActivity.this, R.color.m_blue_500));
                        masterId = response.body().getData().getDocumentAutoID();

                        MyViewAnimator.FadeIn(llPVStep2);
                        MyViewAnimator.FadeIn(divider7);
                        MyViewAnimator.FadeIn(llPVStep3);
                        MyViewAnimator.FadeIn(divider8);
                        MyViewAnimator.FadeIn(llButtonsContainer);
                        // Asks the parent to bring step 2 into view right after it appears.
                        llPVStep2.getParent().requestChildFocus(llPVStep2, llPVStep2);


                        Toast.makeText(NewPaymentVoucherActivity.this, "Created Successfully", Toast.LENGTH_SHORT).show();


                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreatePaymentVoucherResponse> call, Throwable t) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });

    }

    /**
     * Sends the same header fields as a create, with masterId added. Success only shows a toast;
     * the lists, totals and visible steps do not change.
     */
    private void updatePaymentVoucherHeader(String documentType, int segmentId, String documentDate, String referenceNo, int supplierEmployeeId, String supplierEmployeeName, int currencyId, int bankId, int modeOfPayment, int supplierBankId, String chequeDate, int chequeDetailId, String chequeNo, int payeeOnly, String memo, String bankTransferDetails) {


        MyCustomDialog customDialog = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Updating payment voucher...")
                .build();

        customDialog.show();

        SPURService.getApiService().updatePaymentVoucherHeader(
                masterId,
                documentType,
                segmentId,
                documentDate,
                referenceNo,
                supplierEmployeeId,
                supplierEmployeeName,
                currencyId,
                bankId,
                modeOfPayment,
                supplierBankId,
                chequeDate,
                chequeDetailId,
                chequeNo,
                payeeOnly,
                memo,
                bankTransferDetails).enqueue(new Callback<CreatePaymentVoucherResponse>() {
            @Override
            public void onResponse(Call<CreatePaymentVoucherResponse> call, Response<CreatePaymentVoucherResponse> response) {

                customDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {


                        Toast.makeText(NewPaymentVoucherActivity.this, "Payment voucher updated", Toast.LENGTH_SHORT).show();


                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreatePaymentVoucherResponse> call, Throwable t) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });

    }


    /**
     * Checks the header fields in a fixed order and stops at the first problem, showing the error
     * on that field. The order is voucher type, segment, party, currency and account; for a
     * non-cash account it then checks the payment type and either the cheque number or, for a
     * supplier Bank Transfer, the supplier bank.
     */
    private boolean validateFormStep1() {

        int selectedVoucherType = MyCommonUtils.getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());

        if (selectedVoucherType == -1) {
            MyCommonUtils.showTextInputLayoutError(actvVoucherType, "Please select a voucher type");
            return false;
        }

        // A failed header fetch leaves headerDropsData null, so validation stops here instead of
        // reading its lists.
        int segmentPosition = headerDropsData == null ? -1 : MyCommonUtils.getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString());
        if (segmentPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }

        switch (selectedVoucherType) {
            case 0:
                if (tietPayeeName.getText() == null || (tietPayeeName.getText().toString().length() == 0)) {
                    MyCommonUtils.showTextInputLayoutError(tietPayeeName, "Please enter a payee name");
                    return false;
                }
                break;
            case 1:
                int supplierPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getSupplier(), actvSupplier.getText().toString());
                if (supplierPosition == -1) {
                    MyCommonUtils.showTextInputLayoutError(actvSupplier, "Please select a supplier");
                    return false;
                }
                break;
            case 2:
                int employeePosition = MyCommonUtils.getSelectionPosition(headerDropsData.getEmployee(), actvEmployee.getText().toString());
                if (employeePosition == -1) {
                    MyCommonUtils.showTextInputLayoutError(actvEmployee, "Please select an employee");
                    return false;
                }
                break;
        }

        int currencyPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getCurrency(), actvPaymentCurrency.getText().toString());

        if (currencyPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvPaymentCurrency, "Please select a currency");
            return false;
        }
        int bankPosition = MyCommonUtils.getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());
        if (bankPosition == -1) {
            MyCommonUtils.showTextInputLayoutError(actvBankOrCash, "Please select a payment mode");
            return false;
        }
        Bank selectedBank = headerDropsData.getBank().get(bankPosition);

        if (selectedBank.getIsCash() == 0) {

            int payTypePosition = MyCommonUtils.getSelectionPosition(payTypes, actvPaymentType.getText().toString());
            if (payTypePosition == -1) {
                MyCommonUtils.showTextInputLayoutError(actvPaymentType, "Please select a payment type");
                return false;
            }

            String paymentType = payTypes.get(payTypePosition);

            if (paymentType.equalsIgnoreCase("cheque")) {
                if (headerDropsData.getChequeRegistryPolicy() == 0) {
                    if (tietChequeNumber.getText() == null || tietChequeNumber.getText().toString().length() == 0) {
                        MyCommonUtils.showTextInputLayoutError(tietChequeNumber, "Please enter a cheque number");
                        return false;

                    }
                } else {
                    int chequePosition = MyCommonUtils.getSelectionPosition(selectedBank.getChequeDetails().getDetail(), actvChequeNumber.getText().toString());
                    if (chequePosition == -1) {
                        MyCommonUtils.showTextInputLayoutError(actvChequeNumber, "Please select a cheque number");
                        return false;
                    }
                }

            } else if (selectedVoucherType == 1) {
                int supplierBankPosition = pvFormDropsData == null ? -1 : MyCommonUtils.getSelectionPosition(pvFormDropsData.getSupplierBanks(), actvSupplierBank.getText().toString());
                if (supplierBankPosition == -1) {
                    MyCommonUtils.showTextInputLayoutError(actvSupplierBank, "Please select a supplier bank");
                    return false;
                }
            }

        }

        return true;
    }


    /**
     * Only item details are required; a voucher with no tax lines passes.
     */
    private boolean validateSteps2and3() {

        if (itemDetails.size() == 0) {
            MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", "You need to add at least one detail");
            return false;
        }

        return true;
    }


    /**
     * Opens on the current cheque date and highlights today. The picker's month is 0-based, so one
     * is added before building the date; for example monthOfYear 2 becomes month 3.
     */
    private void showChequeDatePicker() {

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

            int month = monthOfYear + 1;
            this.chequeDate = LocalDate.of(year, month, dayOfMonth);
            actvChequeDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + month + "/" + year, "d/M/yyyy", "dd MMM yyyy"));

        }, chequeDate.getYear(), chequeDate.getMonthValue() - 1, chequeDate.getDayOfMonth());

        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});

        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);


    }


    /**
     * Same flow as the cheque date picker, but it writes the document date field.
     */
    private void showDatePicker() {

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

            int month = monthOfYear + 1;
            this.date = LocalDate.of(year, month, dayOfMonth);
            actvDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + month + "/" + year, "d/M/yyyy", "dd MMM yyyy"));

        }, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());

        datePickerDialog.setHighlightedDays(new Calendar[]{Calendar.getInstance()});

        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Handles only crop results. A successful crop becomes a photo attachment read from the result
     * path and goes to the description dialog; a crop error shows its message; any other result
     * code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                File croppedImageFile = new File(resultUri.getPath());

                Attachment image = new Attachment(generateFileName(resultUri), croppedImageFile, "", AttachmentType.TYPE_PHOTO);
                requestAttachmentDescription(image);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prefixes "Photo_" and removes "cropped" from the file name; for example a file named
     * "cropped123.jpg" becomes "Photo_123.jpg".
     */
    private String generateFileName(Uri resultUri) {

        return "Photo_" + new File(resultUri.getPath()).getName().replace("cropped", "");
    }


    /**
     * An attachment still holding id -1 has no server record to delete and only gets a toast.
     * Others need a confirmation first.
     */
    @Override
    public void onDeleteAttachmentClickedListener(int position) {

        Attachment attachment = attachmentsAdapter.getAttachments().get(position);

        if (attachment.getId() == -1) {
            Toast.makeText(this, "No id to delete", Toast.LENGTH_SHORT).show();
        } else {

            MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                    .type(MyCustomDialog.DialogType.TYPE_WARNING)
                    .title("Confirm Delete")
                    .body("Do you really want to delete this attachment? This action cannot be undone")
                    .negativeText("No")
                    .positiveText("Yes")
                    .onPositiveClicked(view -> {

                        deletePVAttachment(position);

                    }).show();
        }
    }

    /**
     * Deletes through the claim attachment endpoint by server id and file name. On success the row
     * is removed at the position captured when deletion was confirmed.
     */
    private void deletePVAttachment(int position) {

        Attachment attachment = attachmentsAdapter.getAttachments().get(position);

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting attachment...")
                .build();
        mCDLoading.show();

        SPURService.getApiService().deleteClaimAttachment(attachment.getId(), attachment.getName()).enqueue(new Callback<DeleteClaimAttachmentResponse>() {
            @Override
            public void onResponse(Call<DeleteClaimAttachmentResponse> call, Response<DeleteClaimAttachmentResponse> response) {

                mCDLoading.dismiss();

                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {
                        attachmentsAdapter.deleteAttachment(position);
                        Toast.makeText(NewPaymentVoucherActivity.this, "Attachment Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }

            }

            @Override
            public void onFailure(Call<DeleteClaimAttachmentResponse> call, Throwable t) {

                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });

    }

    /**
     * An attachment with no link is opened from its local file. One with a link is handed to
     * DownloadService with its id, name and URL as extras.
     */
    @Override
    public void onAttachmentClicked(int position) {

        Attachment attachment = attachmentsAdapter.getAttachments().get(position);

        if (attachment.getLink() == null) {
            MyCommonUtils.openFile(this, attachment.getFile());
        } else {
            Intent downloadIntent = new Intent(this, DownloadService.class);
            downloadIntent.putExtra("downloadFileID", attachment.getId());
            downloadIntent.putExtra("downloadFileName", attachment.getName());
            downloadIntent.putExtra("downloadFileURL", attachment.getLink());

            startService(downloadIntent);
        }
    }


    /**
     * A new detail is appended, the whole list is refreshed and the totals are recomputed.
     */
    @Override
    public void onItemDetailAdded(ItemDetail itemDetail) {
        itemDetails.add(itemDetail);
        itemDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    /**
     * The updated detail replaces the entry with the same invoice detail id. If no entry matches,
     * the update is ignored and the totals stay as they were.
     */
    @Override
    public void onItemDetailUpdated(ItemDetail itemDetail) {
        int editedPosition = -1;

        for (int i = 0; i < itemDetails.size(); i++) {

            if (itemDetails.get(i).getInvoiceDetailID().equals(itemDetail.getInvoiceDetailID())) {
                editedPosition = i;
                break;
            }
        }

        if (editedPosition != -1) {
            itemDetails.set(editedPosition, itemDetail);
            itemDetailsAdapter.notifyItemChanged(editedPosition);
            updateTotalValues();
        }

    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the item dialog for the detail at this position, under the same tag guard as the add
     * button. Unlike the add button it does not check that a currency is set.
     */
    @Override
    public void onEditItemDetailClickedListener(int position) {


        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {

            AddPVItemDetailDialogFragment addItemDetailDialogFragment = AddPVItemDetailDialogFragment.newInstance(detailsDropData, selectedCurrency, masterId, itemDetails.get(position));
            addItemDetailDialogFragment.setOnItemDetailAddedListener(this);
            addItemDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);

        }

    }

    @Override
    public void onDeleteItemDetailClickedListener(int position) {

        MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this Item detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> {

                    deletePaymentVoucherDetail(position, "Item");

                }).show();
    }

    /**
     * Deletes the item detail by its invoice detail id. detailTitle is used only in the progress
     * and toast text. On success the same position is removed from the list and the totals are
     * recomputed.
     */
    private void deletePaymentVoucherDetail(int position, String detailTitle) {


        int detailId = itemDetails.get(position).getInvoiceDetailID();


        MyCustomDialog mCDLoading = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting payment voucher " + detailTitle + " detail...")
                .build();
        mCDLoading.show();

        SPURService.getApiService().deletePaymentVoucherDetail(detailId).enqueue(new Callback<DeletePaymentVoucherDetailResponse>() {
            @Override
            public void onResponse(Call<DeletePaymentVoucherDetailResponse> call, Response<DeletePaymentVoucherDetailResponse> response) {

                mCDLoading.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        itemDetails.remove(position);
                        itemDetailsAdapter.notifyItemRemoved(position);

                        updateTotalValues();
                        Toast.makeText(NewPaymentVoucherActivity.this, detailTitle + " Detail Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeletePaymentVoucherDetailResponse> call, Throwable t) {

                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());

            }
        });
    }

    /**
     * Appends the tax line, refreshes the list and recomputes the totals from the new percentage.
     */
    @Override
    public void onTaxDetailAdded(TaxDetail taxDetail) {
        taxDetails.add(taxDetail);
        taxDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();

    }

    @Override
    public void onDeleteTaxDetailClickedListener(int position) {

        MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this tax detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> {

                    deletePaymentVoucherTaxDetail(position);

                }).show();
    }

    /**
     * Description editing is turned off in initViews, and this handler takes no action.
     */
    @Override
    public void onEditDescriptionClickedListener(int position) {

    }

    /**
     * Deletes the tax line by its tax detail auto id. On success the line at the same position is
     * removed and the totals are recomputed without it.
     */
    private void deletePaymentVoucherTaxDetail(int position) {

        int detailId = taxDetails.get(position).getTaxDetailAutoID();


        MyCustomDialog mCDLoading = MyCustomDialog.Builder(NewPaymentVoucherActivity.this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting tax detail...")
                .build();
        mCDLoading.show();

        SPURService.getApiService().deletePaymentVoucherTaxDetail(detailId).enqueue(new Callback<DeleteTaxDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteTaxDetailResponse> call, Response<DeleteTaxDetailResponse> response) {

                mCDLoading.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {

                        taxDetails.remove(position);
                        taxDetailsAdapter.notifyItemRemoved(position);

                        updateTotalValues();
                        Toast.makeText(NewPaymentVoucherActivity.this, "Tax detail deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteTaxDetailResponse> call, Throwable t) {

                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewPaymentVoucherActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());

            }
        });
    }



    /**
     * NEW starts with only step 1 visible; EDIT starts from a saved voucher with every step shown.
     */
    private enum FormMode {
        NEW,
        EDIT
    }
}
