/*
 * Feeds a list of merged documents into a RecyclerView, one row per entry, showing code, segment,
 * date, reference and amount, with a letter icon built from the document ID. The fragment creates
 * it with the list and currency, and each bind reads the list by position, so the list must not
 * change size while the RecyclerView shows it.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.merged_doc_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.MergedDocDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalMergedDocDetailsAdapter extends RecyclerView.Adapter<ApprovalMergedDocDetailsAdapter.ViewHolder> {

    /**
     * Used to resolve the icon colour and font for each row, so it must stay valid while the list
     * is shown.
     */
    private Context context;
    private List<MergedDocDetail> mergedDocDetails;
    /**
     * Only its decimal places are used here, and every bind reads them, so it must not be null.
     */
    private Currency currency;

    public ApprovalMergedDocDetailsAdapter(Context context, List<MergedDocDetail> mergedDocDetails, Currency currency) {
        this.context = context;
        this.mergedDocDetails = mergedDocDetails;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_merged_doc_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MergedDocDetail mergedDocDetail = mergedDocDetails.get(position);
        holder.mliDocId.setShapeColor(ContextCompat.getColor(context, R.color.black));
        holder.mliDocId.setLetterTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
        holder.mliDocId.setLetter(mergedDocDetail.getDocumentID());
        holder.txtDocCode.setText(mergedDocDetail.getPulledDocCode());
        holder.txtSegment.setText(mergedDocDetail.getSegmentCode());
        // Turns a yyyy-MM-dd string into a day, abbreviated month name and year form for display.
        holder.txtDocDate.setText(DisplayUtils.getFormattedDateString(mergedDocDetail.getPulledDocDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        // The reference number is appended as it is, so a null reference shows as "Ref : null".
        holder.txtReference.setText("Ref : " + mergedDocDetail.getReferenceNo());
        // Row amounts use the currency's decimal places but no currency symbol; only the
        // fragment's total carries the currency.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(mergedDocDetail.getTotalAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return mergedDocDetails.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields when the constructor binds
     * them to the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDocCode)
        TextView txtDocCode;
        @BindView(R.id.txtDocDate)
        TextView txtDocDate;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtReference)
        TextView txtReference;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.mliDocId)
        MaterialLetterIcon mliDocId;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
