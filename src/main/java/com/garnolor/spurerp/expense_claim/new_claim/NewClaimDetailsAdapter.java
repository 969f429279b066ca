/*
 * Shows expense claim detail lines in a RecyclerView, one draft row per detail, and turns each
 * row's overflow menu into edit or delete callbacks. The adapter keeps the caller's list reference
 * rather than a copy, so its size and order follow that list, and the caller must notify the
 * adapter after changing it. The listener receives only an adapter position, so the caller looks
 * up the detail in its own list.
 */
package com.garnolor.spurerp.expense_claim.new_claim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

class NewClaimDetailsAdapter extends RecyclerView.Adapter<NewClaimDetailsAdapter.ViewHolder> {

    public interface OnPopUpMenuItemsClickedListener {
        void onEditClaimDetailClickedListener(int position);

        void onDeleteClaimDetailClickedListener(int position);
    }

    private Context context;
    private List<ExpenseClaimDetail> expenseClaimDetails;
    /**
     * Optional; when it is null, edit and delete picks are still consumed but reported to no one.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public NewClaimDetailsAdapter(Context context, List<ExpenseClaimDetail> expenseClaimDetails) {
        this.context = context;
        this.expenseClaimDetails = expenseClaimDetails;
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_expense_claim_detail_item_draft, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ExpenseClaimDetail claimDetail = expenseClaimDetails.get(position);

        holder.txtDescription.setText(claimDetail.getDescription());

        // The amount is held as a string and parsed to a double before it is formatted with the
        // currency's code and decimal places; text that is not a number throws
        // NumberFormatException here.
        holder.txtAmount.setText(
                DisplayUtils.getFormattedPriceString(
                        Double.parseDouble(claimDetail.getAmount()),
                        claimDetail.getCurrency().getCurrencyCode(),
                        claimDetail.getCurrency().getDecimalPlaces()
                ));

        holder.txtSegment.setText(claimDetail.getSegment().toString());

        holder.txtCategory.setText(claimDetail.getClaimCategory().getCatDes());

        holder.txtDocRef.setText("Ref : " + claimDetail.getReference());

        // The divider separates rows, so it is hidden under the last row only: with three items,
        // positions 0 and 1 show it and position 2 does not.
        holder.divider5.setVisibility(
                holder.getAdapterPosition() == getItemCount() - 1 ?
                        View.GONE :
                        View.VISIBLE
        );

        // A fresh listener replaces the old one on every bind, so a recycled row never reports for
        // the item it showed before.
        holder.txtOverflowMenu.setOnClickListener(v -> {

            PopupMenu popup = new PopupMenu(context, holder.txtOverflowMenu);
            //inflating menu from xml resource
            popup.inflate(R.menu.menu_claim_detail_edit_delete);
            //adding click listener
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_edit_claim_detail:
                        // The position is read when the menu item is picked, not captured at bind
                        // time, so it still points at the right detail if rows moved after this
                        // bind.
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onEditClaimDetailClickedListener(holder.getAdapterPosition());
                        return true;

                    case R.id.action_delete_claim_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteClaimDetailClickedListener(holder.getAdapterPosition());
                        return true;


                    // Any other menu id returns false, leaving the click unhandled.
                    default:
                        return false;
                }
            });
            //displaying the popup
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return expenseClaimDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        @BindView(R.id.txtDocRef)
        TextView txtDocRef;

        @BindView(R.id.txtAmount)
        TextView txtAmount;

        @BindView(R.id.txtSegment)
        TextView txtSegment;

        @BindView(R.id.txtCategory)
        TextView txtCategory;

        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;

        @BindView(R.id.divider5)
        View divider5;

        /**
         * Binding here fills every annotated field once per inflated row, so onBindViewHolder can
         * use them on each rebind without new lookups.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
