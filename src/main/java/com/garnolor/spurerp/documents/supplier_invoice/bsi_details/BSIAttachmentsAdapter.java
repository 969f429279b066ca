/*
 * Shows the attachments of a supplier invoice, one row each, from a list given at construction.
 * Each row shows the file name and description. A tap passes the row's adapter position to an
 * optional listener, so the caller picks the attachment from its own list.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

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
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Attachment;

import java.util.List;

public class BSIAttachmentsAdapter extends RecyclerView.Adapter<BSIAttachmentsAdapter.ViewHolder> {
    /**
     * Kept as given, without a copy; a null list would make getItemCount throw.
     */
    private List<Attachment> attachments;

    public BSIAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnAttachmentClickedListener onAttachmentClickedListener;

    public void setOnAttachmentClickedListener(OnAttachmentClickedListener onAttachmentClickedListener) {
        this.onAttachmentClickedListener = onAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);

        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescription());

        // The listener is set again on each bind, and the position is read at click time, so
        // recycled or moved rows report their current position.
        holder.itemView.setOnClickListener(v -> {
            if (onAttachmentClickedListener != null) {
                onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnAttachmentClickedListener {
        void onAttachmentClicked(int position);
    }

    /**
     * Inner class; ButterKnife.bind in the constructor fills the annotated fields from the row
     * view.
     */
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
}
