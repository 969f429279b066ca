/*
 * Lists the item lines of a payment voucher, one row per ItemDetail. Each row shows a running
 * number, the code with its description, the narration, the unit of measure, quantity against unit
 * amount, and the line total. The list and the optional Currency come from the constructor and are
 * used as passed. onCreateViewHolder inflates a row whose ViewHolder binds its views, and
 * onBindViewHolder fills them.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.Currency;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class PVItemDetailsAdapter extends RecyclerView.Adapter<PVItemDetailsAdapter.ViewHolder> {

    private List<ItemDetail> details;
    /**
     * May be null; totals then show in their raw string form instead of being formatted.
     */
    private Currency currency;

    public PVItemDetailsAdapter(List<ItemDetail> details, Currency currency) {
        this.details = details;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_payment_voucher_item_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDetail itemDetail = details.get(position);
        // Row numbers come from the adapter position and start at 1, so position 0 shows "#1".
        // They renumber when the list changes and rows are rebound.
        holder.txtRowNo.setText("#"+(position+1));
        // Code and description are joined into one line with " - " between them.
        holder.txtCode.setText(itemDetail.getItemSystemCode() + " - "+itemDetail.getItemDescription());
        holder.txtDescription.setText(itemDetail.getNarration());
        holder.txtUOM.setText(itemDetail.getUnitOfMeasure());
        // Shows quantity, " X " and unit amount, each in its default string form. The product is
        // not computed here; the line total comes from getTotalAmount.
        holder.txtQtyUnit.setText(itemDetail.getRequestedQty()+" X "+itemDetail.getUnitAmount());
        // Same rule as the merged-document list: with a currency the total must be non-null and is
        // formatted to its decimal places, otherwise String.valueOf shows it unchanged.
        holder.txtAmount.setText(currency != null ? DisplayUtils.getFormattedPriceString(itemDetail.getTotalAmount().doubleValue(),currency.getDecimalPlaces().intValue()) : String.valueOf(itemDetail.getTotalAmount()));

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView when the holder is created; the
     * guideline and divider are bound but not changed in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtDescription)
        TextView txtDescription;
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
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
