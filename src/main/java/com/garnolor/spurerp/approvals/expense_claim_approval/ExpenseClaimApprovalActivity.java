/*
 * Shows one expense claim awaiting approval and lets the user approve it or refer it back with a
 * comment. onCreate hides the content, reads the three required intent extras and then fetches the
 * claim; only a successful fetch stores the response in data, fills the views through setUI and
 * fades the content and buttons in. The Approve and Refer Back buttons each open an input dialog
 * whose submitted comment goes to updateApproval. updateApproval reads level, table and field from
 * data, so it depends on the fetch having succeeded first. A successful update starts one email
 * service per returned entry, and the activity closes when the success dialog's OK is pressed.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.Attachment;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.Data;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.ExpenseClaimApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ExpenseClaimApprovalActivity extends AppCompatActivity {
    /**
     * Keys of the launching intent's extras; handleIntentExtras needs all three, or the activity
     * finishes without loading anything.
     */
    private static final String KEY_DOCUMENT_ID = "documentID";
    private static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    private static final String KEY_DOCUMENT_CODE = "documentCode";
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    /**
     * Null until fetchApprovalDetails gets a successful response, which is the only place it is
     * assigned; setUI and updateApproval both read it.
     */
    private Data data;

    /**
     * Read from the launching intent and sent unchanged with both the details request and the
     * approval update.
     */
    private int documentAutoID;
    private String documentID;
    private String documentCode;

    @BindView(R.id.toolbar) MaterialToolbar toolbar;
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.txtEmployeeName) TextView txtEmployeeName;
    @BindView(R.id.txtEmployeeCode) TextView txtEmployeeCode;
    @BindView(R.id.tilComment) TextInputLayout tilComment;
    @BindView(R.id.tietComment) TextInputEditText tietComment;
    @BindView(R.id.txtConfirmedDate) TextView txtConfirmedDate;
    @BindView(R.id.rvExpenseClaimDetails) RecyclerView rvExpenseClaimDetails;
    @BindView(R.id.txtTotalAmount) TextView txtTotalAmount;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.llLeaveAttachments) LinearLayout llLeaveAttachments;
    @BindView(R.id.txtECAttachmentsText) TextView txtECAttachmentsText;
    @BindView(R.id.rvExpenseClaimAttachments) RecyclerView rvExpenseClaimAttachments;
    @BindView(R.id.clButtons) ConstraintLayout clButtons;
    @BindView(R.id.btnReferBack) MaterialButton btnReferBack;
    @BindView(R.id.btnApprove) MaterialButton btnApprove;
    @BindView(R.id.guideline3) Guideline guideline3;

    private ExpenseClaimDetailsAdapter expenseClaimDetailsAdapter;
    private ExpenseClaimAttachmentsAdapter expenseClaimAttachmentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_claim_approval);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Expense Claim");

        // INVISIBLE keeps the layout's space but hides the views and blocks their clicks, so
        // Approve and Refer Back cannot reach updateApproval while data is still null.
        nestedScrollView.setVisibility(View.INVISIBLE);
        clButtons.setVisibility(View.INVISIBLE);

        // setOnClickListeners still runs after this even when handleIntentExtras calls finish,
        // because finish does not return early from onCreate.
        handleIntentExtras();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        btnApprove.setOnClickListener (v -> {
            // A new dialog is built on every click; Approve passes true as the last argument and
            // labels the comment optional, while Refer Back passes false with a plain Comment
            // label.
            MyCustomInputDialogFragment myCustomInputDialogFragment = MyCustomInputDialogFragment.newInstance("Approve", "Comment (Optional)", null, true);
            myCustomInputDialogFragment.setOnInputSubmitListener( comment -> {
                updateApproval(true, comment);
            });

            // Both buttons show their dialogs under the same fragment tag.
            myCustomInputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });

        btnReferBack.setOnClickListener (v -> {
            MyCustomInputDialogFragment myCustomInputDialogFragment = MyCustomInputDialogFragment.newInstance("Refer Back", "Comment", null, false);
            myCustomInputDialogFragment.setOnInputSubmitListener( comment -> {
                updateApproval(false, comment);
            });

            myCustomInputDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });
    }

    private void updateApproval(boolean approve, String comment) {
        // The decision is sent as 1 for approve and 0 for refer back; the two document identifiers
        // come from the intent, and the level, table and field come from the fetched details.
        Call<UpdateApprovalResponse> call = SPURService.getApiService().updateApproval(
                documentID,
                data.getLevel(),
                approve ? 1 : 0,
                comment,
                documentAutoID,
                data.getTable(),
                data.getField()
        );

        // The progress dialog is shown before the call is queued, and each callback dismisses it
        // first, whatever the outcome.
        MyCustomDialog dialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating approval...")
                .build();
        dialog.show();

        call.enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                dialog.dismiss();

                // There are three outcomes: an HTTP error body parsed by ErrorUtils, a successful
                // HTTP reply whose success flag is false and whose server message is shown, or
                // success.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // Emails are requested only when the reply carries a data list; an empty
                        // list starts no services.
                        if (response.body().getData() != null) {
                            sendEmailRequest(response.body().getData());
                        }
                        MyCustomDialog.Builder(ExpenseClaimApprovalActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Expense claim " + (approve ? "approved" : "referred back") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> finish())
                                .show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                dialog.dismiss();

                MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", t.getLocalizedMessage());

                Timber.d(t);
            }
        });
    }

    /**
     * Each entry is serialized with Gson and sent as a JSON string under "emailData", with one
     * service start per entry. For example, a reply with two entries gives two startService calls.
     */
    private void sendEmailRequest(List<com.garnolor.spurerp.models.api.approvals.update_approval.Data> data) {
        for (com.garnolor.spurerp.models.api.approvals.update_approval.Data emailData : data) {
            Intent intent = new Intent(ExpenseClaimApprovalActivity.this, SendEmailRequestService.class);
            intent.putExtra("emailData", new Gson().toJson(emailData));
            startService(intent);
        }
    }

    private void handleIntentExtras() {
        // If any one of the three extras is missing, the activity logs it and finishes without
        // making a network call.
        if (getIntent().hasExtra(KEY_DOCUMENT_AUTO_ID) && getIntent().hasExtra(KEY_DOCUMENT_CODE) && getIntent().hasExtra(KEY_DOCUMENT_ID)) {
            // -1 is only used when the extra exists but is not an int, because its presence has
            // already been checked.
            documentAutoID = getIntent().getIntExtra(KEY_DOCUMENT_AUTO_ID, -1);
            documentCode = getIntent().getStringExtra(KEY_DOCUMENT_CODE);
            documentID = getIntent().getStringExtra(KEY_DOCUMENT_ID);

            toolbar.setSubtitle(documentCode);
            fetchApprovalDetails();
        } else {
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    private void fetchApprovalDetails() {
        Call<ExpenseClaimApprovalDetailsResponse> call = SPURService.getApiService().getExpenseClaimApprovalDetails(
                documentAutoID,
                documentID
        );

        MyCustomDialog dialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching details...")
                .build();
        dialog.show();

        call.enqueue(new Callback<ExpenseClaimApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimApprovalDetailsResponse> call, Response<ExpenseClaimApprovalDetailsResponse> response) {
                dialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        // setUI runs before the fade-ins so the views are filled before they
                        // appear; on either error branch the content stays invisible and only the
                        // error dialog shows.
                        data = response.body().getData();
                        setUI();
                        MyViewAnimator.FadeIn(nestedScrollView);
                        MyViewAnimator.FadeIn(clButtons);
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimApprovalDetailsResponse> call, Throwable t) {
                dialog.dismiss();

                MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", t.getLocalizedMessage());

                Timber.d(t);
            }
        });
    }

    private void setUI() {
        txtEmployeeName.setText(data.getEmployeeName());
        txtEmployeeCode.setText(data.getEmployeeCode());

        // A null comment or a whitespace-only comment gets the placeholder in a faded grey. For
        // example, "   " trims to length 0 and shows "No Comments".
        if (data.getComment() == null || data.getComment().trim().length() == 0) {
            tietComment.setText("No Comments");
            tietComment.setTextColor(ContextCompat.getColor(this, R.color.m_grey_900_a25));
        } else {
            tietComment.setText(data.getComment());
        }

        // The trimmed date is passed to DisplayUtils with yy/MM/dd as the input pattern and dd MMM
        // yyyy as the output pattern, then given the label prefix.
        String confirmedDate = data.getConfirmedDate().trim();
        String confirmedDateFormatted = DisplayUtils.getFormattedDateString(confirmedDate, "yy/MM/dd", "dd MMM yyyy");
        txtConfirmedDate.setText("Confirmed On : " + confirmedDateFormatted);

        rvExpenseClaimDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        expenseClaimDetailsAdapter = new ExpenseClaimDetailsAdapter(data.getDetails());
        rvExpenseClaimDetails.setAdapter(expenseClaimDetailsAdapter);

        // The currency code and number of decimal places both come from the claim's own currency
        // object.
        String totalAmountFormatted = DisplayUtils.getFormattedPriceString(
                data.getAmount().doubleValue(),
                data.getCurrency().getCode(),
                data.getCurrency().getDecimalPlaces().intValue()
        );
        txtTotalAmount.setText(totalAmountFormatted);

        // When the list is empty, only the label text changes; the attachments list gets no layout
        // manager or adapter.
        if (data.getAttachments().size() == 0) {
            txtECAttachmentsText.setText("No Attachments");
        } else {
            rvExpenseClaimAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            expenseClaimAttachmentsAdapter = new ExpenseClaimAttachmentsAdapter(data.getAttachments());
            // The position reported by the adapter indexes the same list the adapter was built
            // from, so the tapped row's id, name and link are passed to DownloadService.
            expenseClaimAttachmentsAdapter.setOnLeaveAttachmentClickedListener(position -> {
                Intent intent = new Intent(this, DownloadService.class);
                Attachment attachment = data.getAttachments().get(position);
                intent.putExtra("downloadFileID", attachment.getId());
                intent.putExtra("downloadFileName", attachment.getFileName());
                intent.putExtra("downloadFileURL", attachment.getLink());
                startService(intent);
            });
            rvExpenseClaimAttachments.setAdapter(expenseClaimAttachmentsAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; the superclass is still called for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
