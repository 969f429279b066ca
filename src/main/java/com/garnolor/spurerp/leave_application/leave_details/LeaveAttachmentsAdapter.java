/*
 * Shows leave attachments as a list with one row per Attachment, filling in the file name and
 * description, and reports row taps by adapter position to one optional listener. The constructor
 * keeps the list by reference and reads it on every bind and count. The dialog fragment indexes
 * that same list with the reported position, so positions line up with its attachments.
 */
package com.garnolor.spurerp.leave_application.leave_details;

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
import com.garnolor.spurerp.models.api.leave_application.leave_history_details.Attachment;

import java.util.List;

public class LeaveAttachmentsAdapter extends RecyclerView.Adapter<LeaveAttachmentsAdapter.ViewHolder> {

    private List<Attachment> attachments;

    public interface OnLeaveAttachmentClickedListener {
        void onLeaveAttachmentClicked(int position);
    }
    /**
     * Stays null until setOnLeaveAttachmentClickedListener is called; taps made before then are
     * ignored.
     */
    private OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener;

    public LeaveAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnLeaveAttachmentClickedListener(OnLeaveAttachmentClickedListener onLeaveAttachmentClickedListener) {
        this.onLeaveAttachmentClickedListener = onLeaveAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the two text views are filled here; imgAttachmentType keeps whatever the layout
        // gives it.
        Attachment attachment = attachments.get(position);
        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescription());

        holder.itemView.setOnClickListener(view -> {
            if(onLeaveAttachmentClickedListener != null) {
                // The position is read from the holder at click time rather than captured from the
                // bind argument, so the callback gets the row's current place in the adapter.
                onLeaveAttachmentClickedListener.onLeaveAttachmentClicked(holder.getAdapterPosition());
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
            // Fills the three annotated fields through the matching ViewHolder_ViewBinding, which
            // needs all three ids in layout_attachment_item.
            ButterKnife.bind(ViewHolder.this, itemView);
        }
    }
}
