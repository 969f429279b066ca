/*
 * Lists the attachments of an expense claim in a RecyclerView, showing each one's file name and
 * description. The list is fixed when the adapter is constructed and is read by position. A tap on
 * a row is reported to the listener as the row's adapter position, if a listener is set.
 */
package com.garnolor.spurerp.expense_claim.claim_details;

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
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details.Attachment;

import java.util.List;

public class ClaimAttachmentsAdapter extends RecyclerView.Adapter<ClaimAttachmentsAdapter.ViewHolder> {

    /**
     * The list is kept as passed, so it must not be null, because getItemCount calls size on it.
     */
    private List<Attachment> attachments;
    private ClaimAttachmentsAdapter.OnClaimAttachmentClickedListener onClaimAttachmentClickedListener;

    public ClaimAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnClaimAttachmentClickedListener(ClaimAttachmentsAdapter.OnClaimAttachmentClickedListener onClaimAttachmentClickedListener) {
        this.onClaimAttachmentClickedListener = onClaimAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ClaimAttachmentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimAttachmentsAdapter.ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescription());
        // A new click listener replaces the previous item's listener on every bind when the holder
        // is reused, and the position is read at click time, so the listener never sees a stale
        // index.
        holder.itemView.setOnClickListener(view -> {
            if (onClaimAttachmentClickedListener != null)
                onClaimAttachmentClickedListener.onClaimAttachmentClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public interface OnClaimAttachmentClickedListener {
        void onClaimAttachmentClicked(int position);
    }

    /**
     * The holder's three fields are filled by ButterKnife from the inflated attachment row in its
     * constructor.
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
