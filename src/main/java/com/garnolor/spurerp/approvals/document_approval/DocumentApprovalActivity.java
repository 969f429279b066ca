/*
 * Shows one document awaiting approval. onCreate binds the views, hides the content and the button
 * bar, reads four required intent extras, and requests the approval details by the document's auto
 * ID and ID. A progress dialog stays up while the request runs. On a successful response the
 * returned Data is stored in a field, copied into the header views and optional name/value rows by
 * setUI, and the hidden views fade in. Missing extras close the screen, and a failed call or
 * unsuccessful response leaves the content hidden and shows an error dialog.
 */
package com.garnolor.spurerp.approvals.document_approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ApprovalDetailsResponse;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Data;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.utils.DisplayUtils;
import com.garnolor.spurerp.utils.MyViewAnimator;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DocumentApprovalActivity extends AppCompatActivity {
    /**
     * Intent extra keys; all four must be present, otherwise handleIntentExtras finishes the
     * activity before any request is made.
     */
    private static final String KEY_DOCUMENT_AUTO_ID = "documentAutoID";
    private static final String KEY_DOCUMENT_CODE = "documentCode";
    private static final String KEY_DOCUMENT_ID = "documentID";
    private static final String KEY_DOCUMENT = "document";
    private static final String TAG_INPUT_DIALOG = "inputDialog";
    /**
     * Values read from the intent: documentAutoID and documentID identify the record for the
     * details request, while document and documentCode become the toolbar title and subtitle.
     */
    private int documentAutoID;
    private String documentCode;
    private String documentID;
    private String document;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    @BindView(R.id.txtCustomerName)
    TextView txtCustomerName;
    @BindView(R.id.txtCustomerAddress)
    TextView txtCustomerAddress;
    @BindView(R.id.txtDocumentDate)
    TextView txtDocumentDate;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.txtSegment)
    TextView txtSegment;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.txtConfirmedBy)
    TextView txtConfirmedBy;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.llDetailContainer)
    LinearLayout llDetailContainer;
    @BindView(R.id.rvAttachments)
    RecyclerView rvAttachments;
    @BindView(R.id.txtConfirmedDate)
    TextView txtConfirmedDate;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.btnReferBack)
    MaterialButton btnReferBack;
    @BindView(R.id.btnApprove)
    MaterialButton btnApprove;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.glDynamicFields)
    GridLayout glDynamicFields;

    /**
     * Details from the latest successful response; it is null until the callback sets it, just
     * before setUI reads it.
     */
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_approval);

        // The bound fields are only assigned by the generated binding, so binding must come before
        // the toolbar and views are used below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // INVISIBLE, unlike GONE, keeps the layout's space while the unfilled views are hidden
        // until data arrives and they fade in.
        nestedScrollView.setVisibility(View.INVISIBLE);
        clButtons.setVisibility(View.INVISIBLE);

        // Runs after the views are bound and hidden, because it sets the toolbar title and may
        // start the request at once.
        handleIntentExtras();
        setOnClickListeners();
    }


    private void handleIntentExtras() {
        // If any of the four extras is absent, the activity logs and finishes, and no network call
        // is made.
        if (getIntent().hasExtra(KEY_DOCUMENT_AUTO_ID) && getIntent().hasExtra(KEY_DOCUMENT_CODE)
                && getIntent().hasExtra(KEY_DOCUMENT_ID) && getIntent().hasExtra(KEY_DOCUMENT)) {

            // Presence was checked above, so the -1 default is returned only when the stored extra
            // is not an int.
            documentAutoID = getIntent().getIntExtra(KEY_DOCUMENT_AUTO_ID, -1);
            documentCode = getIntent().getStringExtra(KEY_DOCUMENT_CODE);
            documentID = getIntent().getStringExtra(KEY_DOCUMENT_ID);
            document = getIntent().getStringExtra(KEY_DOCUMENT);
            // Set after setSupportActionBar so the title shows on the toolbar.
            setTitle(document);
            toolbar.setSubtitle(documentCode);

            fetchApprovalDetails();
        } else {
            Timber.d("Not all required intent extras received.");
            finish();
        }
    }

    /**
     * The request is enqueued asynchronously; on Android, Retrofit runs the callbacks on the main
     * thread, so they can update views directly.
     */
    private void fetchApprovalDetails() {
        Call<ApprovalDetailsResponse> detailsCall;

        detailsCall = SPURService.getApiService().getDocumentApprovalDetails(
                documentAutoID, documentID
        );

        MyCustomDialog progressDialog = MyCustomDialog.Builder(DocumentApprovalActivity.this)
                .title("Please wait")
                .type(MyCustomDialog.DialogType.TYPE_PROGRESS)
                .body("Fetching details...")
                .build();
        // Shown before the request is enqueued and dismissed first in both callbacks, so it does
        // not outlive the request.
        progressDialog.show();

        detailsCall.enqueue(new Callback<ApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ApprovalDetailsResponse> call, Response<ApprovalDetailsResponse> response) {
                progressDialog.dismiss();

                // isSuccessful covers HTTP codes 200-299; within such a response, an API-level
                // failure is signalled by getSuccess being false, and its message is shown.
                if (response.isSuccessful()) {

                    if (response.body().getSuccess()) {

                        //Success
                        data = response.body().getData();
                        // setUI runs before the fade-in so the views are already filled when they
                        // become visible.
                        setUI();
                        MyViewAnimator.FadeIn(nestedScrollView);
                        MyViewAnimator.FadeIn(clButtons);

                    } else {
                        MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }

                } else {
                    // For a non-2xx response, ErrorUtils parses the error body into the message
                    // that is shown and logged; the content stays hidden.
                    MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this,
                            "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApprovalDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Network and conversion failures arrive here, and the Throwable's localized
                // message is shown.
                MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }


    /**
     * Copies header fields from data into the views, so it must only be called after data is set.
     */
    private void setUI() {

        txtCustomerName.setText(data.getHeader().getName());
        txtCustomerAddress.setText(data.getHeader().getAddress());

        // DisplayUtils turns the header's yyyy-MM-dd date text into the dd MMM yyyy display form.
        txtDocumentDate.setText(
                DisplayUtils.getFormattedDateString(
                        data.getHeader().getDocumentDate(),
                        "yyyy-MM-dd",
                        "dd MMM yyyy"
                )
        );

        txtSegment.setText(data.getHeader().getSegmentCode());

        txtConfirmedBy.setText(data.getHeader().getConfirmedEmpName());

        txtComments.setText(data.getHeader().getNarration());

        // The confirmed date carries a time part, so its input pattern differs, but it is shown in
        // the same dd MMM yyyy form as the document date.
        txtConfirmedDate.setText(DisplayUtils.getFormattedDateString(
                data.getHeader().getConfirmedDate(),
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy"
        ));

        // Dynamic fields
        addDynamicField("Cheque No", data.getHeader().getChequeNo());
        addDynamicField("Cheque Date", data.getHeader().getChequeDate());
    }


    /**
     * Skips null or blank values: "  " trims to length 0 and adds nothing, while "12345" adds one
     * inflated row to glDynamicFields, so rows appear in call order.
     */
    private void addDynamicField(String name, String value) {
        if (value != null && value.trim().length() > 0)
            glDynamicFields.addView(createDynamicField(name, value));
    }

    /**
     * The view is inflated with a null parent, so the root's XML layout attributes are not
     * applied; the grid supplies default layout params when addView is called.
     */
    private View createDynamicField(String name, String value) {
        // Inflate a single name/value field
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_document_approval_fields_dynamic_field, null);

        TextView txtFieldName = view.findViewById(R.id.txtFieldName);
        TextView txtFieldValue = view.findViewById(R.id.txtFieldValue);

        txtFieldName.setText(name);
        txtFieldValue.setText(value);

        return view;
    }


    private void setOnClickListeners() {
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow enabled in onCreate reports android.R.id.home and is handled like
        // the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
