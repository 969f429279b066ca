/*
 * Displays the tax lines of a customer invoice in a RecyclerView, one row per TaxDetail. Each
 * row's amount is computed at bind time from the shared taxApplicableAmount and the row's
 * percentage, then formatted with the currency's decimal places. Changing either value through its
 * setter therefore rebinds every row. A delete is requested from a per-row popup menu and passed
 * by position to an optional listener. The adapter itself never removes entries from the list.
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
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.tax_detail.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class TaxDetailsAdapter extends RecyclerView.Adapter<TaxDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the same list object the caller passed in. getItemCount reads its size live, so any
     * code that changes the list must also notify the adapter.
     */
    private List<TaxDetail> taxDetails;
    private Currency currency;
    /**
     * The base amount that each row's percentage is applied to.
     */
    private Double taxApplicableAmount;
    private TaxDetailsAdapter.OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public TaxDetailsAdapter(Context context, List<TaxDetail> taxDetails,
                             final Currency currency, final Double taxApplicableAmount) {
        this.context = context;
        this.taxDetails = taxDetails;
        this.currency = currency;
        this.taxApplicableAmount = taxApplicableAmount;
    }

    public void setCurrency(final Currency currency) {
        this.currency = currency;
        // The formatting of every row depends on the currency, so all rows are rebound at once.
        notifyDataSetChanged();
    }

    public void setTaxApplicableAmount(final Double taxApplicableAmount) {
        this.taxApplicableAmount = taxApplicableAmount;
        // Every row amount is derived from this base, so a change here also rebinds all rows.
        notifyDataSetChanged();
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public TaxDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaxDetailsAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tax_detail_item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(final TaxDetailsAdapter.ViewHolder holder, int position) {
        TaxDetail taxDetail = taxDetails.get(position);
        int decimalPlaces = currency.getDecimalPlaces();

        // Row numbers start at 1: position 0 shows "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(taxDetail.getTaxType().getTaxDescription());
        holder.txtCode.setText(taxDetail.getTaxType().getTaxShortCode());
        holder.txtPercentage.setText(taxDetail.getTaxType().getTaxPercentage() + "%");
        // The amount uses the detail's own getPercentage, not the tax type's percentage shown
        // above it. Dividing by 100.0 keeps the math in floating point. For example, a base of
        // 1000.0 and a percentage of 15 give 1000.0 * 0.15 = 150.0, which is then formatted to the
        // currency's decimal places.
        double taxDetailAmount = taxApplicableAmount * (taxDetail.getPercentage() / 100.0);
        holder.txtAmount.setText(
                DisplayUtils.getFormattedPriceString(taxDetailAmount, decimalPlaces));

        // A new click listener is set on each bind, so a recycled holder drops its previous one. A
        // fresh PopupMenu is built on each click.
        holder.txtOverflowMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, holder.txtOverflowMenu);
            popup.inflate(R.menu.menu_tax_detail_delete);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_delete_tax_detail:
                        // The position is read when the menu item is clicked, not captured at bind
                        // time, so the listener gets the row's current index even if rows moved
                        // since binding. With no listener set, the delete does nothing.
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteTaxDetailClickedListener(holder.getAdapterPosition());
                        // The delete id returns true to consume the click. Any other id returns
                        // false.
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
        return taxDetails.size();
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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPopUpMenuItemsClickedListener {
        void onDeleteTaxDetailClickedListener(final int position);
    }
}
