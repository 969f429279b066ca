/*
 * Shows the approval chain of an expense claim, one row per approval with the approver's name, the
 * level number and the status. A row whose approved flag equals 1 shows Approved in teal along
 * with its date and comments. Every other row shows Pending in orange and hides those two fields.
 * The divider under a row is hidden only for the last row, and the approval list is fixed at
 * construction.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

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
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Approval;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class ECHistoryApprovalsAdapter extends RecyclerView.Adapter<ECHistoryApprovalsAdapter.ViewHolder> {

    private List<Approval> approvals;
    private Context context;

    public ECHistoryApprovalsAdapter(Context context, List<Approval> approvals) {
        this.approvals = approvals;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_approval_status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approval approval = approvals.get(position);
        // The level id is turned into text with String.valueOf, because setText with a bare int
        // would be read as a string resource id.
        holder.txtLevel.setText(String.valueOf(approval.getApprovalLevelID()));
        holder.txtEmpName.setText(approval.getEname2());
        // getApprovedYN must not be null, because intValue is called on it; any value other than
        // 1, such as 0 or 2, is shown as pending.
        if (approval.getApprovedYN().intValue() == 1) {
            holder.txtStatus.setText("Approved");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_teal_500));
            // A null comment is replaced with an empty string before it is shown.
            holder.txtApprovedComments.setText(approval.getApprovedComments() == null ? "" : approval.getApprovedComments());
            // Approval dates are parsed with the pattern dd-MM-yyyy, unlike the yyyy-MM-dd pattern
            // used for claim dates in the history list, so each source must keep its own format.
            holder.txtApprovedDate.setText(DisplayUtils.getFormattedDateString(approval.getApprovedDate(), "dd-MM-yyyy",
                    "dd MMM yyyy"));
            // Recycled holders may have these hidden by a pending item
            holder.txtApprovedComments.setVisibility(View.VISIBLE);
            holder.txtApprovedDate.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatus.setText("Pending");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_orange_500));
            // GONE removes the comment and date from the layout so a pending row takes less
            // height.
            holder.txtApprovedComments.setVisibility(View.GONE);
            holder.txtApprovedDate.setVisibility(View.GONE);
        }

        // With 3 approvals, positions 0 and 1 show the divider and position 2 gets INVISIBLE,
        // which hides the line but keeps its space. The else branch resets recycled holders to
        // VISIBLE.
        holder.divider5.setVisibility(
                position == getItemCount() - 1
                        ? View.INVISIBLE
                        : View.VISIBLE
        );
    }

    @Override
    public int getItemCount() {
        return approvals.size();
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
            ButterKnife.bind(this, itemView);
        }
    }
}
