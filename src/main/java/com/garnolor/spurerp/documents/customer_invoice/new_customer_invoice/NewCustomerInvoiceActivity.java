/*
 * Runs the create-or-edit screen for a customer invoice. Step 1 is a header form saved to the
 * server. After that come the GL, item, discount, extra charge and tax lines and the attachments,
 * and finally confirmation. onCreate picks NEW or EDIT from an intent flag, and in EDIT it loads
 * the saved invoice from a JSON extra before two dropdown requests start. setUI runs only after
 * the header dropdowns arrive, and it is what builds the detail adapters. masterId ties every
 * later request to the header. Each list change ends in updateTotalValues, which recomputes all
 * totals from the five shared lists and selectedCurrency.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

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
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Bank;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Customer;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.HeaderDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.SalesPerson;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Segment;
import com.garnolor.spurerp.models.api.documents.customer_invoice.confirm_customer_invoice.ConfirmCustomerInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.create_customer_invoice.CreateCustomerInvoiceHeaderResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Data;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Detail;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Discount;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.ExtraCharge;
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Tax;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_customer_invoice_detail.DeleteCustomerInvoiceDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_disount_detail.DeleteDiscountDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_extra_charge_detail.DeleteExtraChargeDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.delete_tax_detail.DeleteTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.CINVDetailDropsDataResponse;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.discount_detail.DiscountDetail;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.extra_charges_detail.ExtraChargesDetail;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.tax_detail.TaxDetail;
import com.garnolor.spurerp.models.ui.attachment_draft.Attachment;
import com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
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

import static com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog.simpleErrorDialog;
import static com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment.newInstance;
import static com.garnolor.spurerp.utils.DisplayUtils.getFormattedDateString;
import static com.garnolor.spurerp.utils.DisplayUtils.getFormattedPriceString;
import static com.garnolor.spurerp.utils.MyCommonUtils.createPartFromString;
import static com.garnolor.spurerp.utils.MyCommonUtils.getSelectionPosition;
import static com.garnolor.spurerp.utils.MyCommonUtils.hideTextInputLayoutError;
import static com.garnolor.spurerp.utils.MyCommonUtils.initPicker;
import static com.garnolor.spurerp.utils.MyCommonUtils.openFile;
import static com.garnolor.spurerp.utils.MyCommonUtils.prepareFilePart;
import static com.garnolor.spurerp.utils.MyCommonUtils.setErrorClearingTextWatcher;
import static com.garnolor.spurerp.utils.MyCommonUtils.showTextInputLayoutError;

/**
 * Acts as the listener for every adapter popup menu and every add-detail dialog it opens, so each
 * list's add, edit and delete events arrive back in the methods further down, which change the
 * shared lists and redraw totals.
 */
public class NewCustomerInvoiceActivity extends AppCompatActivity implements
        AttachmentsAdapter.OnAttachmentClickedListener,
        AttachmentsAdapter.OnPopUpMenuItemsClickedListener,
        AddCINVItemDetailDialogFragment.OnItemDetailAddedListener,
        ItemDetailsAdapter.OnPopUpMenuItemsClickedListener,
        GLDetailsAdapter.OnPopUpMenuItemsClickedListener,
        AddCINVGLDetailDialogFragment.OnGLDetailAddedListener,
        TaxDetailsAdapter.OnPopUpMenuItemsClickedListener,
        AddCINVTaxDetailDialogFragment.OnTaxDetailAddedListener,
        AddCINVDiscountDetailDialogFragment.OnDiscountDetailAddedListener,
        AddCINVExtraChargesDetailDialogFragment.OnExtraChargeDetailAddedListener,
        DiscountDetailsAdapter.OnPopUpMenuItemsClickedListener,
        ExtraChargeDetailsAdapter.OnPopUpMenuItemsClickedListener {

    /**
     * Intent boolean extra; when true the activity switches to EDIT mode and expects the invoice
     * JSON under TAG_CINV_DETAILS, which handleIntentExtras parses before anything else reads it.
     */
    public static final String TAG_EDIT_MODE = "editMode";

    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Every add or edit detail dialog is shown under this one tag, and each opener first looks the
     * tag up, so at most one detail dialog can be showing at a time, even after a quick double
     * tap.
     */
    private static final String TAG_ADD_DETAIL_DIALOG = "addDetailDialog";
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.actvVoucherType)
    AutoCompleteTextView actvVoucherType;
    @BindView(R.id.tilType)
    TextInputLayout tilType;
    @BindView(R.id.actvType)
    AutoCompleteTextView actvType;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.tilCustomer)
    TextInputLayout tilCustomer;
    @BindView(R.id.actvCustomer)
    AutoCompleteTextView actvCustomer;
    @BindView(R.id.tilContactPerson)
    TextInputLayout tilContactPerson;
    @BindView(R.id.tietContactPerson)
    TextInputEditText tietContactPerson;
    @BindView(R.id.tilTelephoneNumber)
    TextInputLayout tilTelephoneNumber;
    @BindView(R.id.tietTelephoneNumber)
    TextInputEditText tietTelephoneNumber;
    @BindView(R.id.actvBankOrCash)
    AutoCompleteTextView actvBankOrCash;
    @BindView(R.id.btnSaveAndNext)
    MaterialButton btnSaveAndNext;
    @BindView(R.id.actvInvoiceCurrency)
    AutoCompleteTextView actvInvoiceCurrency;
    @BindView(R.id.tilSalesPerson)
    TextInputLayout tilSalesPerson;
    @BindView(R.id.actvSalesPerson)
    AutoCompleteTextView actvSalesPerson;
    @BindView(R.id.tietReferenceNo)
    TextInputEditText tietReferenceNo;
    @BindView(R.id.tietNarration)
    TextInputEditText tietNarration;
    @BindView(R.id.actvCINVDate)
    AutoCompleteTextView actvCINVDate;
    @BindView(R.id.actvInvoiceDueDate)
    AutoCompleteTextView actvInvoiceDueDate;
    @BindView(R.id.llCINVStep1)
    LinearLayout llCINVStep1;
    @BindView(R.id.llCINVStep2)
    LinearLayout llCINVStep2;
    @BindView(R.id.llCINVStep3)
    LinearLayout llCINVStep3;
    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.btnAddGLDetail)
    MaterialButton btnAddGLDetail;
    @BindView(R.id.rvCINVGLDetails)
    RecyclerView rvCINVGLDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.btnAddItemDetail)
    MaterialButton btnAddItemDetail;
    @BindView(R.id.txtApplicableTax)
    TextView txtApplicableTax;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;
    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.btnAddTaxDetail)
    MaterialButton btnAddTaxDetail;
    @BindView(R.id.btnAddDiscountDetail)
    MaterialButton btnAddDiscountDetail;
    @BindView(R.id.txtApplicableDiscount)
    TextView txtApplicableDiscount;
    @BindView(R.id.txtDiscountTotal)
    TextView txtDiscountTotal;
    @BindView(R.id.llDiscountDetails)
    LinearLayout llDiscountDetails;
    @BindView(R.id.txtExtraChargesTotal)
    TextView txtExtraChargesTotal;
    @BindView(R.id.llExtraChargesDetails)
    LinearLayout llExtraChargesDetails;
    @BindView(R.id.btnAddExtraChargesDetail)
    MaterialButton btnAddExtraChargesDetail;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;
    @BindView(R.id.btnAddCINVAttachment)
    MaterialButton btnAddCINVAttachment;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;
    @BindView(R.id.txtStep1)
    TextView txtStep1;
    @BindView(R.id.txtStep2)
    TextView txtStep2;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.divider8)
    View divider8;
    @BindView(R.id.txtStep3)
    TextView txtStep3;
    @BindView(R.id.rvCINVAttachments)
    RecyclerView rvCINVAttachments;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.rvCINVDiscountDetails)
    RecyclerView rvCINVDiscountDetails;
    @BindView(R.id.rvCINVExtraChargesDetails)
    RecyclerView rvCINVExtraChargesDetails;
    @BindView(R.id.rvCINVTaxDetails)
    RecyclerView rvCINVTaxDetails;
    @BindView(R.id.rvCINVItemDetails)
    RecyclerView rvCINVItemDetails;

    /**
     * date is the voucher date and is sent as the invoiceDate request field, while invoiceDate is
     * sent as customerInvoiceDate. All three start as today in onCreate, and in EDIT mode they are
     * replaced only by saved values that are present.
     */
    private LocalDate date;
    private LocalDate invoiceDate;
    private LocalDate invoiceDueDate;
    /**
     * Intent extra holding the invoice as a JSON string; handleIntentExtras turns it into
     * cinvDetails with Gson.
     */
    public static final String TAG_CINV_DETAILS = "cinvDetails";
    private Data cinvDetails;
    /**
     * Server id of the invoice header. -1 means the header has not been created yet, which makes
     * Save call create instead of update; every detail dialog, upload and confirm request sends
     * this value.
     */
    private int masterId = -1;

    private enum FormMode {NEW, EDIT}

    /**
     * Fixed in onCreate from the intent flag and read by initViews, the header callback and setUI
     * to choose between blank defaults and the saved invoice.
     */
    private FormMode formMode = FormMode.NEW;
    /**
     * Stays null in NEW mode until a customer is picked or Save passes validation. The add-detail
     * buttons do nothing while it is null, and updateTotalValues reads its code and decimal
     * places, so it must be set before any total is drawn.
     */
    private Currency selectedCurrency;
    /**
     * Set only when the header dropdown request succeeds. validateFormStep1 treats null as a
     * missing segment, which stops Save before it reaches the adapters that setUI creates from
     * this data.
     */
    private com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Data headerDropsData;
    /**
     * Filled by a separate request that shows no progress dialog; it is handed unchanged to every
     * detail dialog, so it can still be null if a dialog opens before that request returns.
     */
    private com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Data cinvDetailsDropData;
    private AttachmentsAdapter attachmentsAdapter;
    private ItemDetailsAdapter itemDetailsAdapter;
    /**
     * Backing lists for the five detail adapters built in setUI. The callbacks below change these
     * lists and then notify the matching adapter, and updateTotalValues sums them, so a change
     * made anywhere else must be followed by both steps.
     */
    private List<ItemDetail> itemDetails = new ArrayList<>();
    private List<GLDetail> glDetails = new ArrayList<>();
    private List<TaxDetail> taxDetails = new ArrayList<>();
    private List<DiscountDetail> discountDetails = new ArrayList<>();
    private List<ExtraChargesDetail> extraChargesDetails = new ArrayList<>();
    private GLDetailsAdapter glDetailsAdapter;
    private DiscountDetailsAdapter discountDetailsAdapter;
    private ExtraChargeDetailsAdapter extraChargesDetailsAdapter;
    private TaxDetailsAdapter taxDetailsAdapter;
    /**
     * Running totals written only by updateTotalValues. totalAmount is also the base passed to the
     * add-discount dialog and the discount adapter, and taxApplicableAmount the base passed to the
     * add-tax dialog and the tax adapter.
     */
    private double totalDiscountAmount = 0.0;
    private double totalAmount = 0.0;
    private double taxApplicableAmount = 0.0;
    private double totalTaxAmount = 0.0;
    private double totalExtraChargeAmount = 0.0;
    private double netAmount = 0.0;
    /**
     * voucherTypes holds the display labels and voucherTypeValues the server codes at the same
     * index. Save maps the picked label's index to a code, and setUI maps a saved code back to its
     * label, so both lists must stay aligned.
     */
    private List<String> voucherTypes = new ArrayList<>(Arrays.asList(
            "Direct Item"
    ));
    private List<String> voucherTypeValues = new ArrayList<>(Arrays.asList(
            "DirectItem"
    ));
    /**
     * The picked index of this list is sent to the server as isPrintDN, so index 0 is invoice only
     * and index 1 adds a delivery note; setUI reads the saved isPrintDN back as an index into this
     * list.
     */
    private List<String> invoiceTypes = new ArrayList<>(Arrays.asList(
            "Print Invoice Only",
            "Print Invoice & Delivery Note"
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer_invoice);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("New Record");

        //Set defaults
        date = invoiceDueDate = invoiceDate = LocalDate.now();

        // handleIntentExtras must run before initViews, which reads formMode to show or hide the
        // later steps, and before the header request, whose callback reads cinvDetails and whose
        // results depend on masterId already being set.
        if (getIntent().getBooleanExtra(TAG_EDIT_MODE, false)) {
            formMode = FormMode.EDIT;
            setTitle("Edit Record");
            handleIntentExtras();
        }
        // The two dropdown requests run in parallel. setUI waits only for the header response, so
        // the detail dropdown data can land before or after the screen is built.
        initViews();
        setOnClickListeners();
        setOnItemClickListeners();
        fetchHeaderDropdownContents();
        fetchDetailsDropdownContents();
        setOnTextChangedListeners();
    }

    private void setOnTextChangedListeners() {
        // Only the reference number field gets a typing watcher; the dropdown fields clear their
        // errors from their item click listeners instead.
        setErrorClearingTextWatcher(tietReferenceNo);
    }

    private void fetchDetailsDropdownContents() {
        // On a failed or unsuccessful response cinvDetailsDropData stays null and only an error
        // dialog is shown; there is no retry path in this class.
        SPURService.getApiService().customerInvoiceDetailDropsData().enqueue(new Callback<CINVDetailDropsDataResponse>() {
            @Override
            public void onResponse(Call<CINVDetailDropsDataResponse> call, Response<CINVDetailDropsDataResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        cinvDetailsDropData = response.body().getData();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CINVDetailDropsDataResponse> call, Throwable throwable) {
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(throwable);
            }
        });
    }

    private void fetchHeaderDropdownContents() {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching details...")
                .build();
        customDialog.show();

        // The header dropdowns come from the supplierInvoiceHeaderDropdownValues endpoint; its
        // segments, currencies, banks, customers and sales persons feed every picker that setUI
        // binds.
        SPURService.getApiService().supplierInvoiceHeaderDropdownValues().enqueue(new Callback<HeaderDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<HeaderDropdownValuesResponse> call, Response<HeaderDropdownValuesResponse> response) {
                // The progress dialog is dismissed first on every path, so an error dialog never
                // appears behind it.
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        headerDropsData = response.body().getData();

                        // In EDIT the saved currency is matched by currency code, not id, and
                        // selectedCurrency is set here because setUI needs it for the adapters and
                        // totals. In NEW only the field text is pre-filled, and selectedCurrency
                        // is left null.
                        if (formMode == FormMode.EDIT) {
                            //Pre-set Invoice Currency
                            for (Currency currency : headerDropsData.getCurrency()) {
                                if (currency.getCurrencyCode().equals(cinvDetails.getCurrency().getCode())) {
                                    actvInvoiceCurrency.setText(currency.toString());
                                    selectedCurrency = currency;
                                    break;
                                }
                            }
                        } else {
                            prePickHeaderDropsValues();
                        }
                        // setUI runs only on a successful body. On any error the pickers are never
                        // bound and the detail adapters stay null.
                        setUI();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<HeaderDropdownValuesResponse> call, Throwable throwable) {
                customDialog.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(throwable);
            }
        });
    }

    /**
     * Pre-fills segment and currency from the user's default ids; if no id matches, that field
     * stays empty. It sets text only, so the currency object is resolved later from the field text
     * when a customer is picked or Save runs.
     */
    private void prePickHeaderDropsValues() {
        // Pre-set Segment
        for (Segment segment : headerDropsData.getSegment()) {
            if (segment.getSegmentID().equals(headerDropsData.getUserSegment())) {
                actvSegment.setText(segment.toString());
                break;
            }
        }

        // Pre-set Invoice Currency
        for (Currency currency : headerDropsData.getCurrency()) {
            if (currency.getCurrencyID().equals(headerDropsData.getUserCurrency())) {
                actvInvoiceCurrency.setText(currency.toString());
                break;
            }
        }
    }

    private void setUI() {
        // The edit branch fills every header field from cinvDetails and loads its lines into the
        // shared lists before the adapters below are created, so the adapters start with the saved
        // lines already in place.
        if (formMode == FormMode.EDIT) {
            //Pre-set Voucher type
            int voucherTypeIndex = voucherTypeValues.indexOf(cinvDetails.getInvoiceType());
            if (voucherTypeIndex != -1) {
                actvVoucherType.setText(voucherTypes.get(voucherTypeIndex));
            }

            //Pre-set Bank/Cash
            for (Bank bank : headerDropsData.getBank()) {
                if (bank.getGLAutoID().equals(cinvDetails.getBankGLAutoID())) {
                    actvBankOrCash.setText(bank.toString());
                    break;
                }
            }

            //Pre-set Customer
            for (Customer customer : headerDropsData.getCustomer()) {
                if (customer.getId().equals(cinvDetails.getCustomerID())) {
                    actvCustomer.setText(customer.toString());
                    break;
                }
            }

            //Pre-set Sales Person
            for (SalesPerson salesPerson : headerDropsData.getSalesPerson()) {
                if (salesPerson.getSalesPersonID().equals(cinvDetails.getSalesPersonID())) {
                    actvSalesPerson.setText(salesPerson.toString());
                    break;
                }
            }

            //Pre-set Segment
            actvSegment.setText(cinvDetails.getSegmentCode());
            //Pre-set Currency
            actvInvoiceCurrency.setText(selectedCurrency.toString());

            //Set text for text-fields
            tietNarration.setText(cinvDetails.getInvoiceNarration());
            tietReferenceNo.setText(cinvDetails.getReferenceNo());
            tietContactPerson.setText(cinvDetails.getContactPersonName());
            tietTelephoneNumber.setText(cinvDetails.getContactPersonNumber());
            // getIsPrintDN is used directly as an index into invoiceTypes, so only 0 and 1 are
            // valid values.
            actvType.setText(invoiceTypes.get(cinvDetails.getIsPrintDN()));

            //Add attachments
            for (com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Attachment attachment : cinvDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(attachment.getFormAttachment());
            }

            //Add details
            for (Detail detail : cinvDetails.getDetails()) {
                // Lines are split by their type string: "GL" goes to glDetails, "Item" to
                // itemDetails, and a line of any other type is left out of both lists.
                if (detail.getType().equals("GL")) {
                    glDetails.add(detail.toGLDetailFormObject());
                } else if (detail.getType().equals("Item")) {
                    itemDetails.add(detail.toItemDetailFormObject());
                }
            }
            for (Discount discount : cinvDetails.getDiscount()) {
                discountDetails.add(discount.toDiscountDetailFormObject());
            }
            for (ExtraCharge extraCharge : cinvDetails.getExtraCharges()) {
                extraChargesDetails.add(extraCharge.toExtraChargeDetailFormObject());
            }
            for (Tax tax : cinvDetails.getTax()) {
                taxDetails.add(tax.toTaxDetailFormObject());
            }
            // Totals are computed here, before the adapters exist, which is why updateTotalValues
            // null-checks the discount and tax adapters.
            updateTotalValues();

            // In EDIT masterId is already set from the saved document, so Save shows Update from
            // the start.
            btnSaveAndNext.setText("Update");
            btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewCustomerInvoiceActivity.this, R.color.m_blue_500));
        }

        //Set date fields
        actvDate.setText(getFormattedDateString(date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        // Each date is built as day/month/year without zero padding, parsed with the "d/M/yyyy"
        // pattern and shown as "dd MMM yyyy"; the voucher date line above does the same.
        actvCINVDate.setText(getFormattedDateString(invoiceDate.getDayOfMonth() + "/" + invoiceDate.getMonthValue() + "/" + invoiceDate.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvInvoiceDueDate.setText(getFormattedDateString(invoiceDueDate.getDayOfMonth() + "/" + invoiceDueDate.getMonthValue() + "/" + invoiceDueDate.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        //Init Item details
        itemDetailsAdapter = new ItemDetailsAdapter(this, itemDetails, selectedCurrency);
        // Each adapter starts with the current selectedCurrency, which is still null in NEW mode;
        // Save later passes the chosen currency to all five through setCurrency.
        itemDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvCINVItemDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVItemDetails.setAdapter(itemDetailsAdapter);

        //Init GL details
        glDetailsAdapter = new GLDetailsAdapter(this, glDetails, selectedCurrency);
        glDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvCINVGLDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVGLDetails.setAdapter(glDetailsAdapter);

        //Init Discount details
        discountDetailsAdapter = new DiscountDetailsAdapter(this, discountDetails, selectedCurrency, totalAmount);
        // The discount adapter starts with totalAmount as its base and the tax adapter with
        // taxApplicableAmount; updateTotalValues pushes new bases into both whenever the totals
        // change.
        discountDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvCINVDiscountDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVDiscountDetails.setAdapter(discountDetailsAdapter);

        //Init Extra Charges
        extraChargesDetailsAdapter = new ExtraChargeDetailsAdapter(this, extraChargesDetails, selectedCurrency);
        extraChargesDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvCINVExtraChargesDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVExtraChargesDetails.setAdapter(extraChargesDetailsAdapter);

        //Init Tax details
        taxDetailsAdapter = new TaxDetailsAdapter(this, taxDetails, selectedCurrency, taxApplicableAmount);
        taxDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvCINVTaxDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVTaxDetails.setAdapter(taxDetailsAdapter);

        //Init Pickers
        initPicker(this, headerDropsData.getSegment(), actvSegment);
        // Each picker is bound to a list from headerDropsData, and validation and Save later look
        // the field text up in that same list to get an index.
        initPicker(this, headerDropsData.getCurrency(), actvInvoiceCurrency);
        initPicker(this, invoiceTypes, actvType);
        initPicker(this, headerDropsData.getBank(), actvBankOrCash);
        initPicker(this, headerDropsData.getCustomer(), actvCustomer);
        initPicker(this, headerDropsData.getSalesPerson(), actvSalesPerson);
    }

    private void setOnItemClickListeners() {
        // Picking an entry here only clears the field's error. The value itself is read back from
        // the field text when Save or Confirm runs.
        actvVoucherType.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvVoucherType));

        actvSegment.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvSegment));

        // Choosing a customer switches the invoice currency to that customer's currency and
        // recalculates all totals in it. The picked text is looked up in
        // headerDropsData.getCustomer(). If no currency matches, both the currency field and
        // selectedCurrency stay unchanged.
        actvCustomer.setOnItemClickListener((adapterView, view, position, id) -> {
            hideTextInputLayoutError(actvCustomer);
            final int customerIndex = getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString());
            //Pre-set the currency for the selected customer
            for (Currency currency : headerDropsData.getCurrency()) {
                // customerIndex comes from the text the picker has just set, and that customer's
                // currency id is compared with each currency id.
                if (currency.getCurrencyID().equals(headerDropsData.getCustomer().get(customerIndex).getCusCurrency())) {
                    selectedCurrency = currency;
                    actvInvoiceCurrency.setText(currency.toString());
                    hideTextInputLayoutError(actvInvoiceCurrency);
                    initPicker(this, headerDropsData.getCurrency(), actvInvoiceCurrency);
                    // Recalculating here redraws every total in the new currency. The adapters
                    // keep their old currency until Save calls setCurrency on each one.
                    updateTotalValues();
                    break;
                }
            }
        });

        actvInvoiceCurrency.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvInvoiceCurrency));

        actvBankOrCash.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvBankOrCash));

        actvType.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvType));

        actvSalesPerson.setOnItemClickListener((adapterView, view, i, l) -> hideTextInputLayoutError(actvSalesPerson));
    }

    private void setOnClickListeners() {
        actvDate.setOnClickListener(view -> showDatePicker());
        actvCINVDate.setOnClickListener(view -> showInvoiceDatePicker());
        actvInvoiceDueDate.setOnClickListener(view -> showInvoiceDueDatePicker());
        // Save runs only if step 1 validates. Each value is resolved by looking the field text up
        // in its source list, where a result of -1 means the text matches no entry.
        btnSaveAndNext.setOnClickListener(view -> {
            if (validateFormStep1()) {
                //Update selectedCurrency object
                int currencyPos = getSelectionPosition(headerDropsData.getCurrency(), actvInvoiceCurrency.getText().toString());
                // selectedCurrency is resolved again from the field text, so a currency chosen by
                // hand replaces the one set from the customer.
                selectedCurrency = headerDropsData.getCurrency().get(currencyPos);
                //Update currency of all detail adapters
                itemDetailsAdapter.setCurrency(selectedCurrency);
                glDetailsAdapter.setCurrency(selectedCurrency);
                discountDetailsAdapter.setCurrency(selectedCurrency);
                extraChargesDetailsAdapter.setCurrency(selectedCurrency);
                taxDetailsAdapter.setCurrency(selectedCurrency);
                updateTotalValues();

                //Get the required values and Call API
                int voucherTypePos = getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());
                // Safe to index because validateFormStep1 has just returned true for the voucher
                // type.
                String invoiceType = voucherTypeValues.get(voucherTypePos);

                int segmentPos = getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString());
                int segmentID = headerDropsData.getSegment().get(segmentPos).getSegmentID();

                // Dates go to the server as yyyy-MM-dd, while the saved invoice in EDIT mode
                // arrives as dd-MM-yyyy.
                String invoiceDate = this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                String customerInvDate = this.invoiceDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                String invoiceDueDate = this.invoiceDueDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

                String referenceNumber = tietReferenceNo.getText().toString();

                int customerPos = getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString());
                int customerID = headerDropsData.getCustomer().get(customerPos).getId();

                int currencyIDPos = getSelectionPosition(headerDropsData.getCurrency(), actvInvoiceCurrency.getText().toString());
                int currencyID = headerDropsData.getCurrency().get(currencyIDPos).getCurrencyID();

                int bankPos = getSelectionPosition(headerDropsData.getBank(), actvBankOrCash.getText().toString());
                // Bank and sales person are optional: when the text matches no entry, -1 is sent
                // instead of failing validation.
                int bankGLAutoID = bankPos != -1 ? headerDropsData.getBank().get(bankPos).getGLAutoID() : -1;

                String contactPersonName = tietContactPerson.getText().toString();
                String contactPersonNumber = tietTelephoneNumber.getText().toString();

                // This index is sent as isPrintDN.
                int idPosition = getSelectionPosition(invoiceTypes, actvType.getText().toString());

                int salesPersonPos = getSelectionPosition(headerDropsData.getSalesPerson(), actvSalesPerson.getText().toString());
                int salesPersonID = salesPersonPos != -1 ? headerDropsData.getSalesPerson().get(salesPersonPos).getSalesPersonID() : -1;

                String narration = tietNarration.getText().toString();

                // masterId is -1 only before the first successful create. After it, the callback
                // stores the new id and every later tap updates the same header.
                if (masterId == -1) {
                    createCustomerInvoiceHeader(invoiceType,
                            segmentID,
                            invoiceDate,
                            customerInvDate,
                            invoiceDueDate,
                            referenceNumber,
                            customerID,
                            currencyID,
                            bankGLAutoID,
                            contactPersonName,
                            contactPersonNumber,
                            idPosition,
                            salesPersonID,
                            narration);
                } else {
                    updateCustomerInvoiceHeader(invoiceType,
                            segmentID,
                            invoiceDate,
                            customerInvDate,
                            invoiceDueDate,
                            referenceNumber,
                            customerID,
                            currencyID,
                            bankGLAutoID,
                            contactPersonName,
                            contactPersonNumber,
                            idPosition,
                            salesPersonID,
                            narration);
                }
            }
        });

        btnAddItemDetail.setOnClickListener(view -> {
            // Nothing opens while another detail dialog is showing or before selectedCurrency is
            // known. null as the last argument opens the dialog for a new line, while the edit
            // handlers pass an existing one.
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    AddCINVItemDetailDialogFragment addCINVItemDetailDialogFragment = AddCINVItemDetailDialogFragment.newInstance(
                            cinvDetailsDropData,
                            selectedCurrency,
                            masterId,
                            null
                    );
                    addCINVItemDetailDialogFragment.setOnItemDetailAddedListener(this);
                    addCINVItemDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnAddGLDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    AddCINVGLDetailDialogFragment addCINVGLDetailDialogFragment = AddCINVGLDetailDialogFragment.newInstance(
                            cinvDetailsDropData,
                            selectedCurrency,
                            masterId,
                            null
                    );
                    addCINVGLDetailDialogFragment.setOnGLDetailAddedListener(this);
                    addCINVGLDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnAddTaxDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // The tax dialog receives taxApplicableAmount as computed by the most recent
                    // updateTotalValues run.
                    AddCINVTaxDetailDialogFragment addCINVTaxDetailDialogFragment = AddCINVTaxDetailDialogFragment.newInstance(
                            cinvDetailsDropData,
                            selectedCurrency,
                            masterId,
                            taxApplicableAmount
                    );
                    addCINVTaxDetailDialogFragment.setOnTaxDetailAddedListener(this);
                    addCINVTaxDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnAddDiscountDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // The percentages already used are summed so the dialog receives what is left
                    // of 100: discounts of 10% and 15% give 100 - 25 = 75 for the new one.
                    double totalDiscountPercentage = 0.0;
                    for (DiscountDetail discountDetail : discountDetails) {
                        totalDiscountPercentage += discountDetail.getDiscountPercentage();
                    }

                    AddCINVDiscountDetailDialogFragment addCINVDiscountDetailDialogFragment = AddCINVDiscountDetailDialogFragment.newInstance(
                            cinvDetailsDropData,
                            selectedCurrency,
                            masterId,
                            this.totalAmount,
                            100.0 - totalDiscountPercentage
                    );
                    addCINVDiscountDetailDialogFragment.setOnDiscountDetailAddedListener(this);
                    addCINVDiscountDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnAddExtraChargesDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // Unlike the discount and tax dialogs, the extra charge dialog is given no
                    // base amount.
                    AddCINVExtraChargesDetailDialogFragment addCINVExtraChargesDetailDialogFragment = AddCINVExtraChargesDetailDialogFragment.newInstance(
                            cinvDetailsDropData,
                            selectedCurrency,
                            masterId
                    );
                    addCINVExtraChargesDetailDialogFragment.setOnExtraChargeDetailAddedListener(this);
                    addCINVExtraChargesDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });

        btnAddCINVAttachment.setOnClickListener(view -> showAttachmentTypePickerView());

        // Confirm needs a valid header and at least one GL or item line, and it still asks the
        // user before sending the request.
        btnConfirm.setOnClickListener(view -> {
            if (validateFormStep1() && validateSteps2and3()) {
                MyCustomDialog.Builder(this)
                        .type(MyCustomDialog.DialogType.TYPE_WARNING)
                        .title("Confirm")
                        .body("Are you sure to confirm this document?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositiveClicked(v -> confirmCustomerInvoice())
                        .show();
            }
        });
    }

    /**
     * Sends only masterId. On success the activity finishes; on any error it stays open with the
     * message shown.
     */
    private void confirmCustomerInvoice() {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Confirming customer invoice...")
                .build();
        mCDLoading.show();

        SPURService.getApiService().confirmCustomerInvoice(masterId).enqueue(new Callback<ConfirmCustomerInvoiceResponse>() {
            @Override
            public void onResponse(Call<ConfirmCustomerInvoiceResponse> call, Response<ConfirmCustomerInvoiceResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        //Confirmation Successful. Close activity.
                        Toast.makeText(NewCustomerInvoiceActivity.this, "Customer Invoice Confirmed", Toast.LENGTH_SHORT).show();
                        NewCustomerInvoiceActivity.this.finish();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ConfirmCustomerInvoiceResponse> call, Throwable t) {
                mCDLoading.dismiss();
                // Shows the throwable's own message, while the header requests show a fixed text
                // on failure.
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    private boolean validateSteps2and3() {
        // Discount, extra charge and tax lines do not count here; at least one GL or item line is
        // required.
        if (glDetails.size() == 0 && itemDetails.size() == 0) {
            simpleErrorDialog(this, "Error", "You need to add at least one detail");
            return false;
        }
        return true;
    }

    private void showAttachmentTypePickerView() {
        // Bottom sheet offering a document or a photo. Each button starts its chooser and then
        // dismisses the sheet.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_type_picker_view, null, false);
        MaterialButton btnDocument = view.findViewById(R.id.btnDocument);
        MaterialButton btnPhoto = view.findViewById(R.id.btnPhoto);

        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        bottomSheetDialog.setContentView(view);

        btnDocument.setOnClickListener(v -> {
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
        // The cropped photo comes back in onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(this);
    }

    private void launchDocChooser() {
        // Only files with the listed extensions are offered. A choice builds a TYPE_DOCUMENT
        // attachment with an empty description and passes it on for a description.
        new ChooserDialog(this)
                .withStartFile(null)
                .withFilter(false, false, "pdf", "docx", "xls", "doc")
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener((path, pathFile) -> {
                    Timber.d(pathFile.getAbsolutePath());
                    //Initialize attachment and request for description
                    Attachment attachment = new Attachment(pathFile.getName(), pathFile, "", AttachmentType.TYPE_DOCUMENT);
                    requestAttachmentDescription(attachment);
                })
                .withOnCancelListener(DialogInterface::cancel)
                .build()
                .show();
    }

    private void requestAttachmentDescription(Attachment attachment) {
        // The upload is started only from the submit listener, so closing this dialog without
        // submitting uploads nothing.
        MyCustomInputDialogFragment myCustomInputDialogFragment = newInstance("Edit Description", "Description", attachment.getDescription(), false);
        myCustomInputDialogFragment.setHeaderView(createAttachmentHeaderView(attachment));
        myCustomInputDialogFragment.setOnInputSubmitListener(description -> {
            attachment.setDescription(description);
            submitAttachment(attachment);
        });
        myCustomInputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    private void submitAttachment(Attachment attachment) {
        // create RequestBody parts from strings
        RequestBody descriptionPart = createPartFromString(attachment.getDescription());
        // masterId goes in masterIdPart, together with the CINV document code and name, to tie the
        // file to this invoice header.
        RequestBody masterIdPart = createPartFromString(String.valueOf(masterId));
        RequestBody documentCodePart = createPartFromString("CINV");
        RequestBody documentNamePart = createPartFromString("Customer Invoice");

        // The file goes in the document_file part with the attachment's name and mime type.
        MultipartBody.Part documentPart = prepareFilePart("document_file", attachment.getFile(), attachment.getName(), attachment.getMimeType());

        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Uploading attachment...")
                .build();
        customDialog.show();

        // The upload goes through the uploadClaimAttachment endpoint. On success the server id and
        // file name replace the local values before the row is added, and that id is what later
        // allows deletion.
        SPURService.getApiService().uploadClaimAttachment(descriptionPart, masterIdPart, documentCodePart, documentNamePart, documentPart)
                .enqueue(new Callback<AddClaimAttachmentResponse>() {
                    @Override
                    public void onResponse(Call<AddClaimAttachmentResponse> call, Response<AddClaimAttachmentResponse> response) {
                        customDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                Toast.makeText(NewCustomerInvoiceActivity.this, "Attachment Uploaded", Toast.LENGTH_SHORT).show();

                                attachment.setId(response.body().getData().getId());
                                attachment.setName(response.body().getData().getFileName());
                                attachmentsAdapter.addAttachment(attachment);
                            } else {
                                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddClaimAttachmentResponse> call, Throwable t) {
                        customDialog.dismiss();
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", "Something went wrong, Please try again");
                        Timber.d(t);
                    }
                });
    }

    /**
     * Builds the preview shown above the description input. Descriptions start empty, so the first
     * time it shows "No Description".
     */
    private View createAttachmentHeaderView(Attachment attachment) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_item, null, false);
        TextView txtFileName = view.findViewById(R.id.txtFileName);
        TextView txtDescription = view.findViewById(R.id.txtDescription);

        txtFileName.setText(attachment.getName());
        txtDescription.setText(attachment.getDescription().length() == 0 ? "No Description" : attachment.getDescription());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop result is handled. RESULT_OK builds a TYPE_PHOTO attachment from the
        // cropped file, the crop error code shows the error, and any other result code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                File selectedFile = new File(resultUri.getPath());
                //Init attachment and request for description
                Attachment attachment = new Attachment(generateFileName(resultUri), selectedFile, "", AttachmentType.TYPE_PHOTO);
                requestAttachmentDescription(attachment);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(NewCustomerInvoiceActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes every "cropped" from the file name and prefixes Photo_, so cropped123.jpg becomes
     * Photo_123.jpg.
     */
    private String generateFileName(Uri resultUri) {
        File file = new File(resultUri.getPath());
        String fileName = file.getName().replace("cropped", "");
        return "Photo_" + fileName;
    }

    /**
     * Sends the same fields as create plus masterId. On success it only shows a toast; the form,
     * lists and totals are left as they are.
     */
    private void updateCustomerInvoiceHeader(String invoiceType,
                                             int segment,
                                             String invoiceDate,
                                             String customerInvoiceDate,
                                             String invoiceDueDate,
                                             String referenceNumber,
                                             int customerID,
                                             int currencyID,
                                             int bankGLAutoID,
                                             String contactPersonName,
                                             String contactPersonNumber,
                                             int isPrintDN,
                                             int salesPersonID,
                                             String narration) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Updating customer invoice...")
                .build();
        customDialog.show();

        SPURService.getApiService().updateCustomerInvoiceHeader(masterId,
                invoiceType,
                segment,
                invoiceDate,
                customerInvoiceDate,
                invoiceDueDate,
                referenceNumber,
                customerID,
                currencyID,
                bankGLAutoID,
                contactPersonName,
                contactPersonNumber,
                isPrintDN,
                salesPersonID,
                narration
        ).enqueue(new Callback<CreateCustomerInvoiceHeaderResponse>() {
            @Override
            public void onResponse(Call<CreateCustomerInvoiceHeaderResponse> call, Response<CreateCustomerInvoiceHeaderResponse> response) {
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewCustomerInvoiceActivity.this, "Customer invoice updated", Toast.LENGTH_SHORT).show();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateCustomerInvoiceHeaderResponse> call, Throwable t) {
                customDialog.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    private void createCustomerInvoiceHeader(String invoiceType,
                                             int segment,
                                             String invoiceDate,
                                             String customerInvoiceDate,
                                             String invoiceDueDate,
                                             String referenceNumber,
                                             int customerID,
                                             int currencyID,
                                             int bankGLAutoID,
                                             String contactPersonName,
                                             String contactPersonNumber,
                                             int isPrintDN,
                                             int salesPersonID,
                                             String narration) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Creating customer invoice...")
                .build();
        customDialog.show();

        SPURService.getApiService().createCustomerInvoiceHeader(invoiceType,
                segment,
                invoiceDate,
                customerInvoiceDate,
                invoiceDueDate,
                referenceNumber,
                customerID,
                currencyID,
                bankGLAutoID,
                contactPersonName,
                contactPersonNumber,
                isPrintDN,
                salesPersonID,
                narration
        ).enqueue(new Callback<CreateCustomerInvoiceHeaderResponse>() {
            @Override
            public void onResponse(Call<CreateCustomerInvoiceHeaderResponse> call, Response<CreateCustomerInvoiceHeaderResponse> response) {
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    // Storing masterId switches Save to update, and the step 2 and step 3 sections
                    // and the buttons hidden by initViews fade in.
                    if (response.body().getSuccess()) {
                        //Set as Edit mode
                        btnSaveAndNext.setText("Update");
                        btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewCustomerInvoiceActivity.this, R.color.m_blue_500));
                        // Must be set before the user can add lines or attachments, since every
                        // detail dialog and upload sends it.
                        masterId = response.body().getData();

                        //Show other form entries
                        MyViewAnimator.FadeIn(llCINVStep2);
                        MyViewAnimator.FadeIn(divider7);
                        MyViewAnimator.FadeIn(llCINVStep3);
                        MyViewAnimator.FadeIn(divider8);
                        MyViewAnimator.FadeIn(llButtonsContainer);

                        //Scroll to make view visible
                        llCINVStep2.getParent().requestChildFocus(llCINVStep2, llCINVStep2);

                        Toast.makeText(NewCustomerInvoiceActivity.this, "Created Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateCustomerInvoiceHeaderResponse> call, Throwable t) {
                customDialog.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(t);
            }
        });
    }

    /**
     * Recomputes all totals from the five lists in a fixed order: GL, items, discount, extra
     * charges, tax base, tax, then the grand total. Each later figure depends on the earlier ones,
     * so the steps must not be reordered.
     */
    private void updateTotalValues() {
        //Update GL Total
        double totalGLAmount = 0.0;
        for (GLDetail glDetail : glDetails) {
            totalGLAmount += glDetail.getNetAmount();
        }
        // Requires selectedCurrency to be set, since its code and decimal places format every
        // total below.
        txtGLTotal.setText("Total : " + getFormattedPriceString(totalGLAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        //Update Item Total
        double totalItemAmount = 0.0;
        taxApplicableAmount = 0.0;
        for (ItemDetail itemDetail : itemDetails) {
            totalItemAmount += itemDetail.getNetAmount();
            // The item tax base excludes each item's own tax amount: an item with net 200 and tax
            // 20 adds 180.
            taxApplicableAmount += (itemDetail.getNetAmount() - itemDetail.getTaxAmount());
        }
        txtItemTotal.setText("Total : " + getFormattedPriceString(totalItemAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        //Calculate totalAmount
        totalAmount = totalGLAmount + totalItemAmount;

        //Update discount's applicable amount
        txtApplicableDiscount.setText("Applicable Discount : " + getFormattedPriceString(totalAmount, selectedCurrency.getDecimalPlaces()));
        // The adapter is null when setUI calls this in EDIT mode before creating the adapters.
        if (discountDetailsAdapter != null)
            discountDetailsAdapter.setDiscountApplicableAmount(totalAmount);

        //Update Discount Total
        totalDiscountAmount = 0.0;
        for (DiscountDetail discountDetail : discountDetails) {
            // Each discount is a percentage of totalAmount and they are not compounded: 10% and 5%
            // on 300 give 30 + 15 = 45.
            totalDiscountAmount += totalAmount * (discountDetail.getDiscountPercentage() / 100);
        }
        txtDiscountTotal.setText("Total : " + getFormattedPriceString(totalDiscountAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        //Update Extra Charges Total
        totalExtraChargeAmount = 0.0;
        for (ExtraChargesDetail extraChargesDetail : extraChargesDetails) {
            totalExtraChargeAmount += extraChargesDetail.getAmount();
            //Taxable extra charges count towards the tax applicable amount
            if (extraChargesDetail.getExtraCharge().getIsTaxApplicable().equals(1)) {
                taxApplicableAmount += extraChargesDetail.getAmount();
            }
        }
        txtExtraChargesTotal.setText("Total : " + getFormattedPriceString(totalExtraChargeAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        //Update Tax applicable amount
        taxApplicableAmount = taxApplicableAmount + totalGLAmount - totalDiscountAmount;
        // Tax base is the item nets less item tax, plus taxable extra charges, plus the GL total,
        // minus the total discount. With GL 100, one item with net 200 and tax 20, a 10% discount
        // and a taxable charge of 50, that is 180 + 50 + 100 - 30 = 300.
        txtApplicableTax.setText("Applicable Tax : " + getFormattedPriceString(taxApplicableAmount, selectedCurrency.getDecimalPlaces()));
        if (taxDetailsAdapter != null)
            taxDetailsAdapter.setTaxApplicableAmount(taxApplicableAmount);

        //Update Tax total
        totalTaxAmount = 0.0;
        for (TaxDetail taxDetail : taxDetails) {
            // Each tax line is a percentage of that base; in the example, 5% of 300 gives 15.
            totalTaxAmount += taxApplicableAmount * (taxDetail.getPercentage() / 100);
        }
        txtTaxTotal.setText("Total : " + getFormattedPriceString(totalTaxAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));

        //Update Grand Total

        netAmount = (totalAmount - totalDiscountAmount) + totalExtraChargeAmount + totalTaxAmount;
        // In the same example the grand total is (300 - 30) + 50 + 15 = 335.
        txtGrandTotal.setText(getFormattedPriceString(netAmount, selectedCurrency.getCurrencyCode(), selectedCurrency.getDecimalPlaces()));
    }

    /**
     * Checks the fields in order and stops at the first failure, so only that one field is marked.
     * Bank, sales person, reference and narration are not checked.
     */
    private boolean validateFormStep1() {
        //Check if Voucher type is empty
        int voucherTypePos = getSelectionPosition(voucherTypes, actvVoucherType.getText().toString());
        if (voucherTypePos == -1) {
            showTextInputLayoutError(actvVoucherType, "Please select a voucher type");
            return false;
        }

        //Check if Segment is empty
        int segmentPos = headerDropsData == null ? -1 : getSelectionPosition(headerDropsData.getSegment(), actvSegment.getText().toString());
        if (segmentPos == -1) {
            showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }

        //Check if Customer is empty
        int customerPos = getSelectionPosition(headerDropsData.getCustomer(), actvCustomer.getText().toString());
        if (customerPos == -1) {
            showTextInputLayoutError(actvCustomer, "Please select a customer");
            return false;
        }

        //Check if Invoice currency is empty
        int currencyPos = getSelectionPosition(headerDropsData.getCurrency(), actvInvoiceCurrency.getText().toString());
        if (currencyPos == -1) {
            showTextInputLayoutError(actvInvoiceCurrency, "Please select a currency");
            return false;
        }

        //Check if Invoice type is empty
        int idPosition = getSelectionPosition(invoiceTypes, actvType.getText().toString());
        if (idPosition == -1) {
            showTextInputLayoutError(actvType, "Please select a type");
            return false;
        }

        return true;
    }

    private void showInvoiceDueDatePicker() {
        // The picker's month is zero-based, so one is added when reading the choice and one
        // subtracted when seeding it with the stored date; today is highlighted.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            invoiceDueDate = LocalDate.of(year, month, dayOfMonth);
            actvInvoiceDueDate.setText(getFormattedDateString(dayOfMonth + "/" + month + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        }, invoiceDueDate.getYear(), invoiceDueDate.getMonthValue() - 1, invoiceDueDate.getDayOfMonth());
        Calendar[] highlightedDates = {Calendar.getInstance()};
        datePickerDialog.setHighlightedDays(highlightedDates);
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showInvoiceDatePicker() {
        // Sets the customer invoice date, which is sent as customerInvoiceDate only when Save is
        // next tapped.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            invoiceDate = LocalDate.of(year, month, dayOfMonth);
            actvCINVDate.setText(getFormattedDateString(dayOfMonth + "/" + month + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        }, invoiceDate.getYear(), invoiceDate.getMonthValue() - 1, invoiceDate.getDayOfMonth());
        Calendar[] highlightedDates = {Calendar.getInstance()};
        datePickerDialog.setHighlightedDays(highlightedDates);
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showDatePicker() {
        // Sets the voucher date, which is sent as the invoiceDate request field on the next Save.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            date = LocalDate.of(year, month, dayOfMonth);
            actvDate.setText(getFormattedDateString(dayOfMonth + "/" + month + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
        }, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        Calendar[] highlightedDates = {Calendar.getInstance()};
        datePickerDialog.setHighlightedDays(highlightedDates);
        datePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void initViews() {
        // In NEW mode the later steps and the buttons start hidden until the header is created; in
        // EDIT they show at once because masterId already exists.
        divider7.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llCINVStep2.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        divider8.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llCINVStep3.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llButtonsContainer.setVisibility(formMode == FormMode.NEW ? View.GONE : View.VISIBLE);

        //Init attachments recycler view
        attachmentsAdapter = new AttachmentsAdapter(this);
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        // Description editing is off for this screen, and onEditDescriptionClickedListener below
        // does nothing to match.
        attachmentsAdapter.setAllowDescriptionEdit(false);
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvCINVAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCINVAttachments.setAdapter(attachmentsAdapter);

        //Set default voucher type & disable it
        actvVoucherType.setText(voucherTypes.get(0));
        // There is a single voucher type, so the field is fixed to it and cannot be edited or
        // typed into.
        actvVoucherType.setEnabled(false);
        actvVoucherType.setKeyListener(null);
    }

    private void handleIntentExtras() {
        Gson gson = new Gson();
        // Saved dates arrive as dd-MM-yyyy. The voucher date is parsed every time, while a null
        // customer invoice date or due date keeps today's default.
        cinvDetails = gson.fromJson(getIntent().getStringExtra(TAG_CINV_DETAILS), Data.class);
        date = LocalDate.parse(cinvDetails.getInvoiceDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        if (cinvDetails.getCustomerInvoiceDate() != null)
            invoiceDate = LocalDate.parse(cinvDetails.getCustomerInvoiceDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        if (cinvDetails.getInvoiceDueDate() != null)
            invoiceDueDate = LocalDate.parse(cinvDetails.getInvoiceDueDate(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Taking the saved document id here makes Save update the existing header and lets detail
        // dialogs attach to it.
        masterId = cinvDetails.getDocumentAutoID();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttachmentClicked(int position) {
        // A null link marks a file picked on this device, which is opened directly. Otherwise the
        // id, name and link are handed to DownloadService to fetch it.
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        if (attachment.getLink() == null) {
            //Local File
            openFile(this, attachment.getFile());
        } else {
            //Downloaded File
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("downloadFileID", attachment.getId());
            intent.putExtra("downloadFileName", attachment.getName());
            intent.putExtra("downloadFileURL", attachment.getLink());
            startService(intent);
        }
    }

    @Override
    public void onEditDescriptionClickedListener(int position) {
        // Do nothing
    }

    @Override
    public void onDeleteAttachmentClickedListener(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        // -1 means the attachment has no server id, so there is nothing to delete remotely.
        if (attachment.getId() == -1) {
            Toast.makeText(this, "No id to delete", Toast.LENGTH_SHORT).show();
        } else {
            //Confirm delete action.
            MyCustomDialog.Builder(this)
                    .type(MyCustomDialog.DialogType.TYPE_WARNING)
                    .title("Confirm Delete")
                    .body("Do you really want to delete this attachment? This action cannot be undone")
                    .negativeText("No")
                    .positiveText("Yes")
                    .onPositiveClicked(view -> deleteAttachment(position))
                    .show();
        }
    }

    /**
     * The row is removed only after the server confirms, using the position captured when delete
     * was tapped.
     */
    private void deleteAttachment(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting attachment...")
                .build();
        mCDLoading.show();

        // Uses the deleteClaimAttachment endpoint with the attachment's id and name.
        SPURService.getApiService().deleteClaimAttachment(attachment.getId(), attachment.getName())
                .enqueue(new Callback<DeleteClaimAttachmentResponse>() {
                    @Override
                    public void onResponse(Call<DeleteClaimAttachmentResponse> call, Response<DeleteClaimAttachmentResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                attachmentsAdapter.deleteAttachment(position);
                                Toast.makeText(NewCustomerInvoiceActivity.this, "Attachment Deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteClaimAttachmentResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });

    }

    @Override
    public void onItemDetailAdded(ItemDetail itemDetail) {
        // New lines are appended, then totals are recomputed, so the discount and tax bases follow
        // the change.
        itemDetails.add(itemDetail);
        itemDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    @Override
    public void onItemDetailUpdated(ItemDetail itemDetail) {
        // The edited line is found by invoiceDetailID. If no line matches, nothing changes, totals
        // included.
        int position = -1;
        for (int i = 0; i < itemDetails.size(); i++) {
            if (itemDetails.get(i).getInvoiceDetailID().equals(itemDetail.getInvoiceDetailID())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            itemDetails.set(position, itemDetail);
            itemDetailsAdapter.notifyItemChanged(position);
            updateTotalValues();
        }
    }

    @Override
    public void onEditItemDetailClickedListener(int position) {
        //Open dialog fragment to edit
        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
            // The tapped line is passed instead of null, and this dialog shares the tag check with
            // the add buttons, so only one can show at a time.
            AddCINVItemDetailDialogFragment addCINVItemDetailDialogFragment = AddCINVItemDetailDialogFragment.newInstance(
                    cinvDetailsDropData,
                    selectedCurrency,
                    masterId,
                    itemDetails.get(position)
            );
            addCINVItemDetailDialogFragment.setOnItemDetailAddedListener(this);
            addCINVItemDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
        }
    }

    @Override
    public void onDeleteItemDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this Item detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteCustomerInvoiceDetail(position, "Item"))
                .show();
    }

    private void deleteCustomerInvoiceDetail(int position, String detailType) {
        // Only "GL" selects the GL list, and any other type string deletes from the item list. The
        // id is read before the request, while position still points at the tapped line.
        int detailId = detailType.equals("GL") ? glDetails.get(position).getInvoiceDetailID() : itemDetails.get(position).getInvoiceDetailID();

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting customer invoice " + detailType + " detail...")
                .build();
        mCDLoading.show();

        SPURService.getApiService().deleteCustomerInvoiceDetail(detailId).enqueue(new Callback<DeleteCustomerInvoiceDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteCustomerInvoiceDetailResponse> call, Response<DeleteCustomerInvoiceDetailResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // The same split by detailType picks which list and adapter to shrink, and
                        // the totals are redrawn afterwards.
                        if (detailType.equals("GL")) {
                            glDetails.remove(position);
                            glDetailsAdapter.notifyItemRemoved(position);
                        } else {
                            itemDetails.remove(position);
                            itemDetailsAdapter.notifyItemRemoved(position);
                        }
                        updateTotalValues();
                        Toast.makeText(NewCustomerInvoiceActivity.this, detailType + " Detail Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteCustomerInvoiceDetailResponse> call, Throwable t) {
                mCDLoading.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onEditGLDetailClickedListener(int position) {
        //Open dialog fragment to edit
        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
            AddCINVGLDetailDialogFragment addCINVGLDetailDialogFragment = AddCINVGLDetailDialogFragment.newInstance(
                    cinvDetailsDropData,
                    selectedCurrency,
                    masterId,
                    glDetails.get(position)
            );
            addCINVGLDetailDialogFragment.setOnGLDetailAddedListener(this);
            addCINVGLDetailDialogFragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
        }
    }

    @Override
    public void onDeleteGLDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this GL detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteCustomerInvoiceDetail(position, "GL"))
                .show();
    }

    @Override
    public void onGLDetailAdded(GLDetail glDetail) {
        glDetails.add(glDetail);
        glDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    @Override
    public void onGLDetailUpdated(GLDetail glDetail) {
        // Same lookup as onItemDetailUpdated: it matches by invoiceDetailID and changes nothing
        // when no line matches.
        int position = -1;
        for (int i = 0; i < glDetails.size(); i++) {
            if (glDetails.get(i).getInvoiceDetailID().equals(glDetail.getInvoiceDetailID())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            glDetails.set(position, glDetail);
            glDetailsAdapter.notifyItemChanged(position);
            updateTotalValues();
        }
    }

    @Override
    public void onDeleteTaxDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this tax detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteCustomerInvoiceTaxDetail(position))
                .show();
    }

    private void deleteCustomerInvoiceTaxDetail(int position) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting tax detail...")
                .build();
        mCDLoading.show();

        // The server id comes from the tax line's getTaxDetailAutoID; the local row is removed
        // only after success.
        SPURService.getApiService().deleteCustomerInvoiceTaxDetail(taxDetails.get(position).getTaxDetailAutoID()).enqueue(new Callback<DeleteTaxDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteTaxDetailResponse> call, Response<DeleteTaxDetailResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        //Remove the tax detail
                        taxDetails.remove(position);
                        // Tax lines feed only the tax total, so removing one changes the tax and
                        // grand totals but no base amount.
                        taxDetailsAdapter.notifyItemRemoved(position);
                        updateTotalValues();
                        Toast.makeText(NewCustomerInvoiceActivity.this, "Tax detail deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteTaxDetailResponse> call, Throwable t) {
                mCDLoading.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onTaxDetailAdded(TaxDetail taxDetail) {
        // Adding a tax line changes only the tax and grand totals.
        taxDetails.add(taxDetail);
        taxDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    @Override
    public void onDiscountDetailAdded(DiscountDetail discountDetail) {
        // A new discount lowers the tax base as well, so the tax total also changes.
        discountDetails.add(discountDetail);
        discountDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    @Override
    public void onExtraChargeDetailAdded(ExtraChargesDetail extraChargesDetail) {
        // A taxable extra charge also raises the tax base, so the tax total can change too.
        extraChargesDetails.add(extraChargesDetail);
        extraChargesDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    @Override
    public void onDeleteDiscountDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this discount detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteCustomerInvoiceDiscountDetail(position))
                .show();
    }

    private void deleteCustomerInvoiceDiscountDetail(int position) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting discount detail...")
                .build();
        mCDLoading.show();

        // The server id comes from the discount line's getDiscountDetailAutoId; nothing is removed
        // locally until the server confirms.
        SPURService.getApiService().deleteCustomerInvoiceDiscountDetail(discountDetails.get(position).getDiscountDetailAutoId()).enqueue(new Callback<DeleteDiscountDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteDiscountDetailResponse> call, Response<DeleteDiscountDetailResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        //Remove discount details
                        discountDetails.remove(position);
                        // Removing a discount raises the tax base again, which updateTotalValues
                        // reflects in the tax total.
                        discountDetailsAdapter.notifyItemRemoved(position);
                        updateTotalValues();
                        Toast.makeText(NewCustomerInvoiceActivity.this, "Discount detail deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteDiscountDetailResponse> call, Throwable t) {
                mCDLoading.dismiss();
                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onDeleteExtraChargeDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this extra charge detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteCustomerInvoiceExtraChargeDetail(position))
                .show();
    }

    private void deleteCustomerInvoiceExtraChargeDetail(int position) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting extra charge detail...")
                .build();
        mCDLoading.show();

        // The server id comes from the line's getExtraChargeDetailAutoId; the row stays until the
        // server confirms.
        SPURService.getApiService().deleteCustomerInvoiceExtraChargeDetail(extraChargesDetails.get(position).getExtraChargeDetailAutoId())
                .enqueue(new Callback<DeleteExtraChargeDetailResponse>() {
                    @Override
                    public void onResponse(Call<DeleteExtraChargeDetailResponse> call, Response<DeleteExtraChargeDetailResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                //Remove extra charges details
                                extraChargesDetails.remove(position);
                                // After removal the totals are redrawn, and a taxable charge also
                                // leaves the tax base.
                                extraChargesDetailsAdapter.notifyItemRemoved(position);
                                updateTotalValues();
                                Toast.makeText(NewCustomerInvoiceActivity.this, "Extra charge detail deleted", Toast.LENGTH_SHORT).show();
                            } else {
                                simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteExtraChargeDetailResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewCustomerInvoiceActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }
}
