/*
 * Displays an approval document's details: header fields as label and value rows, a grand total
 * row, and a tappable attachment list that starts a download service. The document travels as JSON
 * in the fragment arguments, written by newInstance and parsed again in onCreateView, which then
 * fills the bound views in setUI. Rows are appended to one container in call order, so header
 * fields come first and the total comes last.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Attachment;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Data;
import com.garnolor.spurerp.services.DownloadService;
import com.garnolor.spurerp.utils.DisplayUtils;

public class ApprovalInformationFragment extends Fragment {

    private static final String KEY_APPROVAL_DATA = "approvalData";

    @BindView(R.id.llInformationContainer)
    LinearLayout llInformationContainer;
    @BindView(R.id.llAttachments)
    LinearLayout llAttachments;
    @BindView(R.id.rvAttachments)
    RecyclerView rvAttachments;

    private Unbinder unbinder;

    public static ApprovalInformationFragment newInstance(Data data) {
        Bundle args = new Bundle();
        // The Data object is serialized with Gson so it fits in the Bundle as a string, and it is
        // parsed back into a separate instance.
        args.putString(KEY_APPROVAL_DATA, new Gson().toJson(data));

        ApprovalInformationFragment fragment = new ApprovalInformationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_information, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Requires the fragment to have been built by newInstance, since the document is read only
        // from this argument.
        setUI(new Gson().fromJson(getArguments().getString(KEY_APPROVAL_DATA), Data.class));

        return view;
    }

    //##############################################################################################
    /// PRIVATE METHODS

    private void setUI(Data data) {
        //Header
        if (data.getHeader() != null) {
            addDynamicField("Name", data.getHeader().getName());
            addDynamicField("Address", data.getHeader().getAddress());
            // Each date field is parsed with its own input pattern: the document date as a plain
            // date, the confirmation time with hours, minutes and seconds, and the cheque date day
            // first. All of them are shown as day, short month and year.
            addDynamicField("Document Date", DisplayUtils.getFormattedDateString(data.getHeader().getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));
            addDynamicField("Segment", data.getHeader().getSegmentCode());
            // A missing currency object yields null here, which addDynamicField then skips like
            // any other empty value.
            addDynamicField("Currency", (data.getHeader().getCurrency() == null) ? null : data.getHeader().getCurrency().getCurrency());
            addDynamicField("Confirmed By", data.getHeader().getConfirmedEmpName());
            addDynamicField("Confirmed On", DisplayUtils.getFormattedDateString(data.getHeader().getConfirmedDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
            addDynamicField("Narration", data.getHeader().getNarration());
            //Specials
            addDynamicField("Warehouse", data.getHeader().getWarehouse());
            addDynamicField("From Warehouse", data.getHeader().getFromWarehouse());
            addDynamicField("To Warehouse", data.getHeader().getToWarehouse());
            addDynamicField("From Bank", data.getHeader().getFromBank());
            addDynamicField("To Bank", data.getHeader().getToBank());
            addDynamicField("Cheque No", data.getHeader().getChequeNo());
            addDynamicField("Cheque Date", DisplayUtils.getFormattedDateString(data.getHeader().getChequeDate(), "dd-MM-yyyy", "dd MMM yyyy"));
        }
        // Grand Total
        if (data.getDocumentGrandTotal() != null) {
            // Inflated with no parent, so the root's XML layout parameters are not applied and the
            // container's defaults are used when it is added below.
            View vwGrandTotal = LayoutInflater.from(getContext()).inflate(R.layout.layout_approval_grand_total_view, null);
            TextView txtGrandTotal = vwGrandTotal.findViewById(R.id.txtAmount);

            // The amount is formatted with the header currency's code and its decimal places.
            // Without a currency it is shown as the raw number.
            if (data.getHeader() != null && data.getHeader().getCurrency() != null) {
                // The currency's decimal places must be set, as they are unboxed with intValue.
                txtGrandTotal.setText(DisplayUtils.getFormattedPriceString(data.getDocumentGrandTotal().doubleValue(),
                        data.getHeader().getCurrency().getCurrency(),
                        data.getHeader().getCurrency().getDecimalPlaces().intValue()));
            } else {
                txtGrandTotal.setText(String.valueOf(data.getDocumentGrandTotal()));
            }

            llInformationContainer.addView(vwGrandTotal);
        }
        // Attachments
        if (data.getAttachments() != null && data.getAttachments().size() > 0) {
            rvAttachments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            ApprovalAttachmentsAdapter adapter = new ApprovalAttachmentsAdapter(data.getAttachments());

            // The tapped position indexes the same list the adapter was given, so the chosen
            // attachment matches the row shown.
            adapter.setOnLeaveAttachmentClickedListener(position -> {
                Intent iFileDownloadService = new Intent(getContext(), DownloadService.class);
                Attachment selectedAttachment = data.getAttachments().get(position);
                // Passes the attachment's id, file name and link to the download service as
                // extras.
                iFileDownloadService.putExtra("downloadFileID", selectedAttachment.getId());
                iFileDownloadService.putExtra("downloadFileName", selectedAttachment.getFileName());
                iFileDownloadService.putExtra("downloadFileURL", selectedAttachment.getLink());
                // Started through the activity, so the fragment must still be attached when the
                // row is tapped.
                getActivity().startService(iFileDownloadService);
            });

            rvAttachments.setAdapter(adapter);
        } else {
            // When the attachment list is null or empty, the whole attachments section is hidden
            // instead of showing an empty list.
            llAttachments.setVisibility(View.GONE);
        }
    }

    private void addDynamicField(String name, String value) {
        // Null, empty and whitespace-only values add no row; for example, a narration of three
        // spaces trims to length zero and is skipped.
        if (value != null && value.trim().length() > 0)
            llInformationContainer.addView(createDynamicField(name, value));
    }

    private View createDynamicField(String name, String value) {
        View vwField = LayoutInflater.from(getContext()).inflate(R.layout.layout_document_approval_fields_dynamic_field, null);

        TextView txtField = vwField.findViewById(R.id.txtFieldName);
        TextView txtValue = vwField.findViewById(R.id.txtFieldValue);

        txtField.setText(name);
        txtValue.setText(value);

        return vwField;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after unbinding so a repeated call does not reach unbind twice,
        // which would throw because the binding's target is already null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
