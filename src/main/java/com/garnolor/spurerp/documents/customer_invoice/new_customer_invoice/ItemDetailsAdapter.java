/*
 * Shows the item detail rows of a customer invoice draft in a RecyclerView. Each row shows item
 * code and description, remark, unit, quantity times unit amount, discount and tax as a percentage
 * plus an amount, and net amount, with money formatted to the current currency's decimal places.
 * The adapter reads the caller's list by reference, and setCurrency re-binds every row. A per-row
 * popup menu sends edit or delete with the row's current adapter position to the listener set
 * through setOnPopUpMenuItemsClickedListener.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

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
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.item_detail.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ItemDetailsAdapter extends RecyclerView.Adapter<ItemDetailsAdapter.ViewHolder>{

    private Context context;
    /**
     * Not copied; the caller edits this same list and must notify the adapter afterwards.
     */
    private List<ItemDetail> itemDetails;
    /**
     * Must be set before any bind, since the discount, net and tax amounts all read its decimal
     * places.
     */
    private Currency currency;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public ItemDetailsAdapter(Context context, List<ItemDetail> itemDetails, Currency currency) {
        this.context = context;
        this.itemDetails = itemDetails;
        this.currency = currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        // All rows are re-bound because every money value depends on the currency's precision.
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView can attach and recycle the row view
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_customer_invoice_item_detail_item_draft,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ItemDetail itemDetail = itemDetails.get(position);

        // Row numbers are 1-based: position 0 shows "#1".
        holder.txtRowNo.setText("#"+(position+1));
        holder.txtCode.setText(itemDetail.getItemSystemCode()+" - "+itemDetail.getItemDescription());
        holder.txtDescription.setText(itemDetail.getRemark());
        holder.txtUOM.setText(itemDetail.getUnitShortCode());
        // Quantity and unit amount are joined as plain string forms of their values, not through
        // DisplayUtils, so this text does not follow the currency's decimal places.
        holder.txtQtyUnit.setText(itemDetail.getQty()+" X "+itemDetail.getAmount());

        // The "##0.00" pattern always gives two decimals and at least one integer digit: 7.5
        // becomes "7.50" before "%" is appended.
        String discountPercentage = new DecimalFormat("##0.00").format(itemDetail.getDiscountPercentage());
        discountPercentage += "%";

        holder.txtDiscount.setText("("+discountPercentage+") "+DisplayUtils.getFormattedPriceString(itemDetail.getDiscountAmount(),currency.getDecimalPlaces()));
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(itemDetail.getNetAmount(),currency.getDecimalPlaces()));

        // Tax uses the same pattern; a tax percentage of 15 shows as "15.00%".
        String taxPercentage = new DecimalFormat("##0.00").format(itemDetail.getTaxPercentage());
        taxPercentage += "%";

        // The result reads "Tax - (15.00%) " followed by the tax amount formatted by DisplayUtils.
        holder.txtTax.setText("Tax - ("+taxPercentage+") "+DisplayUtils.getFormattedPriceString(itemDetail.getTaxAmount()
                ,currency.getDecimalPlaces()));

        // The listener is set again on every bind, so a recycled holder acts only for the row it
        // now shows.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context,holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_item_detail_edit_delete);

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()){
                    case R.id.action_edit_item_detail:{
                        if(onPopUpMenuItemsClickedListener != null){
                            // getAdapterPosition is read when the item is clicked, so the index
                            // follows later list changes; it is NO_POSITION (-1) if the row is
                            // being removed.
                            onPopUpMenuItemsClickedListener.onEditItemDetailClickedListener(holder.getAdapterPosition());
                        }
                        return  true;
                    }
                    case R.id.action_delete_item_detail:{
                        if(onPopUpMenuItemsClickedListener != null){
                            onPopUpMenuItemsClickedListener.onDeleteItemDetailClickedListener(holder.getAdapterPosition());
                        }
                        // Both menu actions count as handled even without a listener; any other id
                        // returns false.
                        return  true;
                    }
                    default:return false;
                }
            });
            popupMenu.show();
        });
    }

    @Override
    public int getItemCount() {
        return itemDetails.size();
    }

    /**
     * ButterKnife.bind fills these fields through ItemDetailsAdapter$ViewHolder_ViewBinding, so
     * every id here must be present in the row layout.
     */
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
        @BindView(R.id.txtTax)
        TextView txtTax;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Each callback receives the holder's adapter position read at the moment of the click.
     */
    public interface OnPopUpMenuItemsClickedListener{
        void onEditItemDetailClickedListener(int position);
        void onDeleteItemDetailClickedListener(int position);
    }
}
