/*
 * Renders general-ledger lines as list rows. Each row shows a 1-based row label, the narration,
 * the account code with its description, the segment, the pre-discount transaction value, the
 * discount as a percentage and an amount, and the net amount. All amounts use the decimal places
 * of the shared currency, which setCurrency can replace before redrawing every row.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.gl_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.GLDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalGLDetailsAdapter extends RecyclerView.Adapter<ApprovalGLDetailsAdapter.ViewHolder> {

    private Context context;
    private List<GLDetail> glDetails;
    private Currency currency;

    public ApprovalGLDetailsAdapter(Context context, List<GLDetail> glDetails, Currency currency) {
        this.context = context;
        this.glDetails = glDetails;
        this.currency = currency;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is needed because the new decimal
     * places apply to every amount.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_gl_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GLDetail detail = glDetails.get(position);

        // Position 0 is labelled #1.
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(detail.getNarration());
        holder.txtCode.setText(detail.getgLCode() + " - " + detail.getgLDescription());
        holder.txtSegment.setText(detail.getSegmentCode());
        // The transaction value is the stored total plus the discount. A line with a total of 90
        // and a discount of 10 shows 100 here and 90 in the amount field.
        holder.txtTransaction.setText(DisplayUtils.getFormattedPriceString(detail.getTotalAmount() + detail.getDiscountAmount(), currency.getDecimalPlaces()));

        // The pattern keeps exactly two decimals and at least one integer digit, so 12.5 becomes
        // 12.50 and 0.333 becomes 0.33. The result is then wrapped as "(12.50%) " followed by the
        // formatted discount amount.
        String discountPercent = new DecimalFormat("##0.00").format(detail.getDiscountPercentage());
        discountPercent = "(" + discountPercent + "%" + ") " + DisplayUtils.getFormattedPriceString(detail.getDiscountAmount(), currency.getDecimalPlaces());
        holder.txtDiscount.setText(discountPercent);

        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getTotalAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return glDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtTransaction)
        TextView txtTransaction;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
