/*
 * Shows the tax details of a payment voucher in a RecyclerView, one row per TaxDetail with row
 * number, tax type description, code, percentage and a computed amount. Each row's amount depends
 * on the shared taxApplicableAmount and on the currency's decimal places, so both setters rebind
 * all rows when either changes. Each row's overflow view opens a popup menu whose delete action
 * reports the row's current adapter position to the registered listener. The adapter itself never
 * changes the list.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency;
import com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class TaxDetailsAdapter extends RecyclerView.Adapter<TaxDetailsAdapter.ViewHolder> {

    /**
     * Used to build the row popup menus.
     */
    private Context context;
    private List<TaxDetail> taxDetails;
    private com.garnolor.spurerp.models.api.documents.commons.header_dropdowns.Currency currency;
    private Double taxApplicableAmount;

    /**
     * Keeps the caller's list object, so removals made by the caller show up after a notify call.
     * currency and taxApplicableAmount must be non-null by the time rows bind, since binding
     * unboxes the amount and reads the currency's decimal places.
     */
    public TaxDetailsAdapter(Context context,
                             List<TaxDetail> taxDetails,
                             Currency currency,
                             Double taxApplicableAmount) {
        this.context = context;
        this.taxDetails = taxDetails;
        this.currency = currency;
        this.taxApplicableAmount = taxApplicableAmount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tax_detail_item_draft, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Sets the currency
     * @param currency
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
        // Rebinds every row because each amount is formatted with the currency's decimal places.
        notifyDataSetChanged();
    }

    /**
     * Sets the taxable amount
     * @param taxApplicableAmount
     */
    public void setTaxApplicableAmount(Double taxApplicableAmount) {
        this.taxApplicableAmount = taxApplicableAmount;
        // Every row's amount depends on this value, so a full rebind is needed rather than a
        // per-item change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaxDetail taxDetail = taxDetails.get(position);

        // Numbering is one-based: position 0 shows as #1.
        holder.txtRowNo.setText("#" + (position + 1));
        // Description, code and shown percentage all come from the detail's tax type, so
        // getTaxType must not return null.
        holder.txtDescription.setText(taxDetail.getTaxType().getTaxDescription());
        holder.txtCode.setText(taxDetail.getTaxType().getTaxShortCode());
        holder.txtPercentage.setText(taxDetail.getTaxType().getTaxPercentage() + "%");

        //calculate tax amount
        double taxAmount = taxApplicableAmount * (taxDetail.getPercentage() / 100.0);
        // Uses the detail's own percentage. Example: taxApplicableAmount 200.0 and a percentage of
        // 15 give 200.0 × 0.15 = 30.0, which DisplayUtils then formats to the currency's number of
        // decimal places.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(taxAmount, currency.getDecimalPlaces().intValue()));

        // A new click listener is set on every bind, replacing the one from the holder's previous
        // row, so a recycled holder does not act for its old item.
        holder.txtOverflowMenu.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_tax_detail_delete);

            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_delete_tax_detail:
                        // With no listener registered, the delete choice is still consumed but
                        // nothing else happens.
                        if(onPopUpMenuItemsClickedListener != null) {
                            // Reads the position at click time rather than the bind-time position,
                            // so the index stays right after earlier rows have been removed or
                            // moved.
                            onPopUpMenuItemsClickedListener.onDeleteTaxDetailClickedListener(holder.getAdapterPosition());
                        }
                        // Returning true marks the delete click as handled; any other menu item
                        // falls through and returns false.
                        return true;
                    default:
                        return false;
                }
            });

            popupMenu.show();
        });
    }

    /**
     * Optional; the delete handler checks it for null before calling it.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public int getItemCount() {
        // One row per TaxDetail in the held list.
        return taxDetails.size();
    }

    /*
    inner view holder class
     */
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewHolder binding class before the
            // adapter touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPopUpMenuItemsClickedListener {
        void onDeleteTaxDetailClickedListener(int itemPosition);
    }
}
