/*
 * Shows a list of attachments as rows with a file name and description, and reports row taps by
 * adapter position to a single optional listener. The list passed to the constructor is held, not
 * copied, so the caller can index that same list with the reported position.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Attachment;

import java.util.List;

public class ApprovalAttachmentsAdapter extends RecyclerView.Adapter<ApprovalAttachmentsAdapter.ViewHolder> {

    private List<Attachment> attachments;
    /**
     * Optional, and taps are ignored while it is null; it can be set or replaced after rows are
     * bound, because each click reads this field when the tap happens.
     */
    private OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener;

    public ApprovalAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }


    public void setOnLeaveAttachmentClickedListener(OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener) {
        this.onLeaveAttachmentClickedListener = onLeaveAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_attachment_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Attachment attachment = attachments.get(i);

        viewHolder.txtFileName.setText(attachment.getFileName());
        viewHolder.txtDescription.setText(attachment.getDescription());

        viewHolder.itemView.setOnClickListener(s -> {
            if (onLeaveAttachmentClickedListener != null) {
                // The position is read when the tap happens rather than captured from i, so a
                // recycled or moved holder reports its current row.
                onLeaveAttachmentClickedListener.onLeaveAttachmentClicked(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAttachmentType)
        ImageView imgAttachmentType;
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLeaveAttachmentClickedListener{
        void onLeaveAttachmentClicked(int position);
    }
}
