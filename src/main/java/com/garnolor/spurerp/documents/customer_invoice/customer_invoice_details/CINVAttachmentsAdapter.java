/*
 * Lists a customer invoice's attachments, showing a file name and description per row, and reports
 * row taps to an optional listener as adapter positions. The list is held as given, so the
 * listener's owner can map a reported position back to its Attachment in that same list.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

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
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Attachment;

import java.util.List;

public class CINVAttachmentsAdapter
    extends RecyclerView.Adapter<CINVAttachmentsAdapter.ViewHolder> {

  private List<Attachment> attachments;
  /**
   * Null until setOnAttachmentClickedListener is called; taps are ignored while it is null.
   */
  private OnAttachmentClickedListener onAttachmentClickedListener;

  public CINVAttachmentsAdapter(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public void setOnAttachmentClickedListener(OnAttachmentClickedListener listener) {
    this.onAttachmentClickedListener = listener;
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
    // Every bind attaches a fresh click listener, which replaces the one left from the holder's
    // previous item. The null check runs at tap time, so a listener set after binding still
    // receives taps.
    holder.itemView.setOnClickListener(v -> {
      if (onAttachmentClickedListener != null) {
        // The position is read with getAdapterPosition() when the row is tapped, not captured from
        // position, so it stays correct if rows shift after binding. RecyclerView returns
        // NO_POSITION (-1) while the holder has no current adapter position.
        onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
      }
    });
  }

  @Override
  public int getItemCount() {
    return attachments.size();
  }

  public interface OnAttachmentClickedListener {
    void onAttachmentClicked(int position);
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
      ButterKnife.bind(this, itemView);
    }

  }

}
