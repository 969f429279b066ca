/*
 * Shows a list of leave attachments in a RecyclerView, inflating one row per list entry and
 * filling in its file name and description text. Each holder binds its views by id when it is
 * created. Each bind attaches a click handler that reports the row's position to an optional
 * listener, which can be set or replaced at any time.
 */
package com.garnolor.spurerp.approvals.leave_approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval.Attachment;

import java.util.List;

public class LeaveAttachmentsAdapter extends RecyclerView.Adapter<LeaveAttachmentsAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. Changes to the list appear only after the adapter is
     * notified.
     */
    private List<Attachment> attachments;

    public interface OnLeaveAttachmentClickedListener {
        void onLeaveAttachmentClicked(int position);
    }

    private OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener;

    public LeaveAttachmentsAdapter(List<Attachment> attachments){
        this.attachments = attachments;
    }

    public void setOnLeaveAttachmentClickedListener(OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener) {
        this.onLeaveAttachmentClickedListener = onLeaveAttachmentClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment currentAttachment = attachments.get(position);
        holder.txtFileName.setText(currentAttachment.getFileName());
        holder.txtDescription.setText(currentAttachment.getDescripiton());

        // Both the listener field and the position are read at click time. A listener set after
        // binding still receives clicks, and the position reflects any moves since binding. It can
        // be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(view -> {
            if (onLeaveAttachmentClickedListener != null){
                onLeaveAttachmentClickedListener.onLeaveAttachmentClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was constructed with a null list.
        return this.attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAttachmentType)
        ImageView imgAttachmentType;

        @BindView(R.id.txtFileName)
        TextView txtFileName;

        @BindView(R.id.txtDescription)
        TextView txtDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the views are looked up once per holder, not on
            // every rebind.
            ButterKnife.bind(this,itemView);
        }
    }
}
