/*
 * Lists item lines, one row per ItemDetail. Each row shows a row number, the item code with its
 * description, the description alone, the unit of measure, quantity times unit amount, and the
 * total. The caller's list and one optional Currency are kept. Each bind reads the entry at the
 * row position and rewrites every text field.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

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
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.Currency;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class RVItemDetailsAdapter extends RecyclerView.Adapter<RVItemDetailsAdapter.ViewHolder> {

    private List<ItemDetail> details;
    private Currency currency;

    /**
     * The currency is shared by every row. Without one, the total is shown as the raw number.
     */
    public RVItemDetailsAdapter(List<ItemDetail> details, Currency currency) {
        this.details = details;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_payment_voucher_item_detail_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDetail itemDetail = details.get(position);
        // Row numbers count from one and follow list position, so the first entry shows "#1" and
        // the fourth shows "#4". They follow the new order once rows are rebound.
        holder.txtRowNo.setText("#"+(position + 1));
        // The code line joins the system code and the description with " - "; for example, A100
        // and Bolt give "A100 - Bolt".
        holder.txtCode.setText(itemDetail.getItemSystemCode() + " - " + itemDetail.getItemDescription());
        holder.txtDescription.setText(itemDetail.getItemDescription());
        holder.txtUOM.setText(itemDetail.getUnitOfMeasure());
        // This line is built by string concatenation, so each value appears in its own string
        // form, joined as quantity, " X ", unit amount.
        holder.txtQtyUnit.setText(itemDetail.getRequestedQty() + " X " + itemDetail.getUnitAmount());
        // The decimals come from the one shared currency, so every row's total uses the same
        // precision.
        holder.txtAmount.setText(currency != null ? DisplayUtils.getFormattedPriceString(itemDetail.getTotalAmount(),currency.getDecimals()) : String.valueOf(itemDetail.getTotalAmount()));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
