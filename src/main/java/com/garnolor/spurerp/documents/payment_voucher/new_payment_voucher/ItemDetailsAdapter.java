/*
 * Shows each ItemDetail of a payment voucher as one row, with the net amount formatted by the
 * current currency's decimal places. onCreateViewHolder inflates the row layout, and the
 * ViewHolder constructor binds its views through ButterKnife. onBindViewHolder fills the texts and
 * attaches an overflow popup. The popup's edit and delete choices pass the row's current position
 * to the listener set through setOnPopUpMenuItemsClickedListener. setCurrency swaps the shared
 * currency and redraws all rows.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

/**
 * Shows a payment voucher's item details. It keeps the caller's list, not a copy, so the caller
 * must notify the adapter after changing that list.
 */
public class ItemDetailsAdapter extends RecyclerView.Adapter<ItemDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ItemDetail> itemDetails;
    /**
     * Must be non-null before any row binds, because onBindViewHolder reads its decimal places
     * without a check.
     */
    private Currency currency;

    public ItemDetailsAdapter(Context context, List<ItemDetail> itemDetails, Currency currency) {
        this.context = context;
        this.itemDetails = itemDetails;
        this.currency = currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        // Rebinds every row so that each amount is reformatted with the new decimal places.
        notifyDataSetChanged();
    }

    /**
     * Optional; while it is null, edit and delete taps are still consumed but do nothing.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public interface OnPopUpMenuItemsClickedListener {
        void onEditItemDetailClickedListener(int position);
        void onDeleteItemDetailClickedListener(int position);
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_payment_voucher_item_detail_item_draft,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemDetail itemDetail = itemDetails.get(position);
        // Row numbers are 1-based, so position 0 shows "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());
        holder.txtDescription.setText(itemDetail.getRemark());
        holder.txtUOM.setText(itemDetail.getUnitShortCode());
        // Quantity and amount are joined as their plain string forms, unlike the net amount, which
        // is formatted below.
        holder.txtQtyUnit.setText(itemDetail.getQty() + " X " + itemDetail.getAmount());
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(
                itemDetail.getNetAmount(),
                currency.getDecimalPlaces()
        ));
        // Each bind replaces the click listener, so a recycled row never keeps the previous item's
        // handler. A fresh popup is built on every tap.
        holder.txtOverflowMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, holder.txtOverflowMenu);
            popup.inflate(R.menu.menu_item_detail_edit_delete);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_edit_item_detail:
                        if (onPopUpMenuItemsClickedListener != null) {
                            // The position is read at tap time rather than captured at bind time,
                            // so it follows later inserts and removals; it is
                            // RecyclerView.NO_POSITION if the row is being removed.
                            onPopUpMenuItemsClickedListener.onEditItemDetailClickedListener(holder.getAdapterPosition());
                        }
                        return true;
                    case R.id.action_delete_item_detail:
                        if (onPopUpMenuItemsClickedListener != null) {
                            onPopUpMenuItemsClickedListener.onDeleteItemDetailClickedListener(holder.getAdapterPosition());
                        }
                        return true;
                    default:
                        // Ids outside this menu are reported as not handled.
                        return false;
                }
            });
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return itemDetails.size();
    }

    /**
     * The fields are package-private so that the generated binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtUOM)
        TextView txtUOM;
        @BindView(R.id.txtQtyUnit)
        TextView txtQtyUnit;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;
        @BindView(R.id.txtDescription)
        TextView txtDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Throws here if the layout lacks any bound id. The returned Unbinder is discarded, so
            // these views are never unbound.
            ButterKnife.bind(this, itemView);
        }
    }
}
