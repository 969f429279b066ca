/*
 * Shows an invoice draft's discount lines in a RecyclerView, one row per DiscountDetail, with a
 * 1-based row number, the discount's description, its percentage and an amount formatted to the
 * currency's decimal places. The list, currency and applicable amount are held as given. The two
 * setters replace a value and rebind every row. Each row's overflow menu offers a delete item that
 * only reports the row's current position to the listener; the adapter never removes the item
 * itself, so the caller changes the list and notifies.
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
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.discount_detail.DiscountDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

/**
 * Rows show discount lines for the draft invoice. Each amount is worked out at bind time from the
 * shared discountApplicableAmount rather than stored on the line.
 */
public class DiscountDetailsAdapter extends RecyclerView.Adapter<DiscountDetailsAdapter.ViewHolder> {

    /**
     * Used only to build the row's PopupMenu; layout inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so the caller's changes show once
     * a notify method is called.
     */
    private List<DiscountDetail> discountDetails;
    private Currency currency;
    /**
     * Must be non-null before any row is bound, because onBindViewHolder unboxes it in the amount
     * arithmetic.
     */
    private Double discountApplicableAmount;
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public DiscountDetailsAdapter(Context context, List<DiscountDetail> discountDetails,
                                  final Currency currency, final Double discountApplicableAmount) {
        this.context = context;
        this.discountDetails = discountDetails;
        this.currency = currency;
        this.discountApplicableAmount = discountApplicableAmount;
    }

    /**
     * Every row's amount formatting depends on the currency, so all rows are rebound.
     */
    public void setCurrency(final Currency currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

    /**
     * Every row's amount is derived from this value, so the whole list is rebound.
     */
    public void setDiscountApplicableAmount(final Double discountApplicableAmount) {
        this.discountApplicableAmount = discountApplicableAmount;
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tax_detail_item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DiscountDetail discountDetail = discountDetails.get(position);
        // currency must be non-null at bind time; its decimal places set how the amount is
        // formatted.
        int decimalPlaces = currency.getDecimalPlaces();

        // Row numbers are 1-based, so position 0 shows "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(discountDetail.getDiscount().getDescription());
        holder.txtPercentage.setText(discountDetail.getDiscountPercentage() + "%");
        // Same rule as updateTotalValues: each discount is its percentage of the applicable amount.
        double discountDetailAmount = discountApplicableAmount * (discountDetail.getDiscountPercentage() / 100.0);
        // Example: an applicable amount of 2000 at 5 percent gives 2000 * 0.05 = 100, then
        // formatted to the currency's decimal places.
        holder.txtAmount.setText(
                DisplayUtils.getFormattedPriceString(discountDetailAmount, decimalPlaces));

        // A new click listener is set on every bind, replacing the one left from the item this
        // holder showed before.
        holder.txtOverflowMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, holder.txtOverflowMenu);
            popup.inflate(R.menu.menu_tax_detail_delete);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_delete_tax_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteDiscountDetailClickedListener(holder.getAdapterPosition());
                        // Returning true marks the delete item as handled; any other menu id
                        // returns false and is not consumed.
                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return discountDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView, so they are set before
            // onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPopUpMenuItemsClickedListener {
        /**
         * Receives the adapter position read at click time, not the position the row was bound
         * with.
         */
        void onDeleteDiscountDetailClickedListener(final int position);
    }
}
