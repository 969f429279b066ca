/*
 * Lists the lines of a supplier invoice, where each line is either a GL line or an item line, and
 * uses a different row layout and holder for each kind. The choice is made twice: by
 * getItemViewType when a row is created and by onBindViewHolder when it is filled. Both check
 * whether the line's type equals "GL", so they must keep using the same test or the cast in
 * onBindViewHolder fails. Amounts are passed to DisplayUtils together with each line's own number
 * of decimal places.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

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
import com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval.Detail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SupplierInvoiceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly on every call, so it must not be null, and changes need a notify call before
     * they appear.
     */
    private List<Detail> details;

    public SupplierInvoiceDetailsAdapter(List<Detail> details) {
        this.details = details;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The view type is the layout id itself, so comparing it with the GL layout picks the
        // holder class; any other value falls back to the item layout.
        if(viewType == R.layout.layout_supplier_invoice_gl_detail_item){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_gl_detail_item, parent, false);
            return new GLItemViewHolder(view);
        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_item_detail_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Detail detail = details.get(position);
        // getType must be non-null here; any value other than "GL" is treated as an item line.
        if(detail.getType().equals("GL")){
            GLItemViewHolder glItemViewHolder = (GLItemViewHolder) holder;
            // Row numbers start at one: position 0 shows "#1".
            glItemViewHolder.txtRowNo.setText("#" + (position + 1));
            glItemViewHolder.txtCode.setText(detail.getGLCode().getGLSecondaryCode() + " - " + detail.getGLCode().getGLDescription());
            glItemViewHolder.txtDescription.setText(detail.getDescription());
            glItemViewHolder.txtSegment.setText(detail.getSegmentCode() == null ? "N/A" : detail.getSegmentCode());
            // The transaction column adds the discount back onto the amount: a transaction amount
            // of 90 with a discount of 10 displays 100, while txtAmount below shows the 90. Both
            // values are unboxed, so neither may be null.
            double transactionAmount = detail.getTransactionAmount() + detail.getDiscountAmount();
            glItemViewHolder.txtTransaction.setText(DisplayUtils.getFormattedPriceString(transactionAmount, detail.getDecimalPlaces().intValue()));

            // The pattern always gives two decimals and at least one integer digit, so 12.5
            // becomes "12.50%" and 0.5 becomes "0.50%"; the text then reads "(12.50%) " followed
            // by the formatted discount amount.
            String discountPercentage = new DecimalFormat("##0.00").format(detail.getDiscountPercentage()) + "%";
            glItemViewHolder.txtDiscount.setText("(" + discountPercentage + ") " + DisplayUtils.getFormattedPriceString(detail.getDiscountAmount().doubleValue(), detail.getDecimalPlaces().intValue()));
            glItemViewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getTransactionAmount().doubleValue(), detail.getDecimalPlaces().intValue()));
        }
        else{
            ItemViewHolder ItemViewHolder = (SupplierInvoiceDetailsAdapter.ItemViewHolder) holder;
            ItemViewHolder.txtRowNo.setText("#" + (position + 1));
            ItemViewHolder.txtCode.setText(detail.getItemCode().getItemSystemCode() + " - " + detail.getItemCode().getItemDescription());
            ItemViewHolder.txtDescription.setText(detail.getDescription());

            // A line with no selected unit shows "-" instead of failing.
            ItemViewHolder.txtUOM.setText(detail.getSelectedUOM() == null ? "-" : detail.getSelectedUOM().getUnitShortCode());
            // Joins the requested quantity and the unit value with " X " by plain string
            // concatenation, without the price formatting used for the other amounts.
            ItemViewHolder.txtQtyUnit.setText(detail.getItemCode().getRequestedQty() + " X " + detail.getItemCode().getUnittransactionAmount());

            String discountPercentage = new DecimalFormat("##0.00").format(detail.getDiscountPercentage()) + "%";
            ItemViewHolder.txtDiscount.setText("(" + discountPercentage + ") " + DisplayUtils.getFormattedPriceString(detail.getDiscountAmount().doubleValue(), detail.getDecimalPlaces().intValue()));
            ItemViewHolder.txtAmount.setText(DisplayUtils.getFormattedPriceString(detail.getTransactionAmount().doubleValue(), detail.getDecimalPlaces().intValue()));
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource id as the view type lets onCreateViewHolder inflate that
        // layout directly, without a separate constant.
        if(details.get(position).getType().equals("GL"))
            return R.layout.layout_supplier_invoice_gl_detail_item;
        else
            return R.layout.layout_supplier_invoice_item_detail_item;
    }

    /**
     * Holds the views of an item line; ButterKnife.bind fills these fields from the item row
     * layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtRowNo) TextView txtRowNo;
        @BindView(R.id.txtCode) TextView txtCode;
        @BindView(R.id.txtDescription) TextView txtDescription;

        @BindView(R.id.guideline5) Guideline guideline5;
        @BindView(R.id.txtUOM) TextView txtUOM;
        @BindView(R.id.txtQtyUnit) TextView txtQtyUnit;
        @BindView(R.id.txtAmount) TextView txtAmount;
        @BindView(R.id.txtDiscount) TextView txtDiscount;

        @BindView(R.id.divider5) View divider5;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class GLItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txtRowNo) TextView txtRowNo;
        @BindView(R.id.txtCode) TextView txtCode;
        @BindView(R.id.txtDescription) TextView txtDescription;

        @BindView(R.id.guideline5) Guideline guideline5;
        @BindView(R.id.txtSegment) TextView txtSegment;
        @BindView(R.id.txtTransaction) TextView txtTransaction;
        @BindView(R.id.txtAmount) TextView txtAmount;
        @BindView(R.id.txtDiscount) TextView txtDiscount;

        @BindView(R.id.divider5) View divider5;

        public GLItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
