/*
 * Shows a mixed list of section headers and approval rows in a RecyclerView. The caller supplies a
 * flat list of ApprovalListItem whose isHeader flag decides the layout returned by
 * getItemViewType, which in turn decides the holder built in onCreateViewHolder; onBindViewHolder
 * then casts item and holder to match. Approval rows draw a footer background on the last row of
 * each group and pass taps and the two button presses to one optional listener.
 */
package com.garnolor.spurerp.home.approvals;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approvals_list.Datum;
import com.garnolor.spurerp.models.ui.approvals.ApprovalListItem;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first setApprovalsList call.
     */
    private List<ApprovalListItem> approvalsList = new ArrayList<>();
    private OnApprovalListItemClickedListener onApprovalListItemClickedListener;

    public ApprovalsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; later edits to that
     * list appear only after another notify.
     */
    public void setApprovalsList(List<ApprovalListItem> approvalsList) {
        this.approvalsList = approvalsList;
        notifyDataSetChanged();
    }

    public void setOnApprovalListItemClickedListener(OnApprovalListItemClickedListener onApprovalListItemClickedListener) {
        this.onApprovalListItemClickedListener = onApprovalListItemClickedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout id itself (see getItemViewType), so it can be passed
        // straight to inflate; any value other than the header layout yields an approval row.
        if (viewType == R.layout.layout_approval_list_item_header) {
            return new HeaderItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_list_item_header, parent, false));
        } else {
            return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header items carry their title as a String and other items a Datum in getObject; the
        // casts rely on getItemViewType having picked a matching holder for the same position.
        ApprovalListItem approvalListItem = approvalsList.get(position);
        if (approvalListItem.isHeader()) {
            HeaderItemViewHolder headerItemViewHolder = (HeaderItemViewHolder) holder;
            String headerString = (String) approvalListItem.getObject();
            headerItemViewHolder.txtApprovalListHeader.setText(headerString);
        } else {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
            Datum approval = (Datum) approvalListItem.getObject();

            listItemViewHolder.txtDocumentCode.setText(approval.getDocumentCode());

            // The letter icon is filled with the approval's color code as parsed by
            // Color.parseColor (a string such as "#3F51B5") and shows the document id as its
            // letter.
            listItemViewHolder.mliDocId.setShapeColor(Color.parseColor(approval.getColorCode()));
            listItemViewHolder.mliDocId.setLetterTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
            listItemViewHolder.mliDocId.setLetter(approval.getDocumentID());

            listItemViewHolder.txtDate.setText(approval.getFormattedDate());
            listItemViewHolder.txtLevel.setText("Level " + approval.getLevel());

            // A null or whitespace-only narration shows the placeholder in the lighter grey, while
            // real text uses the darker one. Both branches set the color because a reused holder
            // keeps the last one.
            if (approval.getNarration() == null || approval.getNarration().trim().length() == 0) {
                listItemViewHolder.txtNarration.setText("No Narration");
                listItemViewHolder.txtNarration.setTextColor(ContextCompat.getColor(context, R.color.m_grey_900_a25));
            } else {
                listItemViewHolder.txtNarration.setText(approval.getNarration());
                listItemViewHolder.txtNarration.setTextColor(ContextCompat.getColor(context, R.color.m_grey_900_a75));
            }

            // Without a currency the amount is hidden entirely; the other branch must set VISIBLE
            // again since a reused holder may still be GONE.
            if (approval.getCurrency() != null) {
                listItemViewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(approval.getAmount(), approval.getCurrency().getCode(), approval.getCurrency().getDecimalPlaces()));
                listItemViewHolder.txtAmount.setVisibility(View.VISIBLE);
            } else {
                listItemViewHolder.txtAmount.setVisibility(View.GONE);
            }

            listItemViewHolder.txtPartyName.setText(approval.getConfirmedBy());

            // Listeners are set on every bind and capture this row's approval, so a reused holder
            // never reports the item it showed before. The null check lets the adapter run with no
            // listener set.
            listItemViewHolder.itemView.setOnClickListener(v -> {
                if (onApprovalListItemClickedListener != null) {
                    onApprovalListItemClickedListener.onApprovalListItemClicked(approval);
                }
            });

            // Approve reports true and refer-back reports false through the same callback.
            listItemViewHolder.btnApprove.setOnClickListener(v -> {
                if (onApprovalListItemClickedListener != null) {
                    onApprovalListItemClickedListener.onApprovalButtonsClicked(approval, true);
                }
            });
            listItemViewHolder.btnReferBack.setOnClickListener(v -> {
                if (onApprovalListItemClickedListener != null) {
                    onApprovalListItemClickedListener.onApprovalButtonsClicked(approval, false);
                }
            });

            // List end logic
            if (position == getItemCount() - 1 || approvalsList.get(position + 1).isHeader()) {
                // A row ends its group when it is the final item or the next item is a header. For
                // example, in [H, A, B, H, C], B and C get the footer drawable and no divider,
                // while A stays white with a divider. The position test comes first so position +
                // 1 is never read past the end.
                listItemViewHolder.clBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.drawable_background_approval_list_footer));
                listItemViewHolder.viewDivider.setVisibility(View.GONE);
            } else {
                listItemViewHolder.clBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                listItemViewHolder.viewDivider.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return approvalsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types, so the two types stay distinct and
        // onCreateViewHolder can inflate without a separate mapping.
        if (approvalsList.get(position).isHeader()) {
            return R.layout.layout_approval_list_item_header;
        } else {
            return R.layout.layout_approval_list_item;
        }

    }

    /**
     * Holder for a section title row; ButterKnife fills its field from the row view on
     * construction.
     */
    public class HeaderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtApprovalListHeader)
        TextView txtApprovalListHeader;

        public HeaderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clBackground)
        ConstraintLayout clBackground;
        @BindView(R.id.mliDocId)
        MaterialLetterIcon mliDocId;
        @BindView(R.id.txtDocumentCode)
        TextView txtDocumentCode;
        @BindView(R.id.txtPartyName)
        TextView txtPartyName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtNarration)
        TextView txtNarration;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.viewDivider)
        View viewDivider;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.clButtons)
        ConstraintLayout clButtons;
        @BindView(R.id.btnReferBack)
        MaterialButton btnReferBack;
        @BindView(R.id.btnApprove)
        MaterialButton btnApprove;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row taps and for the approve or refer-back buttons. Both receive the row's
     * Datum, and approve is true only for the approve button.
     */
    public interface OnApprovalListItemClickedListener {

        void onApprovalListItemClicked(Datum approval);

        void onApprovalButtonsClicked(Datum approval, boolean approve);

    }

}
