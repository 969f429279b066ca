/*
 * Shows a payment voucher's approvers in a RecyclerView, one row per Approved entry in the list
 * given to the constructor. onCreateViewHolder inflates a row, and the ViewHolder binds its fields
 * to that row's views. onBindViewHolder then fills those fields from the entry at the given
 * position and picks either the approved look or the pending look. The list is held by reference,
 * so changes to it appear only after the adapter is notified of them.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Approved;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class PVApproversAdapter extends RecyclerView.Adapter<PVApproversAdapter.ViewHolder> {

    private List<Approved> approvers;
    /**
     * Used only to resolve the status colours; rows are inflated from the parent's context
     * instead.
     */
    private Context context;

    public PVApproversAdapter(Context context,List<Approved> approvers) {
        this.approvers = approvers;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_expense_claim_approval_status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approved approved = approvers.get(position);
        holder.txtLevel.setText(String.valueOf(approved.getApprovalLevelID()));
        holder.txtEmpName.setText(approved.getEname2());

        // Only the exact string "1" counts as approved and any other value takes the pending
        // branch; a null value throws NullPointerException here.
        if (approved.getApprovedYN().equals("1")){
            holder.txtStatus.setText("Approved");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context,R.color.m_teal_500));
            // recycled holders may have been hidden by a pending row
            holder.txtApprovedComments.setVisibility(View.VISIBLE);
            holder.txtApprovedDate.setVisibility(View.VISIBLE);
            holder.txtApprovedComments.setText(approved.getApprovedComments() == null ? "" : approved.getApprovedComments());
            // The stored date is parsed with a numeric day-month-year pattern and shown as day,
            // short month name and year.
            holder.txtApprovedDate.setText(DisplayUtils.getFormattedDateString(approved.getApprovedDate(),"dd-MM-yyyy","dd MMM yyyy"));
        }else {
            holder.txtStatus.setText("Pending");
            holder.txtStatus.setTextColor(ContextCompat.getColor(context,R.color.m_orange_500));
            // GONE rather than INVISIBLE frees the space of these lines, so pending rows are
            // shorter than approved ones.
            holder.txtApprovedComments.setVisibility(View.GONE);
            holder.txtApprovedDate.setVisibility(View.GONE);
        }
        // Set on every bind, so recycled holders are reset. With three approvers, only position 2
        // equals getItemCount()-1, so the last row hides its divider but keeps its space.
        holder.divider5.setVisibility(position == getItemCount()-1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return approvers.size();
    }

    /**
     * ButterKnife.bind fills every annotated field from itemView in the constructor, so the fields
     * are ready before onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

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
