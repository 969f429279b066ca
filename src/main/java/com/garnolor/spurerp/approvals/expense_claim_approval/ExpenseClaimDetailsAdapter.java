/*
 * Shows a claim's detail lines in a RecyclerView, one row per Detail giving the description,
 * category, reference, segment and formatted amount. onCreateViewHolder inflates the row layout,
 * and the ViewHolder constructor binds its views through Butter Knife. onBindViewHolder then fills
 * those views from the list entry at the requested position. The constructor keeps the given list
 * by reference, so the row count and contents follow that list.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.Detail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

class ExpenseClaimDetailsAdapter extends RecyclerView.Adapter<ExpenseClaimDetailsAdapter.ViewHolder> {

    private List<Detail> claimDetails;

    public ExpenseClaimDetailsAdapter(List<Detail> claimDetails) {
        this.claimDetails = claimDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int pos) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_expense_claim_detail_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
        Detail detail = claimDetails.get(pos);

        viewHolder.txtDescription.setText(detail.getDescription());
        viewHolder.txtCategory.setText(detail.getCategory());
        // Only the reference number gets a label; a reference R appears as "Ref : R".
        viewHolder.txtDocRef.setText("Ref : " + detail.getReferenceNo());
        viewHolder.txtSegment.setText(detail.getSegment());

        // The currency code and decimal places come from each detail's own currency, so rows with
        // different currencies format independently.
        viewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getTransactionAmount(), detail.getCurrency().getCode(), detail.getCurrency().getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        // The count reads the held list directly, so later changes to it show up only after the
        // adapter is notified.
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

        public ViewHolder(View view) {
            super(view);
            // The views are bound once per holder, so every later onBindViewHolder for a recycled
            // row only sets text.
            ButterKnife.bind(this, view);
        }
    }

}
