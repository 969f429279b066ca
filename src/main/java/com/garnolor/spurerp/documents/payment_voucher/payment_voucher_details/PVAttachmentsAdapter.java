/*
 * Lists a voucher's attachments as rows showing file name and description, and reports taps on a
 * row to an optional listener by position. The list given to the constructor backs the rows
 * directly. The listener can be set or replaced at any time, because each click handler reads the
 * field when the tap happens, not when the row is bound.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Attachment;

import java.util.List;

public class PVAttachmentsAdapter extends RecyclerView.Adapter<PVAttachmentsAdapter.ViewHolder> {

    private List<Attachment> attachments;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnAttachmentClickedListener onAttachmentClickedListener;

    public PVAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnAttachmentClickedListener(OnAttachmentClickedListener onAttachmentClickedListener) {
        this.onAttachmentClickedListener = onAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescription());
        // Each bind replaces the previous click listener, so a recycled row never reports a tap
        // for the item it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (onAttachmentClickedListener!=null)
                onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Receives the index of the tapped row in the attachments list; the implementer looks up the
     * Attachment itself.
     */
    public interface OnAttachmentClickedListener {
        void onAttachmentClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgAttachmentType)
        ImageView imgAttachmentType;
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
