/*
 * Shows the detail lines of a supplier invoice in a RecyclerView, using one of two row layouts per
 * line. getItemViewType returns the layout resource id itself as the view type: "GL" lines get the
 * GL layout and every other type gets the item layout. onCreateViewHolder inflates that layout and
 * wraps it in the matching holder, and onBindViewHolder fills that holder from the same Detail.
 * The list given to the constructor is stored as is and read by position.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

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
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details.Detail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BSIDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows in display order; each entry must have a non-null type, because both type checks call
     * equals on it.
     */
    private List<Detail> details;

    public BSIDetailsAdapter(List<Detail> details) {
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so only the GL layout id leads here. Any
        // other value builds an ItemViewHolder.
        if (viewType == R.layout.layout_supplier_invoice_gl_detail_item) {
            // attachToRoot is false because the RecyclerView adds the row to the parent itself.
            return new GLItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_gl_detail_item, parent, false));

        } else
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_item_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Detail eachDetail = details.get(position);

        // This is the same test as getItemViewType, so the cast to the GL holder matches the
        // holder that was created. Row numbers are 1-based, so position 0 shows "#1". GL lines
        // need a GL code and a currency. A null segment is shown as "N/A".
        if (eachDetail.getType().equals("GL")) {
            ((GLItemViewHolder) holder).txtRowNo.setText("#" + (position + 1));
            ((GLItemViewHolder) holder).txtCode.setText(eachDetail.getGLCode().getGLSecondaryCode() + " - " + eachDetail.getGLCode().getGLDescription());
            ((GLItemViewHolder) holder).txtDescription.setText(eachDetail.getDescription());
            ((GLItemViewHolder) holder).txtSegment.setText(eachDetail.getSegmentCode() == null ? "N/A" : eachDetail.getSegmentCode().getSegmentCode());
            // Adds the discount back onto the transaction amount. For example, 90 and 10 show 100
            // in txtTransaction, while txtAmount below shows 90.
            double totalAmt = eachDetail.getTransactionAmount() + eachDetail.getDiscountAmount();
            ((GLItemViewHolder) holder).txtTransaction.setText(DisplayUtils.getFormattedPriceString(totalAmt, eachDetail.getCurrency().getDecimalPlaces()));

            // The pattern always gives two decimals and at least one integer digit, so 7.5 becomes
            // "7.50" and 0 becomes "0.00".
            DecimalFormat df = new DecimalFormat("##0.00");
            // The discount text then reads "(7.50%) " followed by the discount amount, rounded to
            // the currency's decimal places.
            String percentage = df.format(eachDetail.getDiscountPercentage()) + "%";
            ((GLItemViewHolder) holder).txtDiscount.setText("(" + percentage + ") " + DisplayUtils.getFormattedPriceString(eachDetail.getDiscountAmount(), eachDetail.getCurrency().getDecimalPlaces()));

            ((GLItemViewHolder) holder).txtAmount.setText(DisplayUtils.getFormattedPriceString(eachDetail.getTransactionAmount(), eachDetail.getCurrency().getDecimalPlaces()));

        } else {
            ((ItemViewHolder) holder).txtRowNo.setText("#" + (position + 1));
            ((ItemViewHolder) holder).txtCode.setText(eachDetail.getItemCode().getItemSystemCode() + " - " + eachDetail.getItemCode().getItemDescription());
            ((ItemViewHolder) holder).txtDescription.setText(eachDetail.getDescription());
            ((ItemViewHolder) holder).txtUOM.setText(eachDetail.getSelectedUOM().getUnitShortCode());
            ((ItemViewHolder) holder).txtQtyUnit.setText(eachDetail.getItemCode().getRequestedQty() + " X " + eachDetail.getItemCode().getUnittransactionAmount());

            // Item lines also need an item code, a selected unit and a currency. txtQtyUnit joins
            // the requested quantity and the unit amount with " X ". The discount uses the same
            // two-decimal percentage as GL lines, but there is no pre-discount total here.
            DecimalFormat df = new DecimalFormat("##0.00");
            String percentage = df.format(eachDetail.getDiscountPercentage()) + "%";
            ((ItemViewHolder) holder).txtDiscount.setText("(" + percentage + ") " + DisplayUtils.getFormattedPriceString(eachDetail.getDiscountAmount(), eachDetail.getCurrency().getDecimalPlaces()));

            ((ItemViewHolder) holder).txtAmount.setText(DisplayUtils.getFormattedPriceString(eachDetail.getTransactionAmount(), eachDetail.getCurrency().getDecimalPlaces()));
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the stored list, so changes to that list only show once the adapter
        // is notified.
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the type avoids a separate set of constants, and
        // onCreateViewHolder depends on these exact values.
        if (details.get(position).getType().equals("GL")) {
            return R.layout.layout_supplier_invoice_gl_detail_item;
        } else {
            return R.layout.layout_supplier_invoice_item_detail_item;
        }
    }

    /**
     * Holds the views of the item layout; the binding looks up each annotated field by its id.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once, when the holder is created, and then reused each time
            // the row is recycled and bound again.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of the GL layout, which has segment and transaction labels instead of unit
     * and quantity.
     */
    public class GLItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtTransaction)
        TextView txtTransaction;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public GLItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated fields once; onBindViewHolder only sets their text.
            ButterKnife.bind(this, itemView);
        }
    }
}
