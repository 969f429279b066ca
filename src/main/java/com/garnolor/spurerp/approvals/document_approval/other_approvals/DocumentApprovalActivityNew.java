/*
 * Shows one document awaiting approval and lets the user approve it or refer it back. On creation
 * it reads four required intent extras, loads the document's details from the API, derives two
 * amounts from the loaded lists, and adds one tab per non-empty section to the pager. It then
 * fades the tabs, pager and buttons into view. Either button opens a comment dialog; submitting it
 * posts the decision using the loaded header, starts an email service once for each entry the
 * server returns, and closes the screen once the user confirms success. The fields data,
 * taxApplicable and discountApplicable are shared by the load callback, the tab setup and the
 * update call.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.advance_details.ApprovalAdvanceDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.discount_details.ApprovalDiscountDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.extra_charges_details.ApprovalExtraChargesDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details.ApprovalGLDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.item_details.ApprovalItemDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.merged_doc_details.ApprovalMergedDocDetailsFragment;
import com.garnolor.spurerp.approvals.document_approval.other_approvals.tax_details.ApprovalTaxDetailsFragment;
import com.garnolor.spurerp.commons.TabPagerAdapter;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Data;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.DiscountDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ExtraChargesDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.GLDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Header;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ItemDetail;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.MergedDocDetail;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DocumentApprovalActivityNew extends AppCompatActivity {
    /**
     * Intent extra keys; handleIntentExtras finishes the activity unless all four are present.
     */
    private static final String KEY_DOCUMENT = "document";
    private static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    private static final String KEY_DOCUMENT_CODE = "documentCode";
    private static final String KEY_DOCUMENT_ID = "documentID";

    /**
     * Fragment-manager tag under which the comment dialog is shown.
     */
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.btnReferBack)
    MaterialButton btnReferBack;
    @BindView(R.id.btnApprove)
    MaterialButton btnApprove;

    /**
     * Starts empty; setUI appends pages to it only after the details load, so the pager has no
     * tabs until then.
     */
    TabPagerAdapter tabPagerAdapter;

    private String document, documentCode, documentID;
    private int documentAutoID;

    /**
     * Base amounts that calculateTotals derives from the loaded lists and that are passed to the
     * tax and discount tabs. Both start at zero, and calculateTotals adds to taxApplicable rather
     * than resetting it.
     */
    private double discountApplicable = 0, taxApplicable = 0;


    /**
     * Loaded approval details; null until the details request succeeds, and read by setUI and
     * updateApproval.
     */
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_approval_new);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Kept hidden until the details load succeeds, when the fetch callback fades them in;
        // after a failed load they stay hidden.
        tabLayout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        clButtons.setVisibility(View.INVISIBLE);

        // The adapter must exist before the fetch starts, because the fetch callback adds pages to
        // it.
        initViewPager();

        handleIntentExtras();

        setOnClickListeners();
    }


    private void initViewPager() {
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
    }

    private void setOnClickListeners() {
        // Approve
        btnApprove.setOnClickListener(v -> {
            // true selects approval and false selects refer back; both paths share the same dialog
            // and update call.
            onApprovalButtonsClicked(true);
        });

        // Refer back
        btnReferBack.setOnClickListener(v -> {
            onApprovalButtonsClicked(false);
        });
    }

    private void handleIntentExtras() {
        // All four extras must be present; if any is missing, nothing is fetched and the activity
        // closes.
        if (getIntent().hasExtra(KEY_DOCUMENT_AUTO_ID) && getIntent().hasExtra(KEY_DOCUMENT_CODE)
                && getIntent().hasExtra(KEY_DOCUMENT_ID) && getIntent().hasExtra(KEY_DOCUMENT)) {
            documentAutoID = getIntent().getIntExtra(KEY_DOCUMENT_AUTO_ID, -1);
            documentCode = getIntent().getStringExtra(KEY_DOCUMENT_CODE);
            documentID = getIntent().getStringExtra(KEY_DOCUMENT_ID);
            document = getIntent().getStringExtra(KEY_DOCUMENT);

            // The document name becomes the toolbar title and its code the subtitle.
            setTitle(document);
            toolbar.setSubtitle(documentCode);

            fetchApprovalDetails();
        } else {
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    private void fetchApprovalDetails() {
        // Requests the details for the auto ID and document ID read from the intent.
        Call<ApprovalDetailsResponse> callApprovalDetails = SPURService.getApiService()
                .getDocumentApprovalDetails(documentAutoID, documentID);

        // The progress dialog stays up until either callback dismisses it.
        MyCustomDialog progressDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching details...")
                .build();
        progressDialog.show();

        callApprovalDetails.enqueue(new Callback<ApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ApprovalDetailsResponse> call, Response<ApprovalDetailsResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // An HTTP success can still carry a false success flag; in that case the
                    // server's message is shown and the tabs stay hidden.
                    if (response.body().getSuccess()) {
                        data = response.body().getData();

                        // Totals must be computed before setUI, because the tax and discount tabs
                        // are created with taxApplicable and discountApplicable.
                        calculateTotals();

                        setUI();

                        MyViewAnimator.FadeIn(tabLayout);
                        MyViewAnimator.FadeIn(viewPager);
                        MyViewAnimator.FadeIn(clButtons);
                    } else {
                        String message = response.body().getMessage();
                        MyCustomDialog.simpleErrorDialog(DocumentApprovalActivityNew.this, "Error", message);
                        Timber.d(message);
                    }
                } else {
                    // For an HTTP error, ErrorUtils parses the body for its message; the activity
                    // stays open with its views hidden.
                    String message = ErrorUtils.parseError(response).getMessage();
                    MyCustomDialog.simpleErrorDialog(DocumentApprovalActivityNew.this, "Error", message);
                    Timber.d(message);
                }
            }

            @Override
            public void onFailure(Call<ApprovalDetailsResponse> call, Throwable t) {
                // A network or conversion failure shows a toast and closes the screen, unlike the
                // error paths above, which keep it open.
                progressDialog.dismiss();
                Toast.makeText(DocumentApprovalActivityNew.this, "There were some errors when trying to view this document", Toast.LENGTH_SHORT).show();
                finish();
                Timber.d(t);
            }
        });
    }

    /**
     * Sets discountApplicable to the sum of item, GL and merged-document totals. taxApplicable
     * gets item totals less their tax, plus taxable extra charges, plus GL and merged totals, less
     * the total discount. Example: items 100 (tax "10") and 50 (tax ""), GL 30, merged 20,
     * discounts 10% and 5%, one taxable extra charge of 15. Then discountApplicable is 200, the
     * total discount is 20 + 10 = 30, and taxApplicable is 90 + 50 + 15 + 30 + 20 - 30 = 175.
     */
    private void calculateTotals() {
        double totalItemPrice = 0;
        // The amount discounts apply to is total item price + total GL amount + total merged doc amount.
        if (data.getItemDetails() != null && data.getItemDetails().size() > 0) {
            for (ItemDetail item :
                    data.getItemDetails()) {
                totalItemPrice+=item.getTotalAmount();
                // A null or empty tax amount counts as zero; otherwise the string is parsed as a
                // double.
                double taxTemp = (item.getTaxAmount() != null && item.getTaxAmount().length()>0)?Double.parseDouble(item.getTaxAmount()):0;
                 taxApplicable += (item.getTotalAmount() - taxTemp);
            }
        }
        double totalGlAmount = 0;
        if (data.getGlDetails() != null && data.getGlDetails().size() > 0) {
            for (GLDetail glDetail :
                    data.getGlDetails()) {
                totalGlAmount +=glDetail.getTotalAmount();
            }
        }
        double totalMergedAmount = 0;
        if (data.getMergedDocDetails() != null && data.getMergedDocDetails().size() > 0) {
            for (MergedDocDetail merge :
                    data.getMergedDocDetails()) {
                totalMergedAmount +=merge.getTotalAmount();
            }
        }

        discountApplicable = totalItemPrice + totalGlAmount + totalMergedAmount;

        double totalDiscount = 0;
        if (data.getDiscountDetails() != null && data.getDiscountDetails().size() > 0) {
            for (DiscountDetail discount :
                    data.getDiscountDetails()) {
                // Each percentage is applied to the same base, so discounts add rather than
                // compound: 10% and 5% of 200 give 20 + 10 = 30.
                double calculatedDiscount = discountApplicable* (discount.getDiscountPercentage()/100.0);
                totalDiscount += calculatedDiscount;
            }
        }
        if (data.getExtrachargesDetails() != null && data.getExtrachargesDetails().size() > 0) {
            for (ExtraChargesDetail extraChargesDetail :
                    data.getExtrachargesDetails()) {
                // Only extra charges flagged 1 add to the taxable amount.
                if(extraChargesDetail.getIsTaxApplicable() == 1){
                    taxApplicable +=extraChargesDetail.getExtraChargeAmount();
                }
            }
        }

        // Adds the GL and merged totals and subtracts the summed discount, on top of the item and
        // extra-charge amounts the loops above have already added.
        taxApplicable = taxApplicable +totalGlAmount+totalMergedAmount-totalDiscount;
    }

    /**
     * Adds tabs in a fixed order, which is the order they appear. The Information tab is always
     * added; each other tab is added only when its list is non-null and non-empty. Every section
     * tab receives the header currency, so the header must be present.
     */
    private void setUI() {
        // Information tab
        tabPagerAdapter.createNewTabPage(
                "Information",
                ApprovalInformationFragment.newInstance(data)
        );

        // Item Details tab
        if (data.getItemDetails() != null && data.getItemDetails().size() > 0) {
            tabPagerAdapter.createNewTabPage(
                    "Item Details",
                    ApprovalItemDetailsFragment.newInstance(data.getItemDetails(), data.getHeader().getCurrency())
            );
        }

        // GL Details tab
        if (data.getGlDetails() != null && data.getGlDetails().size() > 0) {
            // The last argument is true only when the header's document ID is "JV".
            tabPagerAdapter.createNewTabPage(
                    "GL Details",
                    ApprovalGLDetailsFragment.newInstance(data.getGlDetails(), data.getHeader().getCurrency(), data.getHeader().getDoucmentID().equals("JV"))
            );
        }

        // Tax Details tab
        if (data.getTaxDetails() != null && data.getTaxDetails().size() > 0) {
            tabPagerAdapter.createNewTabPage(
                    "Tax Details",
                    ApprovalTaxDetailsFragment.newInstance(data.getTaxDetails(), data.getHeader().getCurrency(), taxApplicable)
            );
        }

        // Discount Details tab
        if (data.getDiscountDetails() != null && data.getDiscountDetails().size() > 0) {
            tabPagerAdapter.createNewTabPage(
                    "Discount Details",
                    ApprovalDiscountDetailsFragment.newInstance(data.getDiscountDetails(), data.getHeader().getCurrency(), discountApplicable)
            );
        }

        // Advance Details tab
        if (data.getAdvanceDetails() != null && data.getAdvanceDetails().size() > 0) {
            tabPagerAdapter.createNewTabPage(
                    "Advance Details",
                    ApprovalAdvanceDetailsFragment.newInstance(data.getAdvanceDetails(), data.getHeader().getCurrency())
            );
        }

        // Extra Charges Details tab
        if (data.getExtrachargesDetails() != null && data.getExtrachargesDetails().size() > 0) {
            tabPagerAdapter.createNewTabPage(
                    "Extra Charges Details",
                    ApprovalExtraChargesDetailsFragment.newInstance(data.getExtrachargesDetails(), data.getHeader().getCurrency())
            );
        }

        // Merged Docs Details tab
        if (data.getMergedDocDetails() != null && data.getMergedDocDetails().size() > 0) {
            // Merged documents appear under the title "Document Details".
            tabPagerAdapter.createNewTabPage(
                    "Document Details",
                    ApprovalMergedDocDetailsFragment.newInstance(data.getMergedDocDetails(), data.getHeader().getCurrency())
            );
        }
    }

    /**
     * Shows the comment dialog labelled for the chosen action, with the same flag passed as its
     * last argument; submitting the dialog sends the update.
     */
    public void onApprovalButtonsClicked(boolean approvalStatus) {
        MyCustomInputDialogFragment dialogFragment = MyCustomInputDialogFragment.newInstance(
                approvalStatus ? "Approve" : "Refer Back",
                approvalStatus ? "Comment (Optional)" : "Comment",
                null,
                approvalStatus
        );

        // The lambda parameter is the entered comment, shadowing the data field.
        dialogFragment.setOnInputSubmitListener((data) -> {
            // Update approval
            updateApproval(approvalStatus, data);
        });

        dialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    private void updateApproval(boolean approved, String comment) {
        // Every update parameter comes from the loaded header, so this needs the details to have
        // loaded; the buttons become visible only after that.
        Header header = data.getHeader();
        // The status is sent as 1 for approve and 2 for refer back.
        Call<UpdateApprovalResponse> call = SPURService.getApiService().updateApproval(
                header.getDoucmentID(),
                header.getLevel(),
                approved ? 1 : 2,
                comment,
                header.getDocumentAutoID(),
                header.getTableName(),
                header.getFieldName()
        );

        MyCustomDialog progressDialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating approval...")
                .build();
        progressDialog.show();

        call.enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // Email requests start before the success dialog is shown, and only when the
                    // server returns entries.
                    if (response.body().getSuccess()) {
                        // Send an email request for each returned entry
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            sendEmailRequest(response.body().getData());
                        }


                        MyCustomDialog.Builder(DocumentApprovalActivityNew.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Document (" + header.getDocumentCode() + ") " + (approved ? "approved" : "referred back") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> {
                                    // The screen closes only when the user taps OK.
                                    finish();
                                })
                                .show();
                    } else {
                        String message = response.body().getMessage();
                        MyCustomDialog.simpleErrorDialog(DocumentApprovalActivityNew.this, "Error", message);
                        Timber.d(message);
                    }
                } else {
                    String message = ErrorUtils.parseError(response).getMessage();
                    MyCustomDialog.simpleErrorDialog(DocumentApprovalActivityNew.this, "Error", message);
                    Timber.d(message);
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                // A failed update shows the error but leaves the screen open, so the user can
                // press a button again.
                progressDialog.dismiss();
                MyCustomDialog.simpleErrorDialog(DocumentApprovalActivityNew.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }


    /**
     * The entry type is fully qualified because Data here already names the approval-details
     * model. Each entry is serialized to JSON with Gson and passed under the "emailData" extra to
     * its own service start.
     */
    private void sendEmailRequest(List<com.garnolor.spurerp.models.api.approvals.update_approval.Data> emailData) {
        for (com.garnolor.spurerp.models.api.approvals.update_approval.Data d : emailData) {
            Intent emailServiceIntent = new Intent(this, SendEmailRequestService.class);
            emailServiceIntent.putExtra("emailData", new Gson().toJson(d));
            startService(emailServiceIntent);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar's up arrow as a back press; the return value still comes from the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
