/*
 * Shows expense claim attachments as a list, with one row per entry that displays its file name
 * and description. A row tap reports the row's adapter position to a listener set by the caller.
 * The constructor keeps the caller's list as given, so item count and positions follow that list;
 * the activity relies on this when it looks the tapped attachment up again.
 */
package com.garnolor.spurerp.approvals.expense_claim_approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval.Attachment;

import java.util.List;

public class ExpenseClaimAttachmentsAdapter extends RecyclerView.Adapter<ExpenseClaimAttachmentsAdapter.ViewHolder> {
    private List<Attachment> attachments;
    private OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener;

    public ExpenseClaimAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnLeaveAttachmentClickedListener(OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener) {
        this.onLeaveAttachmentClickedListener = onLeaveAttachmentClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);

        holder.txtFileName.setText(attachment.getFileName());
        // getDescripiton is the model's getter as named.
        holder.txtDescription.setText(attachment.getDescripiton());

        // A new listener is set on every bind; the position is read when the tap happens rather
        // than taken from the bind argument, so a row that has moved reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            // Until a listener is set, taps on rows do nothing.
            if (onLeaveAttachmentClickedListener != null) {
                onLeaveAttachmentClickedListener.onLeaveAttachmentClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAttachmentType) ImageView imgAttachmentType;
        @BindView(R.id.txtFileName) TextView txtFileName;
        @BindView(R.id.txtDescription) TextView txtDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields from this row's view by id.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLeaveAttachmentClickedListener {
        void onLeaveAttachmentClicked(int position);
    }
}
