/*
 * Lists the approvers of a supplier invoice, one row each, from a list supplied at construction.
 * Each bind shows the approval level and the approver's name. It then picks an approved or pending
 * look from the approved flag and hides the divider on the final row. Rows are recycled, so every
 * bind sets visibility explicitly in both branches.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Approved;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class BSIApproversAdapter extends RecyclerView.Adapter<BSIApproversAdapter.ViewHolder> {
    /**
     * Kept as given, without a copy; a null list would make getItemCount throw.
     */
    private List<Approved> approvers;
    private Context context;

    /**
     * Context is needed to resolve status colors.
     */
    public BSIApproversAdapter(Context context, List<Approved> approvers) {
        this.approvers = approvers;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the expense claim approval row layout; its ids must match the ViewHolder
        // bindings.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_approval_status_item,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approved approved = approvers.get(position);

        holder.txtLevel.setText(String.valueOf(approved.getApprovalLevelID()));
        holder.txtEmpName.setText(approved.getEname2());

        // Only the exact string "1" counts as approved; any other value shows as pending.
        // getApprovedYN must not be null here.
        if (approved.getApprovedYN().equals("1")) {
            holder.txtStatus.setText("Approved");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_teal_500));

            // Recycled rows may have been hidden by the pending branch
            holder.txtApprovedComments.setVisibility(View.VISIBLE);
            holder.txtApprovedDate.setVisibility(View.VISIBLE);
            // Null comments become an empty string so a recycled row does not keep a previous
            // approver's text.
            holder.txtApprovedComments.setText(approved.getApprovedComments() == null
                    ? ""
                    : approved.getApprovedComments());
            // Approver dates arrive as day-month-year, unlike the history list's year-month-day
            // input, and are shown as day, abbreviated month and year.
            holder.txtApprovedDate.setText(
                    DisplayUtils.getFormattedDateString(approved.getApprovedDate(),
                            "dd-MM-yyyy",
                            "dd MMM yyyy"));
        } else {
            holder.txtStatus.setText("Pending");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_orange_500));

            // GONE collapses the space of the date and comment lines for pending approvers.
            holder.txtApprovedComments.setVisibility(View.GONE);
            holder.txtApprovedDate.setVisibility(View.GONE);
        }

        // With three approvers, only position 2 hides its divider; INVISIBLE keeps the row height
        // unchanged.
        holder.divider5.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return approvers.size();
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView9)
        ImageView imageView9;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.txtEmpName)
        TextView txtEmpName;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.divider5)
        View divider5;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtApprovedDate)
        TextView txtApprovedDate;
        @BindView(R.id.txtApprovedComments)
        TextView txtApprovedComments;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
