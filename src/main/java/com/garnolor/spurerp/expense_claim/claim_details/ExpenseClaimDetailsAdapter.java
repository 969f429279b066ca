/*
 * Lists the line items of an expense claim, each with its description, category, reference number,
 * segment and formatted amount. The list is fixed at construction and read by position, and rows
 * have no click handling. The class is package-private, so only code in this package can create
 * it.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Detail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

class ExpenseClaimDetailsAdapter extends RecyclerView.Adapter<ExpenseClaimDetailsAdapter.ViewHolder> {

    private List<Detail> claimDetails;

    public ExpenseClaimDetailsAdapter(List<Detail> claimDetails) {
        this.claimDetails = claimDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Detail detail = claimDetails.get(position);
        holder.txtDescription.setText(detail.getDescription());
        // Category, segment, currency and transaction amount are read without null checks, so
        // every detail must carry all four or binding throws.
        holder.txtCategory.setText(detail.getCategory().getDescription());
        // The reference number is prefixed with the literal label, so a null reference shows as
        // the text null after it.
        holder.txtDocRef.setText("Ref : " + detail.getReferenceNo());
        // Segment code and description are joined with a spaced dash, for example code 01 and
        // description Head Office give 01 - Head Office.
        holder.txtSegment.setText(detail.getSegment().getSegmentCode() + " - " + detail.getSegment().getSegdescription());
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getTransactionAmount().doubleValue(),
                detail.getCurrency().getCurrencyCode(),
                detail.getCurrency().getDecimalPlaces().intValue()));

        // Unlike the approvals list, the last row's divider is GONE rather than INVISIBLE, so its
        // space collapses as well. Every other position resets it to VISIBLE for reused holders.
        holder.divider5.setVisibility(
                position == getItemCount() - 1
                        ? View.GONE
                        : View.VISIBLE
        );
    }

    @Override
    public int getItemCount() {
        return claimDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtDocRef)
        TextView txtDocRef;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.divider5)
        View divider5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
