/*
 * Lists the item lines of a document under approval, one row per ItemDetail. Each row shows the
 * row number, code, description, unit of measure, quantity times unit amount, discount, tax and
 * total. When a currency is present, amounts are formatted to its decimal places; when it is null,
 * the values are printed as plain Java strings. The discount percentage always shows two decimals,
 * whatever the currency. setCurrency replaces the currency and rebinds all rows.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.item_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.Currency;
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.common_document_approval.ItemDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalItemDetailsAdapter extends RecyclerView.Adapter<ApprovalItemDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ItemDetail> itemDetails;
    private Currency currency;

    public ApprovalItemDetailsAdapter(Context context, List<ItemDetail> itemDetails, Currency currency) {
        this.context = context;
        this.itemDetails = itemDetails;
        this.currency = currency;
    }

    /**
     * Swaps the currency and calls notifyDataSetChanged, so every row switches to the new
     * formatting, or to the unformatted branch if null is passed.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_approval_item_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemDetail itemDetail = itemDetails.get(position);
        // 1-based label: position 0 shows "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtCode.setText(itemDetail.getItemSystemCode());
        holder.txtDescription.setText(itemDetail.getItemDescription());
        holder.txtUOM.setText(itemDetail.getUnitOfMeasure());
        // Joins the two getter results as-is with " X ", without any currency formatting on either
        // value.
        holder.txtQtyUnit.setText(itemDetail.getRequestedQty() + " X " + itemDetail.getUnitAmount());
        double discountPer = itemDetail.getDiscountPercentage();
        // "##0.00" always gives two decimals and at least one integer digit, so 7.5 becomes "7.50"
        // and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        String per = df.format(discountPer) + "%";
        // The tax arrives as text. Null or empty text is treated as "0.0", so such rows show zero
        // tax; any other text goes to Double.parseDouble, which throws NumberFormatException if it
        // is not a number.
        double taxAmount = Double.parseDouble(itemDetail.getTaxAmount() != null && itemDetail.getTaxAmount().length() > 0 ? itemDetail.getTaxAmount() : "0.0");
        // With a currency, the discount, tax and total all use its decimal places. For example, a
        // 10 percent discount shows "Discount - (10.00%) " followed by the formatted discount
        // amount.
        if (currency != null) {
            holder.txtDiscount.setText("Discount - (" + per + ") " + DisplayUtils.getFormattedPriceString(itemDetail.getDiscountAmount(), currency.getDecimalPlaces().intValue()));
            holder.txtTax.setText("Tax - " + DisplayUtils.getFormattedPriceString(taxAmount, currency.getDecimalPlaces().intValue()));
            holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(itemDetail.getTotalAmount(), currency.getDecimalPlaces().intValue()));
        } else {
            holder.txtDiscount.setText("Discount - (" + per + ") " + itemDetail.getDiscountAmount());
            holder.txtTax.setText("Tax - " + taxAmount);
            holder.txtAmount.setText(String.valueOf(itemDetail.getTotalAmount()));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return itemDetails.size();
    }

    /**
     * An inner class whose package-private fields are assigned by
     * ApprovalItemDetailsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.divider5)
        View divider5;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields when the holder is created. The Unbinder is not kept, so the fields
            // remain set while the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
