/*
 * Shows the tax lines of a supplier invoice in a RecyclerView from a list the caller passes in and
 * keeps. Each row shows a 1-based number and the tax type's description, short code and
 * percentage. It also shows an amount: the adapter-wide taxable base times the line's own
 * percentage, formatted to the currency's decimal places. The base and currency come from the
 * constructor and can be replaced through setters, each of which rebinds all rows. The overflow
 * menu offers only delete, reported to an optional listener as the row's current adapter position.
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
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.tax_detail.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class TaxDetailsAdapter extends RecyclerView.Adapter<TaxDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in; the owner must notify after changing it.
     */
    private List<TaxDetail> taxDetails;
    private Currency currency;
    /**
     * Boxed Double that is unboxed on every bind, so it must be non-null once any row is shown or
     * binding throws NullPointerException.
     */
    private Double taxApplicableAmount;
    /**
     * Optional; while null, a delete pick is consumed but not reported.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    public interface OnPopUpMenuItemsClickedListener {
        void onDeleteTaxDetailClickedListener(int position);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

    public void setTaxApplicableAmount(Double taxApplicableAmount) {
        this.taxApplicableAmount = taxApplicableAmount;
        // Every row's amount is computed from this base, so all rows are rebound.
        notifyDataSetChanged();
    }

    public TaxDetailsAdapter(Context context, List<TaxDetail> taxDetails, Currency currency, Double taxApplicableAmount) {
        this.context = context;
        this.taxDetails = taxDetails;
        this.currency = currency;
        this.taxApplicableAmount = taxApplicableAmount;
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tax_detail_item_draft, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaxDetail taxDetail = taxDetails.get(position);
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(taxDetail.getTaxType().getTaxDescription());
        holder.txtCode.setText(taxDetail.getTaxType().getTaxShortCode());
        // The displayed percentage comes from the tax type, while the amount below uses the line's
        // own getPercentage().
        holder.txtPercentage.setText(taxDetail.getTaxType().getTaxPercentage() + "%");
        // Dividing by 100.0 keeps the arithmetic in floating point: a base of 1000 and a
        // percentage of 15 give 1000 * 0.15 = 150.
        double taxAmount = taxApplicableAmount * (taxDetail.getPercentage() / 100.0);
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(taxAmount, currency.getDecimalPlaces()));

        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);
            // This menu has a single delete entry; there is no edit action for tax lines.
            popupMenu.inflate(R.menu.menu_tax_detail_delete);
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_delete_tax_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteTaxDetailClickedListener(holder.getAdapterPosition());
                        return true;
                }
                // Any other menu id is left unhandled.
                return false;
            });
            popupMenu.show();
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, current once the owner has notified.
        return taxDetails.size();
    }

}
