/*
 * Shows one supplier invoice awaiting approval and lets the user approve it or refer it back.
 * onCreate hides the content and reads three intent extras, then handleIntentExtras starts
 * fetchApprovalDetails. On success that call stores the payload in the shared data field, fills
 * the screen through setUI and setItemDetailsView, and fades the content in. Each action button
 * opens an input dialog whose submitted text goes to updateApproval, which reuses the level, table
 * and field from data. That call starts an email service for each returned entry and closes the
 * activity once the success dialog is confirmed. The buttons sit in clButtons, which stays hidden
 * until the details load and data is set.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Addon;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Attachment;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Data;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Detail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.SupplierInvoiceApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SupplierInvoiceApprovalActivity extends AppCompatActivity {

    /**
     * Intent extra names the caller must supply; handleIntentExtras closes the screen unless all
     * three are present.
     */
    private static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    private static final String KEY_DOCUMENT_CODE = "documentCode";
    private static final String KEY_DOCUMENT_ID = "documentID";
    /**
     * Shared by both input dialogs, so the approve and refer-back dialogs are registered in the
     * fragment manager under the same tag.
     */
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    /**
     * ButterKnife assigns these view fields inside onCreate's bind call, so they are null before
     * it and must not be touched earlier.
     */
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btnReferBack)
    MaterialButton btnReferBack;
    @BindView(R.id.btnApprove)
    MaterialButton btnApprove;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;

    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.txtSupplier)
    TextView txtSupplier;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.txtInvoiceDueDate)
    TextView txtInvoiceDueDate;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.txtSupplierInvoiceNo)
    TextView txtSupplierInvoiceNo;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.txtSupplierInvoiceDate)
    TextView txtSupplierInvoiceDate;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.llPODetails)
    LinearLayout llPODetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.txtGLTotal)
    TextView txtGLTotal;
    @BindView(R.id.txtPOTotal)
    TextView txtPOTotal;
    @BindView(R.id.clAmountDetails)
    ConstraintLayout clAmountDetails;
    @BindView(R.id.clGrandTotal)
    ConstraintLayout clGrandTotal;
    @BindView(R.id.txtSubTotalText)
    TextView txtSubTotalText;
    @BindView(R.id.txtSubTotal)
    TextView txtSubTotal;
    @BindView(R.id.txtDiscountText)
    TextView txtDiscountText;
    @BindView(R.id.txtDiscount)
    TextView txtDiscount;
    @BindView(R.id.txtTaxText)
    TextView txtTaxText;
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.txtTotalText)
    TextView txtTotalText;
    @BindView(R.id.txtGrandTotalAmount)
    TextView txtGrandTotalAmount;
    @BindView(R.id.txtReference)
    TextView txtReference;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtCreatedDate)
    TextView txtCreatedDate;
    @BindView(R.id.txtConfirmedDate)
    TextView txtConfirmedDate;
    @BindView(R.id.txtConfirmedBy)
    TextView txtConfirmedBy;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.rvBSIItemDetails)
    RecyclerView rvBSIItemDetails;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.rvBSIAttachments)
    RecyclerView rvBSIAttachments;
    @BindView(R.id.rvBSIGLDetails)
    RecyclerView rvBSIGLDetails;
    @BindView(R.id.rvBSIPODetails)
    RecyclerView rvBSIPODetails;

    /**
     * Read from the intent; getIntExtra falls back to -1 only when the extra exists but does not
     * hold an int.
     */
    private int documentAutoID;
    private String documentCode;
    private String documentID;
    /**
     * Details payload of the fetch; it stays null until that call succeeds, and setUI,
     * setItemDetailsView, formatDetailAmount and updateApproval all read it.
     */
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_invoice_approval);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Supplier Invoice");

        // Content and buttons start invisible and are faded in only after the details arrive, so
        // an empty form is never shown.
        nestedScrollView.setVisibility(View.INVISIBLE);
        clButtons.setVisibility(View.INVISIBLE);

        // Must run after ButterKnife.bind and setSupportActionBar, because it writes the document
        // code into the toolbar subtitle.
        handleIntentExtras();

        setOnClickListeners();
    }

    /**
     * Sets onClick listener for activity accessible UI elements
     */
    private void setOnClickListeners() {
        // Approve and refer back build the same kind of dialog; they differ in title, hint and the
        // final flag, and pass the submitted text straight to updateApproval.
        btnApprove.setOnClickListener(v -> {
            MyCustomInputDialogFragment inputDialog = MyCustomInputDialogFragment.newInstance(
                    "Approve",
                    "Comment (Optional)",
                    null,
                    true
            );
            inputDialog.setOnInputSubmitListener(input -> {
                // Approve maps to status 1 in updateApproval; the refer-back listener below passes
                // false, which maps to status 2.
                updateApproval(true, input);
            });
            inputDialog.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });
        btnReferBack.setOnClickListener(v -> {
            MyCustomInputDialogFragment inputDialog = MyCustomInputDialogFragment.newInstance(
                    "Refer Back",
                    "Comment",
                    null,
                    false
            );
            inputDialog.setOnInputSubmitListener(input -> {
                updateApproval(false, input);
            });
            inputDialog.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });
    }

    /**
     * Call the API service to approve/refer back the supplier invoice using the particular documentAutoID and documentID.
     * @param isApproved - True if approval is to be made and false if to be referred back.
     * @param comment - A string containing comments by the user for the approval/refer back.
     */
    private void updateApproval(boolean isApproved, String comment) {
        /*
        Prepare the API call (status 1 = approve, 2 = refer back)
         */
        Call<UpdateApprovalResponse> updateApprovalCall = SPURService.getApiService().updateApproval(
                documentID,
                data.getLevel(),
                isApproved ? 1 : 2,
                comment,
                documentAutoID,
                data.getTable(),
                data.getField()
        );
        /*
        Prepare the progress dialog
         */
        MyCustomDialog pleaseWait = MyCustomDialog.Builder(SupplierInvoiceApprovalActivity.this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating approval...")
                .build();
        // Shown before the request is queued; every callback branch dismisses it first, so it
        // never outlives the call.
        pleaseWait.show();
        /*
        Perform the API call
         */
        updateApprovalCall.enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                pleaseWait.dismiss();
                // The success path needs both an HTTP 2xx and the body's own success flag; a 2xx
                // with a false flag is treated as a server-side rejection.
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        // If emails need to be sent, start the service for each of them
                        if(response.body().getData() != null){
                            // Data is null when there are no emails to send; a non-null list is
                            // handed to sendEmailRequest before the success dialog appears.
                            sendEmailRequest(response.body().getData());
                        }
                        // show dialog box
                        MyCustomDialog.Builder(SupplierInvoiceApprovalActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Supplier invoice " + (isApproved ? "approved" : "referred back") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> {
                                    // The activity closes only when the user presses OK on the
                                    // success dialog, not as soon as the response arrives.
                                    SupplierInvoiceApprovalActivity.this.finish();
                                })
                                .show();
                    }else{
                        // A 2xx response whose success flag is false shows the server's message
                        // and keeps the screen open so the user can retry.
                        MyCustomDialog.simpleErrorDialog(
                                SupplierInvoiceApprovalActivity.this,
                                "Error",
                                response.body().getMessage()
                        );
                        Timber.d(response.body().getMessage());
                    }
                }else{
                    // For non-2xx responses the error body is parsed by ErrorUtils; it is parsed
                    // once for the dialog and again for the log line.
                    MyCustomDialog.simpleErrorDialog(
                            SupplierInvoiceApprovalActivity.this,
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                    );
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                // Network or conversion failures land here; the localized throwable message is
                // shown and the screen stays open.
                pleaseWait.dismiss();
                MyCustomDialog.simpleErrorDialog(
                        SupplierInvoiceApprovalActivity.this,
                        "Error",
                        t.getLocalizedMessage()
                );
                Timber.d(t);
            }
        });
    }

    /**
     * Starts the SendEmailRequestService once for every email entry returned after the approval update.
     *
     * @param data - the list of email entries, each passed to the service as JSON
     */
    private void sendEmailRequest(List<com.garnolor.spurerp.models.api.approvals.update_approval.Data> data) {
        // Each email entry gets its own service start, serialized to JSON under "emailData"; an
        // empty list starts nothing.
        for(com.garnolor.spurerp.models.api.approvals.update_approval.Data email : data){
            Intent intent = new Intent(this, SendEmailRequestService.class);
            intent.putExtra("emailData", new Gson().toJson(email));
            startService(intent);
        }
    }

    /**
     * Check if the required arguments were passed to the activity, and proceeds with API call.
     */
    private void handleIntentExtras() {
        // All three extras are required; if any is missing, nothing is fetched and the activity
        // finishes at once.
        if (getIntent().hasExtra(KEY_DOCUMENT_AUTO_ID) && getIntent().hasExtra(KEY_DOCUMENT_CODE) && getIntent().hasExtra(KEY_DOCUMENT_ID)) {
            documentAutoID = getIntent().getIntExtra(KEY_DOCUMENT_AUTO_ID, -1);
            documentCode = getIntent().getStringExtra(KEY_DOCUMENT_CODE);
            documentID = getIntent().getStringExtra(KEY_DOCUMENT_ID);
            // Shows the document code as the toolbar subtitle before the fetch begins.
            toolbar.setSubtitle(documentCode);
            fetchApprovalDetails();
        }else{
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    /**
     * Call the api service to fetch details regarding the supplier invoice at hand.
     */
    private void fetchApprovalDetails() {
        /*
        Prepare the API call
         */
        Call<SupplierInvoiceApprovalDetailsResponse> supplierInvoiceApprovalDetailsCall
                = SPURService.getApiService().getSupplierInvoiceApprovalDetails(documentAutoID, documentID);
        /*
        Prepare the progress dialog
         */
        MyCustomDialog pleaseWait = MyCustomDialog.Builder(SupplierInvoiceApprovalActivity.this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching details...")
                .build();
        pleaseWait.show();
        /*
        Perform the API call
         */
        supplierInvoiceApprovalDetailsCall.enqueue(new Callback<SupplierInvoiceApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<SupplierInvoiceApprovalDetailsResponse> call, Response<SupplierInvoiceApprovalDetailsResponse> response) {
                pleaseWait.dismiss();
                if(response.isSuccessful()){
                    if(response.body().getSuccess()){
                        // Stored before setUI runs, because setUI and the helpers it calls read
                        // the data field rather than taking a parameter.
                        data = response.body().getData();
                        setUI();
                        // Reveals content and buttons only on success; on any error branch both
                        // stay invisible and the user can only go back.
                        MyViewAnimator.FadeIn(nestedScrollView);
                        MyViewAnimator.FadeIn(clButtons);
                    }else{
                        MyCustomDialog.simpleErrorDialog(
                                SupplierInvoiceApprovalActivity.this,
                                "Error",
                                response.body().getMessage()
                        );
                        Timber.d(response.body().getMessage());
                    }
                }else{
                    MyCustomDialog.simpleErrorDialog(
                            SupplierInvoiceApprovalActivity.this,
                            "Error",
                            ErrorUtils.parseError(response).getMessage()
                    );
                    Timber.d(ErrorUtils.parseError(response).getMessage());

                }
            }

            @Override
            public void onFailure(Call<SupplierInvoiceApprovalDetailsResponse> call, Throwable t) {
                pleaseWait.dismiss();
                MyCustomDialog.simpleErrorDialog(
                        SupplierInvoiceApprovalActivity.this,
                        "Error",
                        t.getLocalizedMessage()
                );
                Timber.d(t);
            }
        });
    }

    /**
     * Sets the UI with the details of the supplier invoice at hand.
     */
    private void setUI() {
        txtSupplier.setText(data.getSupplierName());
        // Without a currency, txtAmount is left untouched and the grand total shows the raw
        // double, e.g. 150.0 as "150.0".
        if(data.getCurrency() != null){
            // Amount and grand total use the same formatter with the currency code and decimal
            // places; the grand total shown is the server amount, not the figures computed in
            // setItemDetailsView.
            txtAmount.setText(DisplayUtils.getFormattedPriceString(data.getAmount(), data.getCurrency().getCode(), data.getCurrency().getDecimalPlaces()));
            txtGrandTotalAmount.setText(DisplayUtils.getFormattedPriceString(data.getAmount(), data.getCurrency().getCode(), data.getCurrency().getDecimalPlaces()));
        }else{
            txtGrandTotalAmount.setText(String.valueOf(data.getAmount()));
        }
        // Dates arrive as year-month-day strings and are reformatted to day, abbreviated month
        // name, year.
        txtInvoiceDueDate.setText(
                DisplayUtils.getFormattedDateString(data.getInvoiceDueDate(), "yyyy-MM-dd", "dd MMM yyyy")
        );
        txtSupplierInvoiceNo.setText(data.getSupplierInvoiceNo());
        txtSupplierInvoiceDate.setText(
                DisplayUtils.getFormattedDateString(data.getSupplierInvoiceDate(), "yyyy-MM-dd", "dd MMM yyyy")
        );
        txtReference.setText(data.getRef());
        txtComments.setText(data.getComment());
        txtCreatedDate.setText("Created on " + DisplayUtils.getFormattedDateString(data.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        // The confirmed date is parsed with a two-digit-year, slash-separated pattern, unlike the
        // other dates in this method.
        txtConfirmedDate.setText("Confirmed on " + DisplayUtils.getFormattedDateString(data.getConfirmedDate(), "yy/MM/dd", "dd MMM yyyy"));
        txtConfirmedBy.setText(data.getEmployeeName());
        /*
          Prepare the details sections
         */
        setItemDetailsView();
        /*
          Prepare the Attachments section
         */
        SupplierInvoiceAttachmentsAdapter supplierInvoiceAttachmentsAdapter = new SupplierInvoiceAttachmentsAdapter(data.getAttachments());
        // The adapter reports only a position, which is looked up in data.getAttachments(), the
        // same list the adapter was built from, so the positions line up.
        supplierInvoiceAttachmentsAdapter.setOnAttachmentClickedListener(position -> {
            Attachment attachment = data.getAttachments().get(position);
            /*
            Use the DownloadService to download the file
             */
            Intent downloadIntent = new Intent(SupplierInvoiceApprovalActivity.this, DownloadService.class);
            // DownloadService receives the attachment id, file name and link as separate extras;
            // one service start is made per tap.
            downloadIntent.putExtra("downloadFileID", attachment.getId());
            downloadIntent.putExtra("downloadFileName", attachment.getFileName());
            downloadIntent.putExtra("downloadFileURL", attachment.getLink());
            startService(downloadIntent);
        });
        rvBSIAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvBSIAttachments.setAdapter(supplierInvoiceAttachmentsAdapter);
    }

    /**
     * Prepares the sub sections of item details section for displaying item details related to the supplier invoice.
     */
    private void setItemDetailsView() {
        List<Detail> detailsItemTypeList = new ArrayList<>();
        List<Detail> detailsGLTypeList = new ArrayList<>();
        List<Detail> detailsPOTypeList = new ArrayList<>();
        double itemTotal = 0;
        double glTotal = 0;
        double poTotal = 0;
        // Lines are bucketed by their type string; types other than Item, GL or PO fall through
        // the switch and are left out of every list and total.
        for(Detail detail : data.getDetails()){
            switch (detail.getType()){
                case "Item":
                    detailsItemTypeList.add(detail);
                    itemTotal += detail.getTransactionAmount();
                    break;
                case "GL":
                    detailsGLTypeList.add(detail);
                    glTotal += detail.getTransactionAmount();
                    break;
                case "PO":
                    detailsPOTypeList.add(detail);
                    poTotal += detail.getTransactionAmount();
                    break;
            }
        }
        /*
        Show the item details if available
         */
        if(detailsItemTypeList.size() > 0) {
            rvBSIItemDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvBSIItemDetails.setAdapter(new SupplierInvoiceDetailsAdapter(detailsItemTypeList));
            llItemDetails.setVisibility(View.VISIBLE);
        }else{
            llItemDetails.setVisibility(View.GONE);
        }
        /*
        Show the GL details if available
         */
        if(detailsGLTypeList.size() > 0){
            rvBSIGLDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvBSIGLDetails.setAdapter(new SupplierInvoiceDetailsAdapter(detailsGLTypeList));
            llGLDetails.setVisibility(View.VISIBLE);
        }else{
            llGLDetails.setVisibility(View.GONE);
        }
        /*
        Show the PO details if available
         */
        if(detailsPOTypeList.size() > 0){
            rvBSIPODetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvBSIPODetails.setAdapter(new SupplierInvoiceDetailsAdapter(detailsPOTypeList));
            llPODetails.setVisibility(View.VISIBLE);
        }else{
            llPODetails.setVisibility(View.GONE);
        }
        /*
        Amount Details
         */
        txtItemTotal.setText(
                formatDetailAmount(itemTotal)
        );
        txtGLTotal.setText(
                formatDetailAmount(glTotal)
        );
        txtPOTotal.setText(
                formatDetailAmount(poTotal)
        );

        // Sums the three buckets, e.g. items 100 + GL 50 + PO 0 gives a subtotal of 150.
        double subTotal = itemTotal + glTotal + poTotal;
        txtSubTotal.setText(
                formatDetailAmount(subTotal)
        );

        // Applies the general discount percentage to the subtotal, e.g. 10% of 150 gives 15.
        double discount = (data.getGeneralDiscountPercentage() * subTotal) / 100;
        txtDiscount.setText(
                formatDetailAmount(discount)
        );

        double totalTax = 0;
        // Each addon's percentage applies to the discounted base and the results are summed, not
        // compounded, e.g. 5% and 10% on 135 give 6.75 + 13.5 = 20.25. A tax percentage that is
        // not numeric makes parseDouble throw.
        for(Addon addon : data.getAddon()){
            totalTax += ( (subTotal - discount)  * Double.parseDouble(addon.getTaxPercentage())) / 100;
        }
        txtTax.setText(
                formatDetailAmount(totalTax)
        );
    }

    /**
     * Formats an amount with the currency's decimal places, or as the raw amount without a currency.
     */
    private String formatDetailAmount(double amount) {
        // Without a currency the raw double is returned, e.g. 15 becomes "15.0"; with one, only
        // the decimal places are applied and no currency code is added, unlike the amount fields
        // in setUI.
        if(data.getCurrency() == null){
            return String.valueOf(amount);
        }
        return DisplayUtils.getFormattedPriceString(amount, data.getCurrency().getDecimalPlaces());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the system back action; super is still called and its
        // result returned.
        if(item.getItemId() == android.R.id.home){
            // go back to the previous activity
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
