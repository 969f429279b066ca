/*
 * Drives a three-step expense claim form: a header with date, segment and description, then claim
 * detail lines, then file attachments, each step saved to the server as it is entered. onCreate
 * can switch to edit mode and read a JSON claim from the intent. It then wires the views and
 * fetches the dropdown data. setUI runs only after that data arrives, filling the segment picker
 * and any edit-mode values. masterId is shared state across every step: -1 sends Save to create
 * the header, and creation stores the server id and reveals steps 2 and 3. Details come back
 * through AddClaimDetailDialogFragment callbacks, and attachments go through a photo cropper or
 * file chooser, a description prompt and a multipart upload. Confirm checks the header and that at
 * least one detail exists, then closes the screen.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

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
import com.google.gson.Gson;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.commons.attachments.AttachmentsAdapter;
import com.garnolor.spurerp.custom.ExtendedBottomSheetDialog;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.expense_claim.add_claim_attachment.AddClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.confirm_expense_claim.ConfirmExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.create_expense_claim.CreateExpenseClaimResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_claim_attachment.DeleteClaimAttachmentResponse;
import com.garnolor.spurerp.models.api.expense_claim.delete_expense_claim_detail.DeleteExpenseClaimDetailResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.ExpenseClaimDropdownValuesResponse;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Data;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Detail;
import com.garnolor.spurerp.models.api.expense_claim.update_expense_claim.UpdateExpenseClaimResponse;
import com.garnolor.spurerp.models.payloads.expense_claim_detail.ExpenseClaimDetail;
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
 * Acts as the listener for the claim detail adapter, the add/edit detail dialog and the attachment
 * adapter, so list row actions and dialog results all come back into this activity's shared state.
 */
public class NewClaimActivity extends AppCompatActivity
    implements NewClaimDetailsAdapter.OnPopUpMenuItemsClickedListener,
    AddClaimDetailDialogFragment.OnClaimDetailAddedListener,
    AttachmentsAdapter.OnPopUpMenuItemsClickedListener,
    AttachmentsAdapter.OnAttachmentClickedListener {

    /**
     * Fragment tags let the fragment manager find a dialog that is already showing; the add-detail
     * tag is checked before showing another.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    private static final String TAG_ADD_CLAIM_DETAIL_DIALOG = "addClaimDetailDialog";
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Intent extra holding the claim as a JSON string; it is read only when the edit-mode extra
     * below is true.
     */
    public static final String TAG_CLAIM_DETAILS = "claimDetails";
    /**
     * Boolean intent extra; when true onCreate switches to FormMode.EDIT and parses the claim
     * JSON, and when absent it defaults to false (new claim).
     */
    public static final String TAG_CLAIM_EDIT_MODE = "claimEditMode";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.llECStep1)
    LinearLayout llECStep1;
    @BindView(R.id.txtStep1)
    TextView txtStep1;
    @BindView(R.id.actvDate)
    AutoCompleteTextView actvDate;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.tietDescription)
    TextInputEditText tietDescription;
    @BindView(R.id.btnSaveAndNext)
    MaterialButton btnSaveAndNext;

    /**
     * Step 2 views (details list and its divider) are hidden in NEW mode until the header has been
     * created on the server.
     */
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.llECStep2)
    LinearLayout llECStep2;
    @BindView(R.id.txtStep2)
    TextView txtStep2;
    @BindView(R.id.rvExpenseClaimDetails)
    RecyclerView rvExpenseClaimDetails;
    @BindView(R.id.btnAddClaimDetail)
    MaterialButton btnAddClaimDetail;

    /**
     * Step 3 views (attachments) follow the same visibility rule as step 2.
     */
    @BindView(R.id.divider8)
    View divider8;
    @BindView(R.id.llECStep3)
    LinearLayout llECStep3;
    @BindView(R.id.rvExpenseClaimAttachments)
    RecyclerView rvExpenseClaimAttachments;
    @BindView(R.id.btnAddClaimAttachment)
    MaterialButton btnAddClaimAttachment;

    /**
     * Holds the Confirm button; hidden in NEW mode together with steps 2 and 3.
     */
    @BindView(R.id.llButtonsContainer)
    LinearLayout llButtonsContainer;
    @BindView(R.id.btnConfirm)
    MaterialButton btnConfirm;

    /**
     * Dropdown data from fetchDropdownContents; it stays null until that call succeeds, and
     * verifyStep1Form treats null as "no segment selected".
     */
    private com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Data
        expenseClaimDropsData;
    /**
     * Claim date kept as a LocalDate with 1-based months; it starts as today, is replaced by the
     * parsed header date in edit mode and by each date picker choice.
     */
    private LocalDate date;
    /**
     * -1 means no claim header exists on the server yet; Save creates when -1 and updates
     * otherwise. It is also passed as the master id to detail dialogs, attachment uploads and
     * confirm.
     */
    private int masterId = -1;

    private FormMode formMode = FormMode.NEW;
    /**
     * The same list instance is handed to NewClaimDetailsAdapter, so every add, set or remove here
     * must be followed by a matching notify call on that adapter.
     */
    private List<ExpenseClaimDetail> expenseClaimDetails = new ArrayList<>();
    private NewClaimDetailsAdapter newClaimDetailsAdapter;
    private AttachmentsAdapter attachmentsAdapter;

    /**
     * Set only by handleIntentExtras, so setUI reads it only inside the EDIT branch.
     */
    private Data claimDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: handleIntentExtras must run before initViews because initViews hides or
        // shows steps by formMode. The fetch is asynchronous, so setUI runs later from its
        // callback.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_claim);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Safe to dereference here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("New Claim");
        // Default for a new claim; overwritten by handleIntentExtras in edit mode.
        date = LocalDate.now();

        if (getIntent().getBooleanExtra(TAG_CLAIM_EDIT_MODE, false)) {
            formMode = FormMode.EDIT;
            setTitle("Edit Claim");
            handleIntentExtras();
        }

        initViews();
        setOnClickListeners();
        fetchDropdownContents();
        setOnItemClickListeners();
        setOnTextChangedListeners();
    }

    /**
     * Parses the JSON extra into Data and takes the header date and id from its master data. The
     * date text must match yyyy-MM-dd, or LocalDate.parse throws DateTimeParseException during
     * onCreate. A non -1 masterId makes Save take the update path from the start.
     */
    private void handleIntentExtras() {
        Gson mGson = new Gson();
        claimDetails = mGson
            .fromJson(getIntent().getStringExtra(TAG_CLAIM_DETAILS), Data.class);
        date = LocalDate.parse(
            claimDetails.getMasterData().getExpenseClaimDate(),
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        );
        masterId = claimDetails.getMasterData().getId();
    }

    /**
     * NEW mode hides steps 2, 3 and the buttons; createExpenseClaimHeader fades them in later.
     * EDIT mode shows everything at once. Both adapters are created once here and later filled in
     * place.
     */
    private void initViews() {
        divider7.setVisibility((formMode == FormMode.NEW) ? View.GONE : View.VISIBLE);
        llECStep2.setVisibility((formMode == FormMode.NEW) ? View.GONE : View.VISIBLE);

        divider8.setVisibility((formMode == FormMode.NEW) ? View.GONE : View.VISIBLE);
        llECStep3.setVisibility((formMode == FormMode.NEW) ? View.GONE : View.VISIBLE);

        llButtonsContainer.setVisibility((formMode == FormMode.NEW) ? View.GONE : View.VISIBLE);

        rvExpenseClaimDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newClaimDetailsAdapter = new NewClaimDetailsAdapter(this, expenseClaimDetails);
        newClaimDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvExpenseClaimDetails.setAdapter(newClaimDetailsAdapter);
        attachmentsAdapter = new AttachmentsAdapter(this);
        attachmentsAdapter.setOnPopUpMenuItemsClickedListener(this);
        // Attachment descriptions cannot be edited from the list; a description is captured only
        // once, before upload, in requestAttachmentDescription.
        attachmentsAdapter.setAllowDescriptionEdit(false);
        attachmentsAdapter.setOnAttachmentClickedListener(this);
        rvExpenseClaimAttachments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpenseClaimAttachments.setAdapter(attachmentsAdapter);
    }

    private void setOnItemClickListeners() {
        // Picking a segment clears the error that verifyStep1Form may have put on this field.
        actvSegment.setOnItemClickListener((parent, view, position, id) -> {
            MyCommonUtils.hideTextInputLayoutError(actvSegment);
        });
    }

    private void setOnTextChangedListeners() {
        // Typing in the description clears the "Please enter a description" error set by
        // verifyStep1Form.
        MyCommonUtils.setErrorClearingTextWatcher(tietDescription);
    }

    /**
     * Loads segments and other dropdown values behind a progress dialog. Only the success branch
     * stores the data and calls setUI; on any error the picker stays empty and segment validation
     * keeps failing.
     */
    private void fetchDropdownContents() {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Fetching details...")
            .build();
        customDialog.show();
        SPURService.getApiService().expenseClaimDropdownValues(
            true,
            true,
            true
        ).enqueue(new Callback<ExpenseClaimDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimDropdownValuesResponse> call, Response<ExpenseClaimDropdownValuesResponse> response) {
                customDialog.dismiss();
                // isSuccessful only covers the HTTP status; the body's own success flag is a
                // separate application-level check that can still carry an error message.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        expenseClaimDropsData = response.body().getData();
                        setUI();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // Non-2xx responses carry their message in the error body, which
                    // ErrorUtils.parseError decodes.
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimDropdownValuesResponse> call, Throwable e) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d(e);
            }
        });
    }

    /**
     * Called once the dropdown data is present, because the segment picker needs its list. In edit
     * mode it also copies the header fields, attachments and detail lines into the views and
     * lists.
     */
    private void setUI() {
        if (formMode == FormMode.EDIT) {
            // Written as "code - description"; verifyStep1Form later resolves this exact text
            // through MyCommonUtils.getSelectionPosition to find the segment.
            actvSegment.setText(claimDetails.getMasterData().getSegmentCode() + " - " + claimDetails.getMasterData().getSegmentDesc());
            tietDescription.setText(claimDetails.getMasterData().getComments());
            for (com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Attachment attachment : claimDetails.getAttachments()) {
                attachmentsAdapter.addAttachment(attachment.getFormAttachment());
            }
            for (Detail detail : claimDetails.getDetails()) {
                // Converts each server detail into the payload form the adapter and detail dialog
                // work with.
                expenseClaimDetails.add(detail.toFormObject());
            }
            // One full refresh after the bulk append instead of a notify per item.
            newClaimDetailsAdapter.notifyDataSetChanged();
            // Relabels Save to "Update", matching what createExpenseClaimHeader does after a new
            // header is created.
            btnSaveAndNext.setText("Update");
            btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.m_blue_500));
        }
        // Builds the date as d/M/yyyy from the LocalDate parts and reformats it to dd MMM yyyy for
        // display; showDatePicker uses the same conversion.
        actvDate.setText(DisplayUtils.getFormattedDateString(
            date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear(),
            "d/M/yyyy",
            "dd MMM yyyy")
        );
        // The segment picker is populated only here, so it stays empty until the dropdown fetch
        // succeeds.
        MyCommonUtils.initPicker(
            this,
            expenseClaimDropsData.getSegment(),
            actvSegment
        );
    }

    private void setOnClickListeners() {
        actvDate.setOnClickListener(v -> {
            showDatePicker();
        });
        // Validates step 1, then sends the date as yyyy-MM-dd, the segment id and the description.
        // Whether this creates or updates depends only on masterId.
        btnSaveAndNext.setOnClickListener(v -> {
            if (verifyStep1Form()) {
                String date = this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                // verifyStep1Form has already confirmed this lookup is not -1, so get receives a
                // valid index into the segment list.
                int segmentId = expenseClaimDropsData.getSegment().get(
                    MyCommonUtils.getSelectionPosition(
                        expenseClaimDropsData.getSegment(),
                        actvSegment.getText().toString()
                    )
                ).getSegmentID();
                String description = tietDescription.getText().toString();
                if (masterId == -1) {
                    createExpenseClaimHeader(date, segmentId, description);
                } else {
                    updateExpenseClaimHeader(date, segmentId, description);
                }
            }
        });
        // The tag check stops a double tap from opening two dialogs. The currency is null when
        // there are no details yet, otherwise the first detail's; the last argument is null
        // because this is a new detail, not an edit.
        btnAddClaimDetail.setOnClickListener(v -> {
            if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_CLAIM_DETAIL_DIALOG) == null) {
                AddClaimDetailDialogFragment fragment =
                    AddClaimDetailDialogFragment.newInstance(
                        expenseClaimDropsData,
                        masterId,
                        expenseClaimDetails.size() == 0 ? null : expenseClaimDetails.get(0).getCurrency(),
                        null
                    );
                fragment.setOnClaimDetailAddedListener(this);
                fragment.show(getSupportFragmentManager(), TAG_ADD_CLAIM_DETAIL_DIALOG);
            }
        });
        btnAddClaimAttachment.setOnClickListener(v -> {
            showAttachmentTypePickerView();
        });
        // Confirm re-runs the step 1 checks and requires at least one detail; attachments are not
        // counted.
        btnConfirm.setOnClickListener(v -> {
            if (verifyStep1Form() && verifySteps2and3()) {
                confirmExpenseClaimHeader();
            }
        });
    }

    /**
     * Confirms the claim identified by masterId; on success it shows a toast and finishes the
     * activity, and on any error the screen stays open.
     */
    private void confirmExpenseClaimHeader() {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
            .title("Please wait")
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .body("Confirming expense claim...")
            .build();
        mCDLoading.show();

        SPURService
            .getApiService()
            .confirmExpenseClaim(
                masterId
            )
            .enqueue(new Callback<ConfirmExpenseClaimResponse>() {
                @Override
                public void onResponse(Call<ConfirmExpenseClaimResponse> call,
                                       Response<ConfirmExpenseClaimResponse> response) {
                    mCDLoading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            Toast.makeText(NewClaimActivity.this, "Expense Claim Confirmed", Toast.LENGTH_SHORT).show();
                            NewClaimActivity.this.finish();
                        } else {
                            MyCustomDialog.simpleErrorDialog(
                                NewClaimActivity.this,
                                "Error",
                                response.body().getMessage()
                            );
                            Timber.d( response.body().getMessage());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                            NewClaimActivity.this,
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                        );
                        Timber.d( ErrorUtils.parseError(response).getMessage());
                    }
                }
                @Override
                public void onFailure(Call<ConfirmExpenseClaimResponse> call, Throwable e) {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(
                        NewClaimActivity.this,
                        "Error",
                        e.getLocalizedMessage()
                    );
                    Timber.d( e.getLocalizedMessage());
                }
            });
    }

    /**
     * Bottom sheet with Photo and Document buttons; each launches its chooser and then dismisses
     * the sheet.
     */
    private void showAttachmentTypePickerView() {
        View pickerView = LayoutInflater
            .from(this)
            .inflate(
                R.layout.layout_attachment_type_picker_view,
                null,
                false
            );
        MaterialButton btnPhoto = pickerView.findViewById(R.id.btnPhoto);
        MaterialButton btnDocument = pickerView.findViewById(R.id.btnDocument);

        ExtendedBottomSheetDialog extendedBottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        extendedBottomSheetDialog.setContentView(pickerView);
        btnDocument.setOnClickListener(v -> {
            launchDocChooser();
            extendedBottomSheetDialog.dismiss();
        });
        btnPhoto.setOnClickListener(v -> {
            launchPhotoChooser();
            extendedBottomSheetDialog.dismiss();
        });

        extendedBottomSheetDialog.show();
    }

    /**
     * Both the photo and document paths end here. Only submitting the input dialog sets the
     * description and starts the upload, and the attachment joins the list only after the upload
     * succeeds.
     */
    private void requestAttachmentDescription(Attachment attachment) {
        MyCustomInputDialogFragment inputDialogFragment = MyCustomInputDialogFragment.newInstance(
            "Edit Description",
            "Description",
            attachment.getDescription(),
            false
        );
        // The header shows the file name and current description above the input field.
        inputDialogFragment.setHeaderView(createAttachmentHeaderView(attachment));
        inputDialogFragment.setOnInputSubmitListener(description -> {
            attachment.setDescription(description);
            submitAttachment(attachment);
        });
        inputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    /**
     * Builds the multipart upload. The master id is masterId, the document code is "EC", and the
     * document name is always "Expense Claim". The file part is sent under the field name
     * "document_file".
     */
    private void submitAttachment(Attachment attachment) {
        RequestBody descriptionRB = MyCommonUtils.createPartFromString(
            attachment.getDescription()
        );
        RequestBody masterIdRB = MyCommonUtils.createPartFromString(
            String.valueOf(masterId)
        );
        RequestBody documentCodeRB = MyCommonUtils.createPartFromString(
            "EC"
        );
        RequestBody documentNameRB = MyCommonUtils.createPartFromString(
            "Expense Claim"
        );
        // The file part carries the attachment's local File with its name and MIME type; the text
        // parts above are built with MyCommonUtils.createPartFromString.
        MultipartBody.Part documentAttachment = MyCommonUtils.prepareFilePart(
            "document_file",
            attachment.getFile(),
            attachment.getName(),
            attachment.getMimeType()
        );
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Uploading attachment...")
            .build();
        customDialog.show();
        SPURService.getApiService().uploadClaimAttachment(
            descriptionRB,
            masterIdRB,
            documentCodeRB,
            documentNameRB,
            documentAttachment
        ).enqueue(new Callback<AddClaimAttachmentResponse>() {
            @Override
            public void onResponse(Call<AddClaimAttachmentResponse> call, Response<AddClaimAttachmentResponse> response) {
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewClaimActivity.this, "Attachment Uploaded", Toast.LENGTH_SHORT).show();
                        // Replaces the local id and name with the server's values. The id is what
                        // later delete requests send, and onDeleteAttachmentClickedListener treats
                        // -1 as "no id".
                        attachment.setId(response.body().getData().getId());
                        attachment.setName(response.body().getData().getFileName());
                        attachmentsAdapter.addAttachment(attachment);
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d( response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d( ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddClaimAttachmentResponse> call, Throwable e) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d( e);
            }
        });
    }

    /**
     * Inflates the attachment row layout for use as a dialog header; an empty description shows
     * "No Description", which is always the case for freshly chosen files since both choosers
     * start with "".
     */
    private View createAttachmentHeaderView(Attachment attachment) {
        View attachmentHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_attachment_item, null, false);
        TextView txtFileName = attachmentHeaderView.findViewById(R.id.txtFileName);
        TextView txtDescription = attachmentHeaderView.findViewById(R.id.txtDescription);
        txtFileName.setText(attachment.getName());
        txtDescription.setText(attachment.getDescription().length() == 0 ? "No Description" : attachment.getDescription());
        return attachmentHeaderView;
    }

    /**
     * Starts the cropper activity; its result arrives in onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void launchPhotoChooser() {
        CropImage.activity()
                .start(NewClaimActivity.this);
    }

    /**
     * File chooser limited to pdf, docx, xls and doc files. The chosen file is wrapped as a
     * TYPE_DOCUMENT attachment with its own name and an empty description, then passed on for a
     * description.
     */
    private void launchDocChooser() {
        new ChooserDialog(NewClaimActivity.this)
                .withStartFile(null)
                .withFilter(false, false, "pdf", "docx", "xls", "doc")
                .withResources(R.string.title_choose_file, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener((path, file) -> {
                    Timber.d(file.getAbsolutePath());
                    Attachment attachment = new Attachment(
                            file.getName(),
                            file,
                            "",
                            AttachmentType.TYPE_DOCUMENT
                    );
                    requestAttachmentDescription(attachment);
                })
                .withOnCancelListener(DialogInterface::cancel)
                .build()
                .show();
    }

    /**
     * Sends the edited header for the existing masterId. On success it only shows a toast, because
     * the views already hold the saved values.
     */
    private void updateExpenseClaimHeader(String date, int segmentId, String description) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Creating expense claim...")
            .build();
        customDialog.show();
        SPURService.getApiService().updateExpenseClaim(
            masterId,
            date,
            segmentId,
            description
        ).enqueue(new Callback<UpdateExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<UpdateExpenseClaimResponse> call, Response<UpdateExpenseClaimResponse> response) {
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewClaimActivity.this, "Expense Claim Updated", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d( response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d( ErrorUtils.parseError(response).getMessage());
                }
            }
            @Override
            public void onFailure(Call<UpdateExpenseClaimResponse> call, Throwable e) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d( e);
            }
        });
    }

    /**
     * Creates the header. On success it stores the new id and fades in steps 2, 3 and the Confirm
     * container; on failure masterId stays -1, so the next Save tries to create again.
     */
    private void createExpenseClaimHeader(String date, int segmentId, String description) {
        MyCustomDialog customDialog = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Creating expense claim...")
            .build();
        customDialog.show();
        SPURService.getApiService().createExpenseClaim(
            date,
            segmentId,
            description
        ).enqueue(new Callback<CreateExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<CreateExpenseClaimResponse> call, Response<CreateExpenseClaimResponse> response) {
                customDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        btnSaveAndNext.setText("Update");
                        btnSaveAndNext.setBackgroundTintList(ContextCompat.getColorStateList(NewClaimActivity.this, R.color.m_blue_500));
                        // From here on, Save goes to updateExpenseClaimHeader, and the detail
                        // dialog and attachment uploads receive this id.
                        masterId = response.body().getData().getId();
                        MyViewAnimator.FadeIn(llECStep2);
                        MyViewAnimator.FadeIn(divider7);
                        MyViewAnimator.FadeIn(llECStep3);
                        MyViewAnimator.FadeIn(divider8);
                        MyViewAnimator.FadeIn(llButtonsContainer);
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d( response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d( ErrorUtils.parseError(response).getMessage());
                }
            }
            @Override
            public void onFailure(Call<CreateExpenseClaimResponse> call, Throwable e) {
                customDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", "Something went wrong, Please try again");
                Timber.d( e);
            }
        });
    }

    /**
     * Returns at the first failing field, so only one error shows at a time. The segment position
     * is -1 when the dropdowns have not loaded or the text matches no entry. The date is not
     * checked because it always has a value.
     */
    private boolean verifyStep1Form() {
        int segmentPos = expenseClaimDropsData == null ? -1 : MyCommonUtils.getSelectionPosition(expenseClaimDropsData.getSegment(), actvSegment.getText().toString());
        if (segmentPos == -1) {
            MyCommonUtils.showTextInputLayoutError(actvSegment, "Please select a segment");
            return false;
        }
        String description = tietDescription.getText().toString();
        if (description.length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietDescription, "Please enter a description");
            return false;
        }
        return true;
    }

    /**
     * Requires at least one detail line in the local list; it is used only by Confirm.
     */
    private boolean verifySteps2and3() {
        if (expenseClaimDetails.size() == 0) {
            MyCustomDialog.simpleErrorDialog(this, "Error", "You need to add at least one claim detail");
            return false;
        }
        return true;
    }

    /**
     * The picker uses 0-based months and LocalDate uses 1-based months. For example, a LocalDate
     * month of 3 is passed as 2, and a picked month of 2 is incremented back to 3 before building
     * the LocalDate and the display text.
     */
    private void showDatePicker() {
        DatePickerDialog datePicker =
            DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear++;
                    date = LocalDate.of(
                        year,
                        monthOfYear,
                        dayOfMonth
                    );
                    actvDate.setText(
                        DisplayUtils.getFormattedDateString(
                            dayOfMonth + "/" + monthOfYear + "/" + year,
                            "d/M/yyyy",
                            "dd MMM yyyy")
                    );
                },
                date.getYear(),
                date.getMonthValue() - 1,
                date.getDayOfMonth()
            );
        // Highlights today in the picker, whatever date is preselected.
        datePicker.setHighlightedDays(
            new Calendar[] {
                Calendar.getInstance(),
            }
        );
        datePicker.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * Handles only the cropper's result. RESULT_OK turns the cropped image's URI path into a
     * File-backed TYPE_PHOTO attachment. The cropper's error code shows its message, and any other
     * result code, such as a cancel, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Point to the already created file
                File file = new File(resultUri.getPath());
                Attachment attachment = new Attachment(
                    generateFileName(resultUri),
                    file,
                    "",
                    com.garnolor.spurerp.models.ui.attachment_draft.AttachmentType.TYPE_PHOTO
                );
                requestAttachmentDescription(attachment);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(NewClaimActivity.this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Prefixes "Photo_" and removes every "cropped" substring from the file name; for example
     * cropped123.jpg becomes Photo_123.jpg.
     */
    private String generateFileName(Uri resultUri) {
        return "Photo_" + new File(resultUri.getPath()).getName().replace("cropped", "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; super is still called for any other
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the detail dialog with the selected detail to edit. With exactly one detail the
     * currency argument is null; otherwise it is the first detail's currency. The tag check
     * prevents a second dialog.
     */
    @Override
    public void onEditClaimDetailClickedListener(int position) {
        if (getSupportFragmentManager().findFragmentByTag(TAG_ADD_CLAIM_DETAIL_DIALOG) == null) {
            AddClaimDetailDialogFragment fragment =
                AddClaimDetailDialogFragment.newInstance(
                    expenseClaimDropsData,
                    masterId,
                    expenseClaimDetails.size() == 1 ? null : expenseClaimDetails.get(0).getCurrency(),
                    expenseClaimDetails.get(position)
                );
            fragment.setOnClaimDetailAddedListener(this);
            fragment.show(getSupportFragmentManager(), TAG_ADD_CLAIM_DETAIL_DIALOG);
        }
    }

    @Override
    public void onDeleteClaimDetailClickedListener(int position) {
        // A detail is deleted only after the user taps Yes in this warning dialog.
        MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_WARNING)
            .title("Confirm Delete")
            .body("Do you really want to delete this expense claim? This action cannot be undone")
            .negativeText("No")
            .positiveText("Yes")
            .onPositiveClicked(v -> {
                deleteExpenseClaimDetail(position);
            })
            .show();
    }

    /**
     * The detail id is stored as a String and parsed to int for the request, so a non-numeric id
     * throws NumberFormatException here. On success the entry at the same position is removed from
     * the list and the adapter is told which row went.
     */
    private void deleteExpenseClaimDetail(int position) {
        ExpenseClaimDetail detail =  expenseClaimDetails.get(position);
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Deleting expense claim detail...")
            .build();
        mCDLoading.show();
        SPURService
            .getApiService()
            .deleteExpenseClaimDetail(
                Integer.parseInt(
                    detail.getExpenseClaimDetailsID()
                )
            ).enqueue(new Callback<DeleteExpenseClaimDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteExpenseClaimDetailResponse> call,
                                   Response<DeleteExpenseClaimDetailResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        expenseClaimDetails.remove(position);
                        newClaimDetailsAdapter.notifyItemRemoved(position);
                        Toast.makeText(NewClaimActivity.this, "Expense Claim Detail Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                            NewClaimActivity.this,
                            "Error",
                            response.body().getMessage()
                        );
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(
                        NewClaimActivity.this,
                        "Error",
                        ErrorUtils.parseError(response).getMessage()
                    );
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }
            @Override
            public void onFailure(Call<DeleteExpenseClaimDetailResponse> call, Throwable e) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(
                    NewClaimActivity.this,
                    "Error",
                    e.getLocalizedMessage()
                );
                Timber.d(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Appends the detail returned by the dialog and refreshes the whole list.
     */
    @Override
    public void onClaimDetailAdded(ExpenseClaimDetail detail) {
        expenseClaimDetails.add(detail);
        newClaimDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the first entry whose detail id string equals the updated one and replaces it in
     * place. If no entry matches, the update is ignored.
     */
    @Override
    public void onClaimDetailUpdated(ExpenseClaimDetail detail) {
        int position = -1;
        for (int i = 0; i < expenseClaimDetails.size(); i++) {
            if (expenseClaimDetails.get(i).getExpenseClaimDetailsID().equals(detail.getExpenseClaimDetailsID())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            expenseClaimDetails.set(position, detail);
            newClaimDetailsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDeleteAttachmentClickedListener(int position) {
        // An id of -1 means the attachment has no server id, so only a toast is shown and no
        // delete request is made.
        if (attachmentsAdapter.getAttachments().get(position).getId() == -1) {
            Toast.makeText(this, "No id to delete", Toast.LENGTH_SHORT).show();
        } else {
            MyCustomDialog.Builder(this)
                .type(MyCustomDialog.DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this attachment? This action cannot be undone")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(v -> {
                    deleteExpenseClaimAttachment(position);
                })
                .show();
        }
    }

    @Override
    public void onAttachmentClicked(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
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

    /**
     * No action is taken; the adapter was set up with setAllowDescriptionEdit(false).
     */
    @Override
    public void onEditDescriptionClickedListener(int position) {

    }

    /**
     * Sends the attachment's server id and name; on success the adapter removes the row at the
     * position captured when the delete was requested.
     */
    private void deleteExpenseClaimAttachment(int position) {
        Attachment attachment = attachmentsAdapter.getAttachments().get(position);
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
            .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
            .title("Please Wait")
            .body("Deleting attachment...")
            .build();
        mCDLoading.show();
        SPURService
            .getApiService()
            .deleteClaimAttachment(
                attachment.getId(),
                attachment.getName()
            ).enqueue(new Callback<DeleteClaimAttachmentResponse>() {
            @Override
            public void onResponse(Call<DeleteClaimAttachmentResponse> call,
                                   Response<DeleteClaimAttachmentResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        attachmentsAdapter.deleteAttachment(position);
                        Toast.makeText(NewClaimActivity.this, "Attachment Deleted", Toast.LENGTH_SHORT).show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(
                            NewClaimActivity.this,
                            "Error",
                            response.body().getMessage()
                        );
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(
                        NewClaimActivity.this,
                        "Error",
                        ErrorUtils.parseError(response).getMessage()
                    );
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }
            @Override
            public void onFailure(Call<DeleteClaimAttachmentResponse> call, Throwable e) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(
                    NewClaimActivity.this,
                    "Error",
                    e.getLocalizedMessage()
                );
                Timber.d(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Chosen once in onCreate: NEW starts with only step 1 visible, EDIT shows every step and
     * prefills it from the intent claim.
     */
    private enum FormMode {
        NEW,
        EDIT
    }
}
