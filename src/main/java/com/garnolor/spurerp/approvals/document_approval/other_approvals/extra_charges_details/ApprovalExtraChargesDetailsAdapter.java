/*
 * Shows a list of extra-charge entries as a vertical list, one row per entry, with a 1-based row
 * label, the description and the amount formatted to the currency's decimal places. Rows are
 * inflated in onCreateViewHolder and their views are wired in the holder's constructor.
 * onBindViewHolder then fills each row by position from the list supplied at construction.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.extra_charges_details;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ExtraChargesDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ApprovalExtraChargesDetailsAdapter extends RecyclerView.Adapter<ApprovalExtraChargesDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ExtraChargesDetail> extraChargesDetails;
    private Currency currency;

    /**
     * The list and currency are kept by reference. getItemCount reads the list's size on every
     * call, so the list must be non-null, and changes to it appear only after the adapter is
     * notified.
     */
    public ApprovalExtraChargesDetailsAdapter(Context context, List<ExtraChargesDetail> extraChargesDetails, Currency currency) {
        this.context = context;
        this.extraChargesDetails = extraChargesDetails;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_extra_charges_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExtraChargesDetail detail = extraChargesDetails.get(position);

        // Positions start at 0, so the first row reads #1 and the fourth reads #4.
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(detail.getExtraChargeDescription());
        // This overload receives only the decimal places, while the fragment's total call also
        // passes the currency.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getExtraChargeAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return extraChargesDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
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
