/*
 * Feeds a RecyclerView with supplier invoice item lines from a list the caller passes in. The
 * adapter stores that list itself and reads it on every bind and count. Each row shows a 1-based
 * row number, code with description, remark, unit, quantity times amount, discount and net amount.
 * Money is formatted to the current currency's decimal places. The overflow text opens an
 * edit/delete popup whose choice goes to an optional listener as the row's current adapter
 * position. Changing the list in response is left to the listener's owner, and setCurrency rebinds
 * every row.
 */
package com.garnolor.spurerp.documents.supplier_invoice.new_bsi;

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
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ItemDetailsAdapter extends RecyclerView.Adapter<ItemDetailsAdapter.ViewHolder> {

    /**
     * Used only as the context for the per-row popup menus.
     */
    private Context context;
    /**
     * Held by reference as passed in, so the owner must call a notify method after adding, editing
     * or removing entries.
     */
    private List<ItemDetail> itemDetails;
    /**
     * Read on every bind for its decimal places, so it must be non-null before any row is shown.
     */
    private Currency currency;
    /**
     * Optional; while null, menu picks are still consumed but nothing is reported.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    /**
     * Positions come from getAdapterPosition at click time and can be RecyclerView.NO_POSITION
     * (-1) if the row is mid-removal.
     */
    public interface OnPopUpMenuItemsClickedListener {
        void onEditItemDetailClickedListener(int position);
        void onDeleteItemDetailClickedListener(int position);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        // Rebinds every row so discount and net amounts are reformatted with the new decimal
        // places.
        notifyDataSetChanged();
    }

    public ItemDetailsAdapter(Context context, List<ItemDetail> itemDetails, Currency currency) {
        this.context = context;
        this.itemDetails = itemDetails;
        this.currency = currency;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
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
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_item_detail_item_draft, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemDetail itemDetail = itemDetails.get(position);
        // Row numbers are 1-based: position 0 shows "#1", position 4 shows "#5".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());
        holder.txtDescription.setText(itemDetail.getRemark());
        holder.txtUOM.setText(itemDetail.getUnitShortCode());
        // Quantity and amount use their default string form, not the currency formatting used for
        // the totals below.
        holder.txtQtyUnit.setText(itemDetail.getQty() + " X " + itemDetail.getAmount());
        // "##0.00" always prints two decimals and at least one integer digit: 12.5 gives "12.50",
        // 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String strDiscountPercentage = decimalFormat.format(itemDetail.getDiscountPercentage()) + "%";
        // A 10 percent discount prints as "(10.00%) " followed by the discount amount formatted to
        // the currency's decimal places.
        holder.txtDiscount.setText("(" + strDiscountPercentage + ") " + DisplayUtils.getFormattedPriceString(itemDetail.getDiscountAmount(), currency.getDecimalPlaces()));
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(itemDetail.getNetAmount(), currency.getDecimalPlaces()));

        // The click handler is reassigned on every bind and captures the holder, not the bound
        // position, so a recycled row never reports an old row.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_item_detail_edit_delete);
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_edit_item_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onEditItemDetailClickedListener(holder.getAdapterPosition());
                        return true;
                    case R.id.action_delete_item_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteItemDetailClickedListener(holder.getAdapterPosition());
                        return true;
                }
                // Returning false leaves unknown menu ids unhandled.
                return false;
            });
            popupMenu.show();
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so it reflects the owner's changes once notified.
        return itemDetails.size();
    }

}
