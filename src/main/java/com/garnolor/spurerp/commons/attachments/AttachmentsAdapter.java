/*
 * Holds an in-memory list of Attachment objects, renders each one as a row, and reports clicks as
 * adapter positions to listeners set by the caller. Rows are added and removed only through
 * addAttachment and deleteAttachment, which pair each list change with the matching notify call.
 * Each row's overflow button builds a popup at tap time, offering an edit action only when editing
 * is allowed and the attachment's id is -1. getAttachments returns the backing list itself, so
 * callers see later adds and removes.
 */
package com.garnolor.spurerp.commons.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.attachment_draft.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {
    /**
     * Starts empty; changes made through the list returned by getAttachments bypass the notify
     * calls, so the RecyclerView is not told about them.
     */
    private List<Attachment> attachments;
    /**
     * Context used to build the overflow popup menus.
     */
    private Context context;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;
    private OnAttachmentClickedListener onAttachmentClickedListener;
    /**
     * Defaults to true and is read when the overflow is tapped, so a change affects the next popup
     * without rebinding rows.
     */
    private boolean allowDescriptionEdit = true;

    public AttachmentsAdapter(Context context) {
        attachments = new ArrayList<>();
        this.context = context;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
        // The new item is last; for example, a list of 2 grows to 3 and position 2 is reported as
        // inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setAllowDescriptionEdit(boolean allowDescriptionEdit) {
        this.allowDescriptionEdit = allowDescriptionEdit;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    public void setOnAttachmentClickedListener(OnAttachmentClickedListener onAttachmentClickedListener) {
        this.onAttachmentClickedListener = onAttachmentClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the popup uses the context passed to the
        // constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachement_item_vertical_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.txtAttachmentName.setText(attachment.getName());
        // Same rule as the dialog: the description must be non-null, and a blank one shows "No
        // description".
        if (attachment.getDescription().trim().length() == 0) {
            holder.txtAttachmentDescription.setText("No description");
        } else {
            holder.txtAttachmentDescription.setText(attachment.getDescription());
        }
        // The listener is replaced on every bind, so the popup always reflects the attachment
        // currently shown in this row.
        holder.txtOverFlowMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, holder.txtOverFlowMenu);
            // For example, id -1 with editing allowed gets the edit-and-delete menu; id 42, or any
            // row while editing is off, gets the delete-only menu.
            popup.inflate(allowDescriptionEdit && attachment.getId() == -1 ?
                    R.menu.menu_attachment_edit_delete : R.menu.menu_attachment_delete);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_edit_description:
                        // Uses getAdapterPosition at click time rather than the position from bind
                        // time, so inserts and removals since then are accounted for; it can be
                        // RecyclerView.NO_POSITION if the row has just been removed.
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onEditDescriptionClickedListener(holder.getAdapterPosition());
                        return true;
                    case R.id.action_delete_attachment:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteAttachmentClickedListener(holder.getAdapterPosition());
                        return true;
                    default:
                        // Returning false leaves any other menu item unhandled.
                        return false;
                }
            });
            // Showing the popup menu
            popup.show();
        });
        // A tap anywhere on the row reports the row's current position, like the menu actions do.
        holder.itemView.setOnClickListener(v -> {
            if (onAttachmentClickedListener != null)
                onAttachmentClickedListener.onAttachmentClicked(holder.getAdapterPosition());
        });
    }

    /**
     * adapterPosition must be in 0 to size-1, or List.remove throws; the rows after it shift down
     * by one.
     */
    public void deleteAttachment(int adapterPosition) {
        attachments.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Receives positions from the popup menu, not Attachment objects; the caller looks the item up
     * in getAttachments().
     */
    public interface OnPopUpMenuItemsClickedListener {
        void onEditDescriptionClickedListener(int adapterPosition);

        void onDeleteAttachmentClickedListener(int adapterPosition);
    }

    public interface OnAttachmentClickedListener {
        void onAttachmentClicked(int adapterPosition);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter; its views are
     * bound in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAttachmentType)
        ImageView imgAttachmentType;

        @BindView(R.id.txtAttachmentName)
        TextView txtAttachmentName;

        @BindView(R.id.txtAttachmentDescription)
        TextView txtAttachmentDescription;

        @BindView(R.id.txtOverFlowMenu)
        TextView txtOverFlowMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
