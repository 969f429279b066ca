/*
 * Renders the approval chain of a confirmed leave application as a list with one row per Approval.
 * Each row shows the level number, the approver name and a status of Approved or Pending. Approved
 * rows also show the approved date and comments, and other rows hide them. The constructor's
 * Context serves only to resolve the status colours. The list is held by reference, so its size at
 * bind time decides which row counts as last and drops its divider.
 */
package com.garnolor.spurerp.leave_application.leave_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.Approval;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class LeaveHistoryApprovalsAdapter extends RecyclerView.Adapter<LeaveHistoryApprovalsAdapter.ViewHolder> {

    private List<Approval> leaveApprovals;
    /**
     * Used for ContextCompat colour lookups; the fragment passes its own context.
     */
    private Context context;

    public LeaveHistoryApprovalsAdapter(Context context, List<Approval> leaveApprovals) {
        this.leaveApprovals = leaveApprovals;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leave_history_approval_status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approval approval = leaveApprovals.get(position);
        // String.valueOf turns the numeric level into its decimal text, so level 2 shows as "2".
        holder.txtLevel.setText(String.valueOf(approval.getApprovalLevelID()));
        holder.txtEmpName.setText(approval.getEname2());

        // Only the exact value 1 counts as approved; 0 or any other value takes the Pending
        // branch.
        if(approval.getApprovedYN() == 1) {
            holder.txtStatus.setText("Approved");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_teal_500));
            // Approved comments and/or date
            holder.txtApprovedComments.setVisibility(View.VISIBLE);
            holder.txtApprovedDate.setVisibility(View.VISIBLE);
            // Null comments become an empty string, so a recycled row cannot keep showing an
            // earlier approver's comments.
            holder.txtApprovedComments.setText(approval.getApprovedComments() == null ? "" : approval.getApprovedComments());
            // The stored value is parsed with a pattern that includes the time of day and shown
            // with day, short month name and year only.
            holder.txtApprovedDate.setText(DisplayUtils.getFormattedDateString(approval.getApprovedDate(),
                    "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
        }
        else {
            holder.txtStatus.setText("Pending");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.m_orange_500));
            // Hide approved comments and/or date
            holder.txtApprovedComments.setVisibility(View.GONE);
            holder.txtApprovedDate.setVisibility(View.GONE);
        }

        // To avoid showing divider in last item of recyclerview
        holder.divider5.setVisibility(position == getItemCount()-1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return leaveApprovals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtEmpName)
        TextView txtEmpName;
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
            ButterKnife.bind(ViewHolder.this, itemView);
        }
    }
}
