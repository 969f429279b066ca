/*
 * Shows one leave application or leave cancellation that awaits approval, and lets the user
 * approve it or refer it back. onCreate binds the views, hides the content and buttons, and reads
 * three required intent extras; if any is missing the screen closes. fetchApprovalDetails loads
 * the details into data, fills the screen through setUI, and only then fades the content and
 * buttons in. Each button opens an input dialog, and the submitted comment goes to updateApproval.
 * That method posts the decision using fields of data, starts one email service per returned item,
 * and closes the screen once the success dialog is confirmed.
 */
package com.garnolor.spurerp.approvals.leave_approval;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval.Attachment;
import com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval.Data;
import com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval.LeaveApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.services.SendEmailRequestService;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LeaveApprovalActivity extends AppCompatActivity {

    /**
     * These are the intent extra keys. All three must be present, or the screen finishes during
     * onCreate.
     */
    private static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    private static final String KEY_DOCUMENT_CODE = "documentCode";
    private static final String KEY_DOCUMENT_ID = "documentID";
    /**
     * Both buttons show their input dialog under this same fragment tag.
     */
    private static final String TAG_INPUT_DIALOG = "inputDialog";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btnApprove)
    MaterialButton btnApprove;
    @BindView(R.id.btnReferBack)
    MaterialButton btnReferBack;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.llLeaveAttachments)
    LinearLayout llLeaveAttachments;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.txtEmployeeName)
    TextView txtEmployeeName;
    @BindView(R.id.txtEmployeeCode)
    TextView txtEmployeeCode;
    @BindView(R.id.tietComment)
    TextInputEditText tietComment;
    @BindView(R.id.txtLeaveApplicationCreatedDate)
    TextView txtLeaveApplicationCreatedDate;
    @BindView(R.id.txtLeaveApplicationConfirmedDate)
    TextView txtLeaveApplicationConfirmedDate;
    @BindView(R.id.txtLeaveType)
    TextView txtLeaveType;
    @BindView(R.id.txtLeaveAvailable)
    TextView txtLeaveAvailable;
    @BindView(R.id.txtLeaveApplied)
    TextView txtLeaveApplied;
    @BindView(R.id.txtLeaveBalance)
    TextView txtLeaveBalance;
    @BindView(R.id.tietStartDate)
    TextInputEditText tietStartDate;
    @BindView(R.id.tietEndDate)
    TextInputEditText tietEndDate;
    @BindView(R.id.tilStartDate)
    TextInputLayout tilStartDate;
    @BindView(R.id.tilEndDate)
    TextInputLayout tilEndDate;
    @BindView(R.id.tietCoveringEmployee)
    TextInputEditText tietCoveringEmployee;
    @BindView(R.id.tilCoveringEmployee)
    TextInputLayout tilCoveringEmployee;
    @BindView(R.id.tilComment)
    TextInputLayout tilComment;
    @BindView(R.id.txtLeaveAttachmentsText)
    TextView txtLeaveAttachmentsText;
    @BindView(R.id.rvLeaveApplicationAttachments)
    RecyclerView rvLeaveApplicationAttachments;

    /**
     * These are set from the intent extras before any network call reads them.
     */
    private String documentCode, documentID;
    private int documentAutoID;
    /**
     * This is null until the details fetch succeeds; setUI and updateApproval both read it.
     */
    private Data data;
    private LeaveAttachmentsAdapter leaveAttachmentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Leave Application");

        // The content stays hidden until the details load, so the buttons can't be tapped while
        // data is still null.
        nestedScrollView.setVisibility(View.INVISIBLE);
        clButtons.setVisibility(View.INVISIBLE);

        // Intent handling runs after binding because it sets the toolbar subtitle and may finish
        // the activity.
        handleIntentExtras();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        btnApprove.setOnClickListener(v -> {
            // The two dialogs differ in title, hint text and the final flag; only Approve labels
            // the comment as optional.
            MyCustomInputDialogFragment customDialogFragment = MyCustomInputDialogFragment.newInstance("Approve", "Comment (Optional)", null, true);
            customDialogFragment.setOnInputSubmitListener(comment -> {
                updateApproval(true, comment);
            });
            customDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });

        btnReferBack.setOnClickListener(v -> {
            MyCustomInputDialogFragment customDialogFragment = MyCustomInputDialogFragment.newInstance("Refer Back", "Comment", null, false);
            customDialogFragment.setOnInputSubmitListener(comment -> {
                updateApproval(false, comment);
            });
            customDialogFragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        });
    }

    /**
     * Posts the decision with the approval level, table and field taken from the loaded details,
     * while a progress dialog covers the screen. The status argument is 1 for approve. For refer
     * back it is 2 when the document ID equals "LAC" ignoring case, and 0 otherwise; for example,
     * referring back an LAC document sends 2 and any other document sends 0.
     */
    private void updateApproval(boolean isApproved, String comment) {
        Call<UpdateApprovalResponse> call = SPURService.getApiService().updateApproval(
                documentID,
                data.getLevel(),
                isApproved ? 1 : documentID.equalsIgnoreCase("LAC") ? 2 : 0,
                comment,
                documentAutoID,
                data.getTable(),
                data.getField()
        );
        MyCustomDialog dialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Updating approval...")
                .build();
        dialog.show();
        // Retrofit on Android delivers these callbacks on the main thread, so the dialogs and
        // finish() can be called directly.
        call.enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                // The progress dialog is dismissed first on every outcome: success, a failure
                // reported in the body, an HTTP error or a network failure.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still report failure in its body. Only a true
                    // success flag leads to the email requests and the success dialog, and the
                    // emails start only if the returned data list is non-empty.
                    if (response.body().getSuccess()) {

                        // send email request
                        if (response.body().getData() != null && response.body().getData().size() > 0)
                            sendEmailRequest(response.body().getData());

                        // The message depends on the document ID and the decision; an LAC referral
                        // reads "Leave cancellation referred back successfully". The activity
                        // finishes only when OK is pressed.
                        MyCustomDialog.Builder(LeaveApprovalActivity.this)
                                .type(MyCustomDialog.DialogType.TYPE_SUCCESS)
                                .title("Success")
                                .body("Leave " + (documentID.equalsIgnoreCase("LAC") ? "cancellation " : "application ") + (isApproved ? "approved" : "referred back") + " successfully")
                                .positiveText("OK")
                                .onPositiveClicked(v -> finish())
                                .show();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For a non-success HTTP reply the message comes from the parsed error body,
                    // and the body is parsed again for the log.
                    MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                dialog.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Starts SendEmailRequestService once per item and passes that item as JSON under the
     * "emailData" extra, so three items start the service three times.
     */
    private void sendEmailRequest(List<com.garnolor.spurerp.models.api.approvals.update_approval.Data> emailDataList) {
        for (com.garnolor.spurerp.models.api.approvals.update_approval.Data emailData : emailDataList) {
            Intent intent = new Intent(this, SendEmailRequestService.class);
            intent.putExtra("emailData", new Gson().toJson(emailData));
            startService(intent);
        }
    }

    private void handleIntentExtras() {
        // All three extras must be present. Otherwise the screen logs, finishes and makes no
        // network call.
        if (getIntent().hasExtra(KEY_DOCUMENT_AUTO_ID) && getIntent().hasExtra(KEY_DOCUMENT_CODE) && getIntent().hasExtra(KEY_DOCUMENT_ID)) {
            documentAutoID = getIntent().getIntExtra(KEY_DOCUMENT_AUTO_ID, -1);
            documentCode = getIntent().getStringExtra(KEY_DOCUMENT_CODE);
            documentID = getIntent().getStringExtra(KEY_DOCUMENT_ID);
            // A document ID of "LAC", ignoring case, retitles the screen; the same check later
            // picks the status value and the success wording in updateApproval.
            if (documentID.equalsIgnoreCase("LAC")) {
                setTitle("Leave Cancellation");
            }
            toolbar.setSubtitle(documentCode);
            fetchApprovalDetails();
        } else {
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    /**
     * Loads the details for the document auto ID and document ID while a progress dialog is shown.
     * On success, data is stored before setUI reads it, and only then do the content and buttons
     * appear. On any failure an error dialog is shown and the content stays hidden, so no approval
     * can be sent from this screen.
     */
    private void fetchApprovalDetails() {
        Call<LeaveApprovalDetailsResponse> call = SPURService.getApiService().getLeaveApprovalDetails(documentAutoID, documentID);
        MyCustomDialog dialog = MyCustomDialog.Builder(this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching details...")
                .build();
        dialog.show();
        call.enqueue(new Callback<LeaveApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<LeaveApprovalDetailsResponse> call, Response<LeaveApprovalDetailsResponse> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        data = response.body().getData();
                        setUI();
                        MyViewAnimator.FadeIn(nestedScrollView);
                        MyViewAnimator.FadeIn(clButtons);
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveApprovalDetailsResponse> call, Throwable t) {
                dialog.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Copies the loaded details into the views. Dates arrive in yyyy/MM/dd form, are trimmed, and
     * are shown in dd MMM yyyy form.
     */
    private void setUI() {
        txtEmployeeName.setText(data.getEmployeeName());
        txtEmployeeCode.setText(data.getEmployeeCode());
        // A null, empty or whitespace-only comment shows "No Comments" in a faded grey instead of
        // an empty field.
        if (data.getComment() == null || data.getComment().trim().length() == 0) {
            tietComment.setText("No Comments");
            tietComment.setTextColor(ContextCompat.getColor(this, R.color.m_grey_900_a25));
        } else {
            tietComment.setText(data.getComment());
        }

        // Created and confirmed dates may be null and then read N/A. The start date, and the end
        // date for full-day leave, are formatted without a null check.
        if (data.getCreatedDate() == null) {
            txtLeaveApplicationCreatedDate.setText("Created On : N/A");
        } else {
            txtLeaveApplicationCreatedDate.setText("Created On : " + DisplayUtils.getFormattedDateString(data.getCreatedDate().trim(), "yyyy/MM/dd", "dd MMM yyyy"));
        }

        if (data.getConfirmedDate() == null) {
            txtLeaveApplicationConfirmedDate.setText("Confirmed On : N/A");
        } else {
            txtLeaveApplicationConfirmedDate.setText("Confirmed On : " + DisplayUtils.getFormattedDateString(data.getConfirmedDate().trim(), "yyyy/MM/dd", "dd MMM yyyy"));
        }

        txtLeaveType.setText(data.getLeaveType());

        // The pattern 0.# keeps at most one decimal and drops a trailing zero. For example, 2.0
        // shows as 2, 1.5 as 1.5, and 1.25 as 1.2 under DecimalFormat's default half-even
        // rounding.
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        txtLeaveAvailable.setText(decimalFormat.format(data.getLeaveAvailable()));
        txtLeaveApplied.setText(decimalFormat.format(data.getLeaveApplied()));
        txtLeaveBalance.setText(decimalFormat.format(data.getLeaveBalance()));

        tietStartDate.setText(DisplayUtils.getFormattedDateString(data.getStartDate().trim(), "yyyy/MM/dd", "dd MMM yyyy"));

        // Half-day and short leave use the second field for the shift instead of an end date. That
        // field is relabelled Shift and gets a time icon, and the first field is relabelled Date.
        if (data.getIsHalfDay() == 1 || data.getIsShortLeave() == 1) {
            tilStartDate.setHint("Date");
            tilEndDate.setHint("Shift");
            tietEndDate.setText(data.getShift());
            tilEndDate.setStartIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_time_black_24dp));
        } else {
            tietEndDate.setText(DisplayUtils.getFormattedDateString(data.getEndDate().trim(), "yyyy/MM/dd", "dd MMM yyyy"));
        }

        // A null or blank covering employee hides the input field rather than showing empty text.
        if (data.getCoveringEmployee() == null || data.getCoveringEmployee().trim().length() == 0) {
            tietCoveringEmployee.setVisibility(View.GONE);
        } else {
            tietCoveringEmployee.setText(data.getCoveringEmployee());
        }

        // With no attachments, only the label changes and the list never gets a layout manager or
        // adapter.
        if (data.getAttachments().size() == 0) {
            txtLeaveAttachmentsText.setText("No Attachments");
        } else {
            // Leave attachments
            rvLeaveApplicationAttachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            leaveAttachmentsAdapter = new LeaveAttachmentsAdapter(data.getAttachments());
            // The adapter was built from data's attachments list, so the tapped position indexes
            // that same list. Each tap starts DownloadService with that attachment's id, file name
            // and link.
            leaveAttachmentsAdapter.setOnLeaveAttachmentClickedListener(pos -> {
                Intent downloadIntent = new Intent(this, DownloadService.class);
                Attachment attachment = data.getAttachments().get(pos);
                downloadIntent.putExtra("downloadFileID", attachment.getId());
                downloadIntent.putExtra("downloadFileName", attachment.getFileName());
                downloadIntent.putExtra("downloadFileURL", attachment.getLink());
                startService(downloadIntent);
            });
            rvLeaveApplicationAttachments.setAdapter(leaveAttachmentsAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button; the call then
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
