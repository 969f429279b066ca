/*
 * Shows a supplier invoice's attachments as rows with a file name and a description, and reports a
 * tap on a row to an optional listener as that row's current adapter position. The adapter reads
 * the list it was given directly, so the list must not be null, and any later change to it needs a
 * notify call before the list view shows it.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Attachment;

import java.util.List;

public class SupplierInvoiceAttachmentsAdapter extends RecyclerView.Adapter<SupplierInvoiceAttachmentsAdapter.ViewHolder> {
    private List<Attachment> attachments;
    /**
     * Stays null until it is set; taps are ignored while it is null.
     */
    private OnAttachmentClickedListener onAttachmentClickedListener;

    public interface OnAttachmentClickedListener{
        void onAttachmentClicked(int position);
    }

    public SupplierInvoiceAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnAttachmentClickedListener(OnAttachmentClickedListener onAttachmentClickedListener) {
        this.onAttachmentClickedListener = onAttachmentClickedListener;
    }

    @NonNull
    @Override
    public SupplierInvoiceAttachmentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item, parent, false);
        return new SupplierInvoiceAttachmentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplierInvoiceAttachmentsAdapter.ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescripiton());

        // Each bind replaces the row's previous click handler with a new one. The handler asks the
        // holder for its position at tap time instead of capturing position, so a row that has
        // moved reports where it sits now; while a removal is pending, that value can be
        // RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener((v) -> {
            if(onAttachmentClickedListener != null)
                onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgAttachmentType) ImageView imgAttachmentType;
        @BindView(R.id.txtFileName) TextView txtFileName;
        @BindView(R.id.txtDescription) TextView txtDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the ids must exist in
            // layout_attachment_item.
            ButterKnife.bind(this, itemView);
        }
    }
}
