/*
 * Runs a three-step supplier invoice form. Step one is a header of reference, date, supplier,
 * currency and narration. Step two holds GL, item, discount and tax lines with running totals, and
 * step three holds attachments and a final confirm. Header and detail dropdown data load
 * asynchronously from onCreate, and the list adapters are built only once the header data arrives.
 * masterId ties every later server call to the saved header; it stays -1 until the first create
 * succeeds, or comes from the edit intent. Dialogs and row menus call back into the activity,
 * which changes the shared lists, notifies the adapter and recomputes totals.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.attachments.AttachmentsAdapter;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.DetailsDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.HeaderDropdownValuesResponse;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Supplier;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.confirm_supplier_invoice.ConfirmSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.create_supplier_invoice.CreateSupplierInvoiceResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_general_discount.DeleteGeneralDiscountResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_supplier_invoice_detail.DeleteSupplierInvoiceDetailResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.delete_tax_detail.DeleteTaxDetailResponse;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Addon;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Attachment;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Data;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Detail;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.tax_detail.TaxDetail;
import com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.MyCommonUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import static com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog.simpleErrorDialog;
import static com.garnolor.spurerp.network.error.ErrorUtils.parseError;
import static com.garnolor.spurerp.utils.DisplayUtils.getFormattedDateString;
import static com.garnolor.spurerp.utils.DisplayUtils.getFormattedPriceString;
import static com.garnolor.spurerp.utils.MyCommonUtils.createPartFromString;
import static com.garnolor.spurerp.utils.MyCommonUtils.getSelectionPosition;
import static com.garnolor.spurerp.utils.MyCommonUtils.hideTextInputLayoutError;
import static com.garnolor.spurerp.utils.MyCommonUtils.initPicker;
import static com.garnolor.spurerp.utils.MyCommonUtils.prepareFilePart;
import static com.garnolor.spurerp.utils.MyCommonUtils.setErrorClearingTextWatcher;
import static com.garnolor.spurerp.utils.MyCommonUtils.showTextInputLayoutError;

/**
 * Hosts all three steps in one layout and listens to every add or edit dialog and every row menu,
 * so all list changes pass through this class. The step 2 and step 3 containers start hidden for a
 * new record and fade in only after the header has been created on the server.
 */
public class NewSupplierInvoiceActivity extends AppCompatActivity implements
        AddGLDetailDialogFragment.OnGLDetailAddedListener,
        GLDetailsAdapter.OnPopUpMenuItemsClickedListener, AddBSIItemDetailDialogFragment.OnItemDetailAddedListener, ItemDetailsAdapter.OnPopUpMenuItemsClickedListener, AddDiscountDetailDialogFragment.OnDiscountDetailStoredListener, AddTaxDetailDialogFragment.OnTaxDetailAddedListener, TaxDetailsAdapter.OnPopUpMenuItemsClickedListener,
        AttachmentsAdapter.OnPopUpMenuItemsClickedListener, AttachmentsAdapter.OnAttachmentClickedListener {
    // intent extras tags
    public static final String TAG_EDIT_MODE = "editMode";
    /**
     * Both extras are read in onCreate. TAG_EDIT_MODE is a boolean that switches the form into
     * edit mode. TAG_BSI_DETAILS carries the existing invoice as a JSON string, which
     * handleIntentExtras parses with Gson, and it is read only when the edit flag is true.
     */
    public static final String TAG_BSI_DETAILS = "bsiDetails";

    // fragment tags
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * The GL, item, discount and tax dialogs all share this one tag. Because each show is preceded
     * by a findFragmentByTag check, at most one of these dialogs is open at a time, and repeated
     * taps are ignored while one is showing.
     */
    private static final String TAG_ADD_DETAIL_DIALOG = "addDetailDialog";
    /**
     * Tag for the description input that is shown before each attachment upload.
     */
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    //constants
    private enum FormMode {NEW, EDIT}

    /**
     * Step 1 views: the header fields and the save button, whose label switches to Update once a
     * header exists on the server.
     */
    @BindView(R.id.llBSIStep1)
    LinearLayout llBSIStep1;
    @BindView(R.id.txtStep1)
    TextView txtStep1;
    @BindView(R.id.tietReferenceNo)
    TextInputEditText tietReferenceNo;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.actvSupplier)
    AutoCompleteTextView actvSupplier;
    @BindView(R.id.actvSupplierCurrency)
    AutoCompleteTextView actvSupplierCurrency;
    @BindView(R.id.tietNarration)
    TextInputEditText tietNarration;
    @BindView(R.id.btnSaveAndNext)
    MaterialButton btnSaveAndNext;
    @BindView(R.id.divider7)
    View divider7;
    /**
     * Step 2 views: the GL, item, discount and tax sections with their totals. For a new record
     * they are hidden until the header has been created.
     */
    @BindView(R.id.llBSIStep2)
    LinearLayout llBSIStep2;
    @BindView(R.id.txtStep2)
    TextView txtStep2;
    @BindView(R.id.rvBSIGLDetails)
    RecyclerView rvBSIGLDetails;
    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.btnAddGLDetail)
    MaterialButton btnAddGLDetail;
    @BindView(R.id.rvBSIItemDetails)
    RecyclerView rvBSIItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.btnAddItemDetail)
    MaterialButton btnAddItemDetail;
    @BindView(R.id.txtApplicableDiscount)
    TextView txtApplicableDiscount;
    @BindView(R.id.txtDiscountPercentage)
    TextView txtDiscountPercentage;
    @BindView(R.id.txtDiscountTotal)
    TextView txtDiscountTotal;
    @BindView(R.id.btnAddDiscountDetail)
    MaterialButton btnAddDiscountDetail;
    @BindView(R.id.rvBSITaxDetails)
    RecyclerView rvBSITaxDetails;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;
    @BindView(R.id.btnAddTaxDetail)
    MaterialButton btnAddTaxDetail;
    @BindView(R.id.divider8)
    View divider8;

    /**
     * Step 3 views: the attachment list, its add button and the container holding the confirm
     * button. They are revealed together with step 2.
     */
    @BindView(R.id.llBSIStep3)
    LinearLayout llBSIStep3;
    @BindView(R.id.txtStep3)
    TextView txtStep3;
    @BindView(R.id.rvBSIAttachments)
    RecyclerView rvBSIAttachments;
    @BindView(R.id.btnAddBSIAttachment)
    MaterialButton btnAddBSIAttachment;
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    /**
     * Section containers and the discount card. setDiscountDetailComponentVisibility toggles
     * clDiscountDetail and btnAddDiscountDetail against each other.
     */
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.clDiscountDetail)
    ConstraintLayout clDiscountDetail;
    @BindView(R.id.txtDiscountDescription)
    TextView txtDiscountDescription;
    /**
     * Overflow anchor on the discount card; its popup offers edit and delete of the general
     * discount.
     */
    @BindView(R.id.txtOverflowMenu)
    TextView txtDiscountDetailOverflowMenu;
    @BindView(R.id.llDiscountDetails)
    LinearLayout llDiscountDetails;
    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.txtApplicableTax)
    TextView txtApplicableTax;
    @BindView(R.id.txtGrandTotal)
    TextView txtGrandTotal;


    /**
     * Single date used for the document, invoice and due dates sent with the header. It defaults
     * to today, is replaced by the stored date in edit mode, and is replaced again by each date
     * picker selection.
     */
    private LocalDate date;
    /**
     * Server id of the invoice header. A value of -1 means nothing has been created yet, which
     * makes the save button call create instead of update. Every detail, discount, tax, attachment
     * and confirm call sends this value.
     */
    private int masterId = -1;
    /**
     * Set to EDIT only when the launching intent carries the edit flag. It decides the initial
     * step visibility and whether setUI fills the form from bsiDetails.
     */
    private FormMode formMode = FormMode.NEW;

    /**
     * Header dropdown data: suppliers, currencies, user currency and segment. It is null until the
     * header dropdown call succeeds, and verifyStep1Form treats null as no supplier selected.
     */
    private com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Data bsiHeaderDropsData;
    /**
     * Detail dropdown data, handed unchanged to the GL, item and tax dialogs. A separate call
     * without a progress dialog fills it, so it stays null until that call succeeds and dialogs
     * opened earlier receive null.
     */
    private com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.Data bsiDetailsDropData;

    /**
     * Existing invoice parsed from the intent in edit mode; new mode never sets it.
     */
    private Data bsiDetails;
    /**
     * Currency used for every formatted amount and passed to all adapters and dialogs. In new mode
     * it starts null and is set when a supplier is picked or the save button runs. In edit mode it
     * is set from the stored invoice's currency code. The add buttons do nothing while it is null.
     */
    private Currency selectedCurrency;
    private GLDetailsAdapter glDetailsAdapter;
    private ItemDetailsAdapter itemDetailsAdapter;
    private TaxDetailsAdapter taxDetailsAdapter;
    private AttachmentsAdapter attachmentsAdapter;

    // totals
    private double generalDiscountPercentage = 0.0;
    /**
     * updateTotalValues rederives these on each change. totalAmount is the GL plus item net sum
     * before discount, and taxApplicableAmount is that sum minus the discount. totalTaxAmount
     * applies every tax percentage to that base, and netAmount adds the two. A
     * generalDiscountPercentage of 0 means no discount. totalAmount feeds the discount dialog, and
     * taxApplicableAmount feeds the tax dialog and adapter.
     */
    private double totalAmount = 0.0;
    private double taxApplicableAmount = 0.0;
    private double totalTaxAmount = 0.0;
    private double netAmount = 0.0;

    // edit form data
    private List<GLDetail> glDetails = new ArrayList<>();
    /**
     * Lists behind the GL, item and tax adapters. In edit mode they are filled from the stored
     * invoice before the adapters are built. Afterwards each add, update or delete changes the
     * list first, then notifies the matching adapter.
     */
    private List<ItemDetail> itemDetails = new ArrayList<>();
    private List<TaxDetail> taxDetails = new ArrayList<>();

    /**
     * Order matters here. The edit extras are parsed before initViews so the initial step
     * visibility follows the mode. initViews creates the attachments adapter that setUI later
     * fills. Both dropdown calls start before the item and text listeners are attached. The GL,
     * item and tax adapters are not created here but in setUI, after the header dropdown response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_supplier_invoice);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("New Record");

        // Default for a new record; handleIntentExtras overwrites it with the stored document
        // date.
        this.date = LocalDate.now();

        if (getIntent().getBooleanExtra(TAG_EDIT_MODE, false)) {
            this.formMode = FormMode.EDIT;
            setTitle("Edit Record");
            // This also sets masterId, so in edit mode the save button updates the existing header
            // rather than creating a new one.
            handleIntentExtras();
        }

        initViews();
        setOnClickListeners();

        // Both calls run concurrently and their callbacks can arrive in either order. Only the
        // header callback builds the UI.
        fetchHeaderDropdownContents();
        fetchDetailsDropdownContents();

        setOnItemClickListeners();
        setOnTextChangedListeners();
    }

    private void setOnTextChangedListeners() {
        // calling the function to clear errors
        setErrorClearingTextWatcher(tietReferenceNo, tietNarration);
    }

    private void setOnItemClickListeners() {
        // Picking a supplier preselects its linked currency. The chosen text is mapped back to its
        // position in the supplier list. The currency whose id equals that supplier's supCurrency
        // is then written into the currency field and becomes selectedCurrency. If no currency id
        // matches, the currency field and selectedCurrency stay as they were.
        actvSupplier.setOnItemClickListener((parent, view, position, id) -> {
            hideTextInputLayoutError(actvSupplier);

            // preselecting the supplier currency based on supplier's linked currency
            final int supplierIndex = getSelectionPosition(bsiHeaderDropsData.getSupplier(),
                    actvSupplier.getText().toString());
            for (Currency item : bsiHeaderDropsData.getCurrency()) {
                // The picked text is looked up in the header supplier list, and the supplier's
                // supCurrency is compared against each currency id.
                if (item.getCurrencyID().equals(bsiHeaderDropsData.getSupplier().get(supplierIndex).getSupCurrency())) {
                    selectedCurrency = item;
                    actvSupplierCurrency.setText(item.toString());
                    hideTextInputLayoutError(actvSupplierCurrency);
                    // updating items suggestion arrayAdapter with linked currency
                    initPicker(this, bsiHeaderDropsData.getCurrency(), actvSupplierCurrency);

                    // Needed because every total is formatted with selectedCurrency's code and
                    // decimal places, which may have just changed. The loop then stops at the
                    // first matching currency.
                    updateTotalValues();
                    break;
                }
            }
        });
        // Picking a currency directly only clears its error; the save button later re-reads
        // selectedCurrency from the field text.
        actvSupplierCurrency.setOnItemClickListener((parent, view, position, id) ->
                hideTextInputLayoutError(actvSupplierCurrency));
    }

    /**
     * Loads the header dropdowns behind a blocking progress dialog. On success it stores the data,
     * resolves the currency, and calls setUI. In edit mode the currency is matched by the stored
     * invoice's currency code; in new mode the user's default currency is used. Error handling
     * follows the pattern repeated in every call here: a false success flag shows the server
     * message, a non-2xx response shows the parsed error body, and a network failure shows a
     * generic message. In each error case setUI does not run, so the list adapters stay unbuilt.
     */
    private void fetchHeaderDropdownContents() {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching details...")
                .build();
        customDialog.show();

        SPURService.getApiService()
                .supplierInvoiceHeaderDropdownValues()
                .enqueue(new Callback<HeaderDropdownValuesResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<HeaderDropdownValuesResponse> call, @NotNull Response<HeaderDropdownValuesResponse> response) {
                        customDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when success
                                bsiHeaderDropsData = response.body().getData();

                                // The match here is by currency code, whereas the supplier picker
                                // matches by currency id. If no code matches, selectedCurrency is
                                // left unset.
                                if (formMode == FormMode.EDIT) {
                                    for (Currency item : bsiHeaderDropsData.getCurrency()) {
                                        if (item.getCurrencyCode()
                                                .equals(bsiDetails.getCurrency().getCode())) {
                                            actvSupplierCurrency.setText(item.toString());
                                            selectedCurrency = item;
                                            break;
                                        }
                                    }
                                } else {
                                    // This only fills the field text. selectedCurrency is not set
                                    // until a supplier is picked or the save button runs.
                                    prePickHeaderDropsValues();
                                }

                                // Runs after the currency is resolved because setUI passes
                                // selectedCurrency into the new adapters.
                                setUI();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<HeaderDropdownValuesResponse> call, @NotNull Throwable t) {
                        customDialog.dismiss();

                        MyCustomDialog.simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                "Something went wrong, Please try again");

                        Timber.d(t);
                    }
                });
    }

    /**
     * Writes the currency whose id equals the user's default currency id into the field. If none
     * matches, the field is left unchanged.
     */
    private void prePickHeaderDropsValues() {
        for (Currency item : bsiHeaderDropsData.getCurrency()) {
            if (item.getCurrencyID().equals(bsiHeaderDropsData.getUserCurrency())) {
                actvSupplierCurrency.setText(item.toString());
                break;
            }
        }
    }

    /**
     * Requests the detail dropdown values with five true flags and stores the result for the
     * detail dialogs. It shows no progress dialog and builds no UI. Errors use the same
     * three-branch handling as the header call.
     */
    private void fetchDetailsDropdownContents() {
        SPURService.getApiService()
                .supplierInvoiceDetailsDropdownValues(true, true, true,
                        true, true)
                .enqueue(new Callback<DetailsDropdownValuesResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DetailsDropdownValuesResponse> call, @NotNull Response<DetailsDropdownValuesResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when success
                                bsiDetailsDropData = response.body().getData();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DetailsDropdownValuesResponse> call, @NotNull Throwable t) {
                        MyCustomDialog.simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                "Something went wrong, Please try again");
                        Timber.d(t);
                    }
                });
    }

    /**
     * Builds the list sections once header dropdowns are available. In edit mode it first fills
     * the fields, attachments, detail lists, discount and taxes from bsiDetails, then runs
     * updateTotalValues. The tax adapter below is therefore created with the already computed
     * taxApplicableAmount. In new mode the lists are empty and the totals are still zero. It then
     * attaches the three list adapters, sets the discount visibility, writes the date and installs
     * the supplier and currency pickers.
     */
    private void setUI() {
        if (formMode == FormMode.EDIT) {
            // setting values for each field
            for (Supplier item : bsiHeaderDropsData.getSupplier()) {
                if (item.getId().equals(bsiDetails.getSupplierId())) {
                    actvSupplier.setText(item.toString());
                    break;
                }
            }

            actvSupplierCurrency.setText(selectedCurrency.toString());

            tietNarration.setText(bsiDetails.getNarration());
            tietReferenceNo.setText(bsiDetails.getRef());

            // Stored attachments are converted to the form model and added in stored order.
            for (Attachment item : bsiDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(item.getFormAttachment());
            }

            // Stored details are split by their type string. Exactly "GL" goes to the GL list and
            // exactly "Item" to the item list; any other type is not shown.
            for (Detail item : bsiDetails.getDetails()) {
                if (item.getType().equals("GL")) {
                    glDetails.add(item.toGLDetailFormObject());
                } else if (item.getType().equals("Item")) {
                    itemDetails.add(item.toItemDetailFormObject());
                }
            }

            // A stored percentage of exactly 0 keeps the discount card hidden and shows the add
            // button.
            generalDiscountPercentage = bsiDetails.getGeneralDiscountPercentage();

            // Every stored addon becomes a tax line.
            for (Addon item : bsiDetails.getAddon()) {
                taxDetails.add(item.toTaxDetailFormObject());
            }

            // This call happens while taxDetailsAdapter is still null, which is why
            // updateTotalValues checks it before passing along the tax base.
            updateTotalValues();

            // Edit mode already has a header, so the button reads Update from the start.
            // createSupplierInvoiceHeader sets the same label and tint after a first create.
            btnSaveAndNext.setText("Update");
            btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_blue_500));
        }

        // GL Details List
        glDetailsAdapter = new GLDetailsAdapter(this, glDetails, selectedCurrency);
        // The adapters are built once here. Later currency changes reach them through setCurrency
        // in the save button handler rather than by rebuilding them.
        glDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvBSIGLDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSIGLDetails.setAdapter(glDetailsAdapter);

        // Item Details List
        itemDetailsAdapter = new ItemDetailsAdapter(this, itemDetails, selectedCurrency);
        itemDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvBSIItemDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSIItemDetails.setAdapter(itemDetailsAdapter);

        // Tax Details List
        taxDetailsAdapter = new TaxDetailsAdapter(this, taxDetails, selectedCurrency, taxApplicableAmount);
        // Besides the currency, the tax adapter receives the amount that taxes apply to, and each
        // later updateTotalValues pass hands it the new value.
        taxDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvBSITaxDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSITaxDetails.setAdapter(taxDetailsAdapter);

        // The discount state was already read from bsiDetails in edit mode, so the card and button
        // are set correctly before the form is shown.
        setDiscountDetailComponentVisibility();

        final String inputDatePattern = "d/M/yyyy";
        // The date is assembled as day/month/year without zero padding to fit the d/M/yyyy input
        // pattern, then reformatted for display as dd MMM yyyy. For example, day 5 of month 3
        // enters as 5/3 followed by the year and shows as 05 with the short month name and the
        // year.
        final String inputDateString = date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear();
        final String outputPattern = "dd MMM yyyy";
        actvDate.setText(getFormattedDateString(inputDateString, inputDatePattern, outputPattern));

        // init pickers
        initPicker(this, bsiHeaderDropsData.getSupplier(), actvSupplier);
        initPicker(this, bsiHeaderDropsData.getCurrency(), actvSupplierCurrency);
    }

    /**
     * Shows either the discount card or the add button, never both. The test is exact equality
     * with 0, so any non-zero percentage, including a negative one, shows the card.
     */
    private void setDiscountDetailComponentVisibility() {
        if (generalDiscountPercentage == 0) {
            clDiscountDetail.setVisibility(View.GONE);
            btnAddDiscountDetail.setVisibility(View.VISIBLE);
        } else {
            clDiscountDetail.setVisibility(View.VISIBLE);
            btnAddDiscountDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes every total from the lists and the discount percentage and writes them to the
     * step 2 labels. Worked example: GL nets of 100 and item nets of 300 give totalAmount 400. A
     * 10% discount gives 40 off, leaving taxApplicableAmount 360. Taxes of 5% and 2% give 18 + 7.2
     * = 25.2, so netAmount is 385.2. Each tax applies to the discounted base, not on top of the
     * other taxes. selectedCurrency must be set, since every label uses it.
     */
    private void updateTotalValues() {
        Double glTotal = 0.0;
        for (GLDetail item : glDetails) {
            glTotal += item.getNetAmount();
        }
        txtGLTotal.setText("Total : " + getFormattedPriceString(glTotal,
                selectedCurrency.getCurrencyCode(),
                selectedCurrency.getDecimalPlaces()));

        Double itemTotal = 0.0;
        for (ItemDetail item : itemDetails) {
            itemTotal += item.getNetAmount();
        }
        txtItemTotal.setText("Total : " + getFormattedPriceString(itemTotal,
                selectedCurrency.getCurrencyCode(),
                selectedCurrency.getDecimalPlaces()));

        totalAmount = glTotal + itemTotal;
        // The applicable discount and applicable tax labels use decimal places only, without the
        // currency code shown on the totals.
        txtApplicableDiscount.setText("Applicable Discount : " + getFormattedPriceString(totalAmount,
                selectedCurrency.getDecimalPlaces()));

        // The pattern ##0.00 prints two decimals and at least one integer digit: 12.5 shows as
        // 12.50 and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("##0.00");
        txtDiscountPercentage.setText(df.format(generalDiscountPercentage) + "%");

        // The percentage becomes a fraction, so 10 becomes 0.1 and a base of 400 yields a discount
        // of 40.
        final double discountTotal = totalAmount * (generalDiscountPercentage / 100.0);
        txtDiscountTotal.setText("Total : " + getFormattedPriceString(discountTotal,
                selectedCurrency.getCurrencyCode(),
                selectedCurrency.getDecimalPlaces()));

        // Taxes apply to the amount left after the discount, so a 400 base with a 10% discount
        // gives 360.
        taxApplicableAmount = totalAmount - discountTotal;
        txtApplicableTax.setText("Applicable Tax : " + getFormattedPriceString(taxApplicableAmount,
                selectedCurrency.getDecimalPlaces()));

        // The adapter is null during setUI's edit-mode fill, before it is built; it then takes the
        // same value through its constructor.
        if (taxDetailsAdapter != null) {
            taxDetailsAdapter.setTaxApplicableAmount(taxApplicableAmount);
        }

        // Reset before summing so that repeated calls do not accumulate tax from earlier passes.
        totalTaxAmount = 0;
        for (TaxDetail item : taxDetails) {
            totalTaxAmount += taxApplicableAmount * (item.getPercentage() / 100.0);
        }
        txtTaxTotal.setText("Total : " + getFormattedPriceString(totalTaxAmount,
                selectedCurrency.getCurrencyCode(),
                selectedCurrency.getDecimalPlaces()));

        // The grand total is the discounted base plus all taxes; the discount was already removed
        // from taxApplicableAmount.
        netAmount = taxApplicableAmount + totalTaxAmount;
        txtGrandTotal.setText(getFormattedPriceString(netAmount,
                selectedCurrency.getCurrencyCode(),
                selectedCurrency.getDecimalPlaces()));
    }

    /**
     * Checks the step 1 fields in order and stops at the first failure, marking only that field.
     * The order is: empty reference, unmatched supplier text, unmatched currency text, empty
     * narration. Supplier and currency are matched by their text against the dropdown lists, so
     * typed text that equals no list entry fails just like an empty field.
     */
    private boolean verifyStep1Form() {
        if (tietReferenceNo.getText().toString().length() == 0) {
            showTextInputLayoutError(tietReferenceNo, "Please enter a reference number");
            return false;
        }

        // selectedSupplierID holds a list position from getSelectionPosition, with -1 meaning no
        // match. When the header data never loaded, -1 is forced here. The currency check below,
        // which reads the header data, is therefore never reached with null.
        int selectedSupplierID = bsiHeaderDropsData == null ? -1 : getSelectionPosition(bsiHeaderDropsData.getSupplier(),
                actvSupplier.getText().toString());
        if (selectedSupplierID == -1) {
            showTextInputLayoutError(actvSupplier, "Please select a supplier");
            return false;
        }

        // As with the supplier, this is a position in the currency list, and -1 means the field
        // text matches no currency.
        int selectedCurrencyID = getSelectionPosition(bsiHeaderDropsData.getCurrency(),
                actvSupplierCurrency.getText().toString());
        if (selectedCurrencyID == -1) {
            showTextInputLayoutError(actvSupplierCurrency, "Please select a currency");
            return false;
        }

        if (tietNarration.getText().toString().length() == 0) {
            showTextInputLayoutError(tietNarration, "Please enter a narration");
            return false;
        }
        return true;
    }

    /**
     * Steps 2 and 3 pass once at least one GL or item line exists; discount, taxes and attachments
     * are optional.
     */
    private boolean verifySteps2and3() {
        if ((glDetails.size() == 0) && (itemDetails.size() == 0)) {
            simpleErrorDialog(this, "Error", "You need to add at least one detail");
            return false;
        }
        return true;
    }

    private void setOnClickListeners() {
        actvDate.setOnClickListener(view -> showDatePicker());
        // Save and Next: after step 1 passes, it resolves the supplier and currency from the field
        // text. It then pushes the currency to all three adapters and refreshes the totals before
        // any network call. Finally it creates the header when masterId is -1, or updates it
        // otherwise. Both branches send status 1.
        btnSaveAndNext.setOnClickListener(view -> {
            // step 1
            if (verifyStep1Form()) {
                final String documentDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

                int index = getSelectionPosition(bsiHeaderDropsData.getSupplier(),
                        actvSupplier.getText().toString());
                int supplierId = bsiHeaderDropsData.getSupplier().get(index).getId();

                index = getSelectionPosition(bsiHeaderDropsData.getCurrency(),
                        actvSupplierCurrency.getText().toString());
                // selectedCurrency is re-read from the currency field here. A currency chosen from
                // the dropdown without picking a supplier takes effect only on this press.
                selectedCurrency = bsiHeaderDropsData.getCurrency().get(index);
                // The adapters exist only after setUI has run. verifyStep1Form fails while the
                // header data is missing, and that data is stored in the same callback that calls
                // setUI, so this line is reached only with built adapters.
                glDetailsAdapter.setCurrency(selectedCurrency);
                itemDetailsAdapter.setCurrency(selectedCurrency);
                taxDetailsAdapter.setCurrency(selectedCurrency);
                updateTotalValues();

                int currencyId = selectedCurrency.getCurrencyID();
                final String referenceNo = tietReferenceNo.getText().toString();

                // The date formatted above is produced identically again for the invoice and due
                // dates, so all three are the same day in yyyy-MM-dd form.
                final String invoiceDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                final String dueDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

                // The segment comes from the header dropdown data, not from any input on this
                // screen.
                final int segmentId = bsiHeaderDropsData.getUserSegment();

                // referenceNo and supplierRef both come from the one reference field, so the two
                // values are always identical.
                final String supplierRef = tietReferenceNo.getText().toString();

                final String narration = tietNarration.getText().toString();

                // masterId is -1 only before the first successful create in new mode; after that,
                // every press updates the header.
                if (masterId == -1)
                    createSupplierInvoiceHeader(1, documentDate, supplierId, currencyId, referenceNo, invoiceDate, dueDate, segmentId, supplierRef, narration);
                else
                    updateSupplierInvoiceHeader(1, documentDate, supplierId, currencyId, referenceNo, invoiceDate, dueDate, segmentId, supplierRef, narration);
            }
        });
        // The add buttons open a blank dialog, with null as the existing detail, that carries the
        // detail dropdowns, currency and masterId. They do nothing while another detail dialog is
        // open or no currency is set. The GL dialog reports back through onGLDetailAdded.
        btnAddGLDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // getting the reference for the dialog fragment
                    AddGLDetailDialogFragment fragment = AddGLDetailDialogFragment.newInstance(bsiDetailsDropData,
                            selectedCurrency, masterId, null);
                    fragment.setOnGLDetailAddedListener(NewSupplierInvoiceActivity.this);
                    fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });
        // Same guard as the GL button; the result arrives in onItemDetailAdded.
        btnAddItemDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // getting the reference for the dialog fragment
                    AddBSIItemDetailDialogFragment fragment = AddBSIItemDetailDialogFragment.newInstance(bsiDetailsDropData,
                            selectedCurrency, masterId, null);
                    fragment.setOnItemDetailAddedListener(NewSupplierInvoiceActivity.this);
                    fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });
        // The discount dialog gets the current percentage and totalAmount, the pre-discount base
        // that the percentage applies to. It reports back through onDiscountDetailStored.
        btnAddDiscountDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // getting the reference for the dialog fragment
                    final AddDiscountDetailDialogFragment fragment = AddDiscountDetailDialogFragment.newInstance(generalDiscountPercentage, totalAmount, selectedCurrency, masterId);
                    fragment.setOnDiscountDetailStoredListener(this);
                    fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });
        // Popup for the discount card. Edit reopens the discount dialog with the current values,
        // under the same single-dialog and currency guards. Delete asks for confirmation, then
        // removes the discount on the server. Returning true marks the item handled; any other id
        // returns false.
        txtDiscountDetailOverflowMenu.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, txtDiscountDetailOverflowMenu);
            popupMenu.inflate(R.menu.menu_discount_detail_edit_delete);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_edit_discount_detail:
                        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                            if (selectedCurrency != null) {
                                // getting the reference for the dialog fragment
                                final AddDiscountDetailDialogFragment fragment = AddDiscountDetailDialogFragment.newInstance(generalDiscountPercentage, totalAmount, selectedCurrency, masterId);
                                fragment.setOnDiscountDetailStoredListener(this);
                                fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                            }
                        }
                        return true;
                    case R.id.action_delete_discount_detail:
                        // Nothing changes locally until deleteSupplierGeneralDiscount gets a
                        // successful response.
                        MyCustomDialog.Builder(this)
                                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                                .title("Confirm Delete")
                                .body("Do you really want to delete this discount detail? This action cannot be undone")
                                .negativeText("No")
                                .positiveText("Yes")
                                .onPositiveClicked(view1 -> deleteSupplierGeneralDiscount())
                                .show();
                        return true;
                    default:
                        return false;
                }
            });
            popupMenu.show();
        });
        // The tax dialog receives taxApplicableAmount, the discounted base from the latest
        // updateTotalValues pass, so it reflects the current discount and lines.
        btnAddTaxDetail.setOnClickListener(view -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
                if (selectedCurrency != null) {
                    // getting the reference for the dialog fragment
                    AddTaxDetailDialogFragment fragment = AddTaxDetailDialogFragment.newInstance(bsiDetailsDropData, selectedCurrency, masterId, taxApplicableAmount);
                    fragment.setOnTaxDetailAddedListener(NewSupplierInvoiceActivity.this);
                    fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
                }
            }
        });
        // Attachments
        btnAddBSIAttachment.setOnClickListener(view -> showAttachmentTypePickerView());

        // Confirm runs both checks first, so a record with valid header fields but no GL or item
        // line stops at an error dialog. The confirm call is sent only after the warning dialog's
        // Yes.
        btnConfirm.setOnClickListener(view -> {
            if (verifyStep1Form() && verifySteps2and3()) {
                MyCustomDialog.Builder(this)
                        .type(MyCustomDialog.DialogType.TYPE_WARNING)
                        .title("Confirm")
                        .body("Are you sure to confirm this document?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositiveClicked(v -> confirmSupplierInvoice())
                        .show();
            }
        });
    }

    /**
     * Sends only masterId, so header field changes not yet saved with the save button are not part
     * of this call. On success the activity closes. On failure it stays open with an error dialog;
     * for a network failure the dialog shows the exception's localized message.
     */
    private void confirmSupplierInvoice() {
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Confirming supplier invoice...")
                .build();
        mCDLoading.show();
        SPURService.getApiService()
                .confirmSupplierInvoice(masterId)
                .enqueue(new Callback<ConfirmSupplierInvoiceResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<ConfirmSupplierInvoiceResponse> call, @NotNull Response<ConfirmSupplierInvoiceResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when supplier invoice is confirmed successfully
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Supplier Invoice Confirmed",
                                        Toast.LENGTH_SHORT).show();
                                // closing the activity
                                finish();
                            } else {
                                // when api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ConfirmSupplierInvoiceResponse> call, @NotNull Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Takes the same parameters as create plus masterId. Success shows only a toast; masterId,
     * step visibility and the lists are left as they are.
     */
    private void updateSupplierInvoiceHeader(int status, String documentDate, int supplierId, int currencyId, String referenceNo, String invoiceDate, String dueDate, int segmentId, String supplierRef, String narration) {
        final MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Updating supplier invoice...")
                .build();
        customDialog.show();
        SPURService.getApiService()
                .updateSupplierInvoice(masterId, status, documentDate, supplierId, currencyId, referenceNo, invoiceDate, dueDate, segmentId, supplierRef, narration)
                .enqueue(new Callback<CreateSupplierInvoiceResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<CreateSupplierInvoiceResponse> call, @NotNull Response<CreateSupplierInvoiceResponse> response) {
                        customDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when success
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Supplier Invoice Updated",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CreateSupplierInvoiceResponse> call, @NotNull Throwable t) {
                        customDialog.dismiss();

                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                "Something went wrong, Please try again");

                        Timber.d(t);
                    }
                });
    }

    /**
     * On success it switches the button to Update and stores the new invoice id as masterId, so
     * later presses and every detail call target that header. It also fades in steps 2 and 3 with
     * the confirm buttons. On any failure masterId stays -1, so the next press tries create again.
     */
    private void createSupplierInvoiceHeader(int status, String documentDate, int supplierId, int currencyId, String referenceNo, String invoiceDate, String dueDate, int segmentId, String supplierRef, String narration) {
        final MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Creating supplier invoice...")
                .build();
        customDialog.show();
        SPURService.getApiService()
                .createSupplierInvoice(status, documentDate, supplierId, currencyId, referenceNo, invoiceDate, dueDate, segmentId, supplierRef, narration)
                .enqueue(new Callback<CreateSupplierInvoiceResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<CreateSupplierInvoiceResponse> call, @NotNull Response<CreateSupplierInvoiceResponse> response) {
                        customDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when success
                                btnSaveAndNext.setText("Update");
                                btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewSupplierInvoiceActivity.this, R.color.m_blue_500));

                                // This must be set before any detail dialog opens, because the
                                // dialogs and the delete calls all read masterId.
                                masterId = response.body().getData().getInvoiceAutoID();

                                // These fades reveal the sections that initViews hid for a new
                                // record; edit mode shows them from the start.
                                MyViewAnimator.FadeIn(llBSIStep2);
                                MyViewAnimator.FadeIn(divider7);
                                MyViewAnimator.FadeIn(llBSIStep3);
                                MyViewAnimator.FadeIn(divider8);
                                MyViewAnimator.FadeIn(llButtonsContainer);

                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Created Successfully",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CreateSupplierInvoiceResponse> call, @NotNull Throwable t) {
                        customDialog.dismiss();

                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                "Something went wrong, Please try again");

                        Timber.d(t);
                    }
                });
    }

    /**
     * The picker uses zero-based months while LocalDate uses 1 to 12. The stored month is passed
     * minus one and the callback adds one back, so March goes out as 2 and comes back as 3. The
     * callback updates both the stored date and the displayed text.
     */
    private void showDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear += 1;
                    date = LocalDate.of(year, monthOfYear, dayOfMonth);
                    final String inputDatePattern = "d/M/yyyy";
                    final String inputDateString = dayOfMonth + "/" + monthOfYear + "/" + year;
                    final String outputPattern = "dd MMM yyyy";
                    actvDate.setText(getFormattedDateString(inputDateString, inputDatePattern, outputPattern));
                },
                date.getYear(),
                date.getMonthValue() - 1,
                date.getDayOfMonth()
        );
        // Today is highlighted in the calendar whichever date is currently selected.
        dpd.setHighlightedDays(new Calendar[]{Calendar.getInstance()});
        dpd.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Hides step 2, step 3, their dividers and the button container for a new record, and shows
     * them in edit mode. The attachments adapter is created here, before any network call, because
     * setUI adds the stored attachments to it.
     */
    private void initViews() {
        divider7.setVisibility(this.formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llBSIStep2.setVisibility(this.formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        divider8.setVisibility(this.formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llBSIStep3.setVisibility(this.formMode == FormMode.NEW ? View.GONE : View.VISIBLE);
        llButtonsContainer.setVisibility(this.formMode == FormMode.NEW ? View.GONE : View.VISIBLE);

        // Attachments List
        attachmentsAdapter = new AttachmentsAdapter(this);
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        // Description editing from the list is turned off; a description is asked for once, before
        // each upload.
        attachmentsAdapter.setAllowDescriptionEdit(false);
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvBSIAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSIAttachments.setAdapter(attachmentsAdapter);
    }

    /**
     * Parses the passed invoice JSON, then takes its yyyy-MM-dd document date and its invoice id
     * as masterId. It runs in onCreate, before the header dropdown callback that reads bsiDetails.
     */
    private void handleIntentExtras() {
        bsiDetails = new Gson().fromJson(getIntent().getStringExtra(TAG_BSI_DETAILS), Data.class);
        this.date = LocalDate.parse(bsiDetails.getDocumentDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        this.masterId = bsiDetails.getInvoiceAutoID();
    }

    /**
     * Bottom sheet offering a photo or a document. Each button starts its chooser and then
     * dismisses the sheet. Both paths end in requestAttachmentDescription; photos arrive there by
     * way of onActivityResult.
     */
    private void showAttachmentTypePickerView() {
        // loading view layout
        View view = LayoutInflater.from(this).inflate(R.layout.layout_attachment_type_picker_view, null, false);
        MaterialButton btnPhoto = view.findViewById(R.id.btnPhoto);
        MaterialButton btnDocument = view.findViewById(R.id.btnDocument);
        // creating a bottom sheet dialog to show the view
        final ExtendedBottomSheetDialog dialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        dialog.setContentView(view);

        btnDocument.setOnClickListener(v -> {
            launchDocChooser();
            // dismissing the dialog
            dialog.dismiss();
        });
        btnPhoto.setOnClickListener(v -> {
            launchPhotoChooser();
            // dismissing the dialog
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks for a description, prefilled with the attachment's current one, above a preview of its
     * file name and description. Only submitting triggers the upload; dismissing the dialog
     * uploads nothing.
     */
    private void requestAttachmentDescription(com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment) {
        MyCustomInputDialogFragment inputDialogFragment = MyCustomInputDialogFragment
                .newInstance("Edit Description", "Description", attachment.getDescription(), false);
        inputDialogFragment.setHeaderView(createAttachmentHeaderView(attachment));
        inputDialogFragment.setOnInputSubmitListener(input -> {
            attachment.setDescription(input);
            submitAttachment(attachment);
        });
        inputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    /**
     * Uploads the file through the attachment endpoint. The description goes in the description part
     * and masterId in the master id part, and the fixed document code and name parts mark the upload
     * as belonging to this document type.
     */
    private void submitAttachment(com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment) {
        // All text parts are built with the same string-to-part helper, and masterId is sent as
        // its decimal string.
        RequestBody descriptionPart = createPartFromString(attachment.getDescription());
        RequestBody masterIdPart = createPartFromString(String.valueOf(masterId));
        RequestBody documentCodePart = MyCommonUtils.createPartFromString("BSI");
        RequestBody documentNamePart = MyCommonUtils.createPartFromString("Supplier Invoice");

        MultipartBody.Part filePart = prepareFilePart("document_file",
                attachment.getFile(), attachment.getName(), attachment.getMimeType());

        final MyCustomDialog customDialog = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Uploading attachment...")
                .build();
        customDialog.show();
        SPURService.getApiService()
                .uploadClaimAttachment(descriptionPart, masterIdPart, documentCodePart, documentNamePart, filePart)
                .enqueue(new Callback<AddClaimAttachmentResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<AddClaimAttachmentResponse> call, @NotNull Response<AddClaimAttachmentResponse> response) {
                        customDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when response is successful
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Attachment Uploaded",
                                        Toast.LENGTH_SHORT).show();

                                // The server's id and file name replace the local values. A real
                                // id is what lets delete proceed later, and the stored file name
                                // is sent back with the delete request.
                                attachment.setId(response.body().getData().getId());
                                attachment.setName(response.body().getData().getFileName());

                                // The attachment reaches the list only after the upload succeeds;
                                // a failed upload leaves the list unchanged.
                                attachmentsAdapter.addAttachment(attachment);
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<AddClaimAttachmentResponse> call, @NotNull Throwable t) {
                        customDialog.dismiss();
                        // When Api fails
                        MyCustomDialog.simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                "Something went wrong, Please try again");
                        Timber.d(t);
                    }
                });
    }

    /**
     * Preview shown at the top of the description dialog; an empty description appears as No
     * Description.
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
     * Starts the crop activity; the cropped image comes back through onActivityResult under
     * CropImage's request code.
     */
    private void launchPhotoChooser() {
        CropImage.activity()
                .start(this);
    }

    /**
     * Document chooser limited to pdf, docx, xls and doc extensions. A chosen file becomes a
     * document attachment with its own file name and an empty description, then goes to the
     * description dialog. Cancel closes the chooser without creating an attachment.
     */
    private void launchDocChooser() {
        new ChooserDialog(this)
                .withStartFile(null)
                .withFilter(false, false, "pdf", "docx", "xls", "doc")
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener((path, pathFile) -> {
                    Timber.d(pathFile.getAbsolutePath());
                    com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(pathFile.getName(), pathFile, "", AttachmentType.TYPE_DOCUMENT);
                    requestAttachmentDescription(attachment);
                })
                .withOnCancelListener(dialogInterface -> dialogInterface.cancel())
                .build()
                .show();
    }

    /**
     * Only the crop request code is handled. RESULT_OK builds a photo attachment from the cropped
     * file's path with a generated name. The crop error code shows the error's message. Any other
     * result code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handling the photo picker activity's result
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The file is taken from the URI's path, so the result is expected to be a file
                // URI.
                final File file = new File(resultUri.getPath());
                com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = new com.garnolor.spurerp.models.ui.attachment_draft.Attachment(generateFileName(resultUri), file, "", AttachmentType.TYPE_PHOTO);
                requestAttachmentDescription(attachment);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes every occurrence of cropped from the file name and prefixes Photo_, so
     * croppedABC.jpg becomes Photo_ABC.jpg.
     */
    private String generateFileName(Uri uri) {
        final String strInitialName = new File(uri.getPath()).getName();
        String filename = strInitialName.replace("cropped", "");
        return "Photo_" + filename;
    }

    /**
     * The up arrow acts like back; the call still falls through to super for every item.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new GL line from the dialog is appended, the whole list is redrawn and the totals are
     * recomputed.
     */
    @Override
    public void onGLDetailAdded(GLDetail detail) {
        glDetails.add(detail);
        glDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    /**
     * Finds the edited line by invoice detail id and replaces it at that position. If no line has
     * that id, nothing changes and the totals are not recomputed. The ids are compared with
     * equals, so equal numbers match even as separate boxed objects.
     */
    @Override
    public void onGLDetailUpdated(GLDetail detail) {
        int index = -1;
        for (int i = 0; i < glDetails.size(); i++) {
            if (glDetails.get(i).getInvoiceDetailID().equals(detail.getInvoiceDetailID())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            glDetails.set(index, detail);
            glDetailsAdapter.notifyItemChanged(index);
            updateTotalValues();
        }
    }

    /**
     * Opens the same dialog as the add button, but passes the selected line instead of null.
     * Unlike the add button, it does not check selectedCurrency.
     */
    @Override
    public void onEditGLDetailClickedListener(int position) {
        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
            // getting the reference for the dialog fragment
            AddGLDetailDialogFragment fragment = AddGLDetailDialogFragment.newInstance(bsiDetailsDropData, selectedCurrency, masterId, glDetails.get(position));
            fragment.setOnGLDetailAddedListener(this);
            fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
        }
    }

    /**
     * Deletion happens only after Yes. The position is captured now and used again when the server
     * responds.
     */
    @Override
    public void onDeleteGLDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this GL detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteSupplierInvoiceDetail(position, "GL"))
                .show();
    }

    /**
     * Handles both GL and item lines, and any type other than GL is treated as item. The detail id
     * is read before the call. On success the same position is removed from the list and the
     * adapter, and the totals are recomputed. On any failure the line stays.
     */
    private void deleteSupplierInvoiceDetail(int position, String detailType) {
        int detailId;
        if (detailType.equals("GL")) {
            detailId = glDetails.get(position).getInvoiceDetailID();
        } else {
            detailId = itemDetails.get(position).getInvoiceDetailID();
        }

        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting supplier invoice " + detailType + " detail...")
                .build();
        mCDLoading.show();
        SPURService.getApiService().deleteSupplierInvoiceDetail(detailId)
                .enqueue(new Callback<DeleteSupplierInvoiceDetailResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DeleteSupplierInvoiceDetailResponse> call, @NotNull Response<DeleteSupplierInvoiceDetailResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // When delete is successful
                                if (detailType.equals("GL")) {
                                    glDetails.remove(position);
                                    glDetailsAdapter.notifyItemRemoved(position);
                                } else {
                                    itemDetails.remove(position);
                                    itemDetailsAdapter.notifyItemRemoved(position);
                                }
                                updateTotalValues();
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        detailType + " Detail Deleted",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DeleteSupplierInvoiceDetailResponse> call, @NotNull Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Item lines mirror the GL callbacks: append, redraw the list, recompute the totals.
     */
    @Override
    public void onItemDetailAdded(ItemDetail detail) {
        itemDetails.add(detail);
        itemDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    /**
     * Same id lookup as onGLDetailUpdated, over the item list; an unknown id is ignored.
     */
    @Override
    public void onItemDetailUpdated(ItemDetail detail) {
        int index = -1;
        for (int i = 0; i < itemDetails.size(); i++) {
            if (itemDetails.get(i).getInvoiceDetailID().equals(detail.getInvoiceDetailID())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            itemDetails.set(index, detail);
            itemDetailsAdapter.notifyItemChanged(index);
            updateTotalValues();
        }
    }

    /**
     * Opens the item dialog with the chosen line under the single-dialog guard.
     */
    @Override
    public void onEditItemDetailClickedListener(int position) {
        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_DETAIL_DIALOG) == null) {
            // getting the reference for the dialog fragment
            AddBSIItemDetailDialogFragment fragment = AddBSIItemDetailDialogFragment.newInstance(bsiDetailsDropData, selectedCurrency, masterId, itemDetails.get(position));
            fragment.setOnItemDetailAddedListener(this);
            fragment.show(getSupportFragmentManager(), TAG_ADD_DETAIL_DIALOG);
        }
    }

    /**
     * Asks for confirmation first, then runs the shared detail delete with type Item.
     */
    @Override
    public void onDeleteItemDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this Item detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteSupplierInvoiceDetail(position, "Item"))
                .show();
    }

    /**
     * Stores the percentage from the discount dialog, recomputes the totals and flips the card and
     * button visibility. A returned 0 hides the card again.
     */
    @Override
    public void onDiscountDetailStored(double discountPercentage) {
        generalDiscountPercentage = discountPercentage;
        updateTotalValues();
        setDiscountDetailComponentVisibility();
    }

    /**
     * Deletes the general discount of this header on the server. Only on success is the local
     * percentage reset to 0, which recomputes the totals and brings back the add button.
     */
    private void deleteSupplierGeneralDiscount() {
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting discount detail...")
                .build();
        mCDLoading.show();
        SPURService.getApiService().deleteSupplierInvoiceGeneralDiscount(masterId)
                .enqueue(new Callback<DeleteGeneralDiscountResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DeleteGeneralDiscountResponse> call, @NotNull Response<DeleteGeneralDiscountResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                generalDiscountPercentage = 0;
                                updateTotalValues();
                                setDiscountDetailComponentVisibility();
                                // When delete is successful
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Discount detail deleted",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DeleteGeneralDiscountResponse> call, @NotNull Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Appends the tax line. Its percentage is applied to the current taxApplicableAmount in the
     * recompute that follows.
     */
    @Override
    public void onTaxDetailAdded(TaxDetail detail) {
        taxDetails.add(detail);
        taxDetailsAdapter.notifyDataSetChanged();
        updateTotalValues();
    }

    /**
     * Asks for confirmation, then deletes the tax line at this position on the server.
     */
    @Override
    public void onDeleteTaxDetailClickedListener(int position) {
        MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this tax detail? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteSupplierInvoiceTaxDetail(position))
                .show();
    }

    /**
     * The tax line's own id is read from the list when the call is made, and the same position is
     * removed on success.
     */
    private void deleteSupplierInvoiceTaxDetail(int position) {
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting tax detail...")
                .build();
        mCDLoading.show();
        SPURService.getApiService().deleteSupplierInvoiceTaxDetail(taxDetails.get(position).getTaxDetailAutoID())
                .enqueue(new Callback<DeleteTaxDetailResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DeleteTaxDetailResponse> call, @NotNull Response<DeleteTaxDetailResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // When delete is successful
                                taxDetails.remove(position);
                                taxDetailsAdapter.notifyItemRemoved(position);
                                updateTotalValues();
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Tax detail deleted",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DeleteTaxDetailResponse> call, @NotNull Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * An id of -1 is treated as having nothing on the server to delete, so only a toast appears;
     * other attachments need confirmation first.
     */
    @Override
    public void onDeleteAttachmentClickedListener(int position) {
        com.garnolor.spurerp.models.ui.attachment_draft.Attachment toBeDeleted = attachmentsAdapter.getAttachments().get(position);
        if (toBeDeleted.getId() == -1) {
            Toast.makeText(NewSupplierInvoiceActivity.this,
                    "No id to delete",
                    Toast.LENGTH_SHORT).show();
        } else {
            MyCustomDialog.Builder(this)
                    .type(MyCustomDialog.DialogType.TYPE_WARNING)
                    .title("Confirm Delete")
                    .body("Do you really want to delete this attachment? This action cannot be undone")
                    .negativeText("No")
                    .positiveText("Yes")
                    .onPositiveClicked(view -> deleteBSIAttachment(position))
                    .show();
        }
    }

    /**
     * Sends the attachment's id and name. The row is removed from the adapter only after the
     * server reports success.
     */
    private void deleteBSIAttachment(int position) {
        final com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting attachment...")
                .build();
        mCDLoading.show();

        SPURService.getApiService()
                .deleteClaimAttachment(attachment.getId(), attachment.getName())
                .enqueue(new Callback<DeleteClaimAttachmentResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<DeleteClaimAttachmentResponse> call, @NotNull Response<DeleteClaimAttachmentResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // when success
                                attachmentsAdapter.deleteAttachment(position);
                                Toast.makeText(NewSupplierInvoiceActivity.this,
                                        "Attachment Deleted",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // if api responds with an error
                                simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                        "Error",
                                        response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // for the api errors
                            simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                    "Error",
                                    parseError(response).getMessage());
                            Timber.d(parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DeleteClaimAttachmentResponse> call, @NotNull Throwable t) {
                        mCDLoading.dismiss();
                        simpleErrorDialog(NewSupplierInvoiceActivity.this,
                                "Error",
                                t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onEditDescriptionClickedListener(int position) {
    }

    /**
     * An attachment without a link is opened from its local file. One with a link is handed to
     * DownloadService through the id, name and link extras.
     */
    @Override
    public void onAttachmentClicked(int position) {
        com.garnolor.spurerp.models.ui.attachment_draft.Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        if (attachment.getLink() == null) {
            MyCommonUtils.openFile(this, attachment.getFile());
        } else {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("downloadFileID", attachment.getId());
            intent.putExtra("downloadFileName", attachment.getName());
            intent.putExtra("downloadFileURL", attachment.getLink());
            startService(intent);
        }
    }
}
