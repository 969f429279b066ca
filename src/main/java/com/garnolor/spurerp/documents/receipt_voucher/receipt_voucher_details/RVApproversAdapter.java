/*
 * Shows a list of approvers, one row per Approved entry, in the order of the list passed in. The
 * adapter keeps the caller's list and a Context for colour lookups. onBindViewHolder reads the
 * entry at the row position and fills the views that the ViewHolder gets through ButterKnife. An
 * approved entry shows its date and comments with the m_teal_500 colour. Any other entry shows
 * Pending with the m_orange_500 colour and those two views hidden.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Approved;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class RVApproversAdapter extends RecyclerView.Adapter<RVApproversAdapter.ViewHolder> {
    private List<Approved> approvers;
    private Context context;

    public RVApproversAdapter(Context context,List<Approved> approvers) {
        this.approvers = approvers;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_approval_status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approved approver = approvers.get(position);
        // If the level is a number, passing it straight to setText would pick the overload that
        // takes a resource ID; String.valueOf turns it into text first.
        holder.txtLevel.setText(String.valueOf(approver.getApprovalLevelID()));
        holder.txtEmpName.setText(approver.getEname2());

        // Only the exact string "1" counts as approved; any other value, such as "0", falls to the
        // Pending branch.
        if(approver.getApprovedYN().equals("1")) {
            holder.txtStatus.setText("Approved");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context,R.color.m_teal_500));
            // Rows are recycled, so both branches set visibility explicitly. Without these calls,
            // a row reused from a pending approver would keep its date and comments hidden.
            holder.txtApprovedComments.setVisibility(View.VISIBLE);
            holder.txtApprovedDate.setVisibility(View.VISIBLE);
            // A null comment becomes an empty string, so a reused row does not keep the previous
            // approver's comment.
            holder.txtApprovedComments.setText(approver.getApprovedComments() == null ? "" : approver.getApprovedComments());
            holder.txtApprovedDate.setText(DisplayUtils.getFormattedDateString(approver.getApprovedDate(), "dd-MM-yyyy", "dd MMM yyyy"));
        }else{
            holder.txtStatus.setText("Pending");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context,R.color.m_orange_500));
            // Hiding is enough here: any old date and comment text stays in the views but is not
            // shown.
            holder.txtApprovedComments.setVisibility(View.GONE);
            holder.txtApprovedDate.setVisibility(View.GONE);
        }

        // no divider below the last approver
        holder.divider5.setVisibility(position == getItemCount()-1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return approvers.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtEmpName)
        TextView txtEmpName;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.imageView9)
        ImageView imageView9;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.divider5)
        View divider5;
        @BindView(R.id.txtApprovedDate)
        TextView txtApprovedDate;
        @BindView(R.id.txtApprovedComments)
        TextView txtApprovedComments;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
