/*
 * Lists attachments, one row per Attachment showing its file name and description, and reports
 * taps by row position. The caller owns the list and may register one OnAttachmentClickedListener.
 * The click handler reads that listener when the tap happens, so it can be set before or after
 * rows are bound. Only the position is passed back, and the receiver looks the entry up in the
 * same list.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Attachment;

import java.util.List;

public class RVAttachmentsAdapter extends RecyclerView.Adapter<RVAttachmentsAdapter.ViewHolder> {

    private List<Attachment> attachments;
    /**
     * This stays null until setOnAttachmentClickedListener is called; taps before then do nothing.
     */
    private OnAttachmentClickedListener onAttachmentClickedListener;

    public RVAttachmentsAdapter(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setOnAttachmentClickedListener(OnAttachmentClickedListener onAttachmentClickedListener) {
        this.onAttachmentClickedListener = onAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
              return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.txtFileName.setText(attachment.getFileName());
        holder.txtDescription.setText(attachment.getDescription());

        // A new click handler is set on each bind, replacing the one left from the row's previous
        // use.
        holder.itemView.setOnClickListener(v->{
            // getAdapterPosition is read at tap time rather than using the bound position, so a
            // row moved since binding reports its current index. It returns
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if(onAttachmentClickedListener!=null) onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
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
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnAttachmentClickedListener {
        void onAttachmentClicked(int position);
    }
}
