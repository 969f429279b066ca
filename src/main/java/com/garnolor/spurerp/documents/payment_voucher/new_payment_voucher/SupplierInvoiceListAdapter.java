/*
 * Supplies rows for a RecyclerView of supplier invoices. Each row is inflated from
 * layout_pv_invoice_detail_dialog_item and wrapped in a ViewHolder whose five text fields are
 * filled by ButterKnife. The row count comes from the internal supplierInvoices list, and a
 * listener of the nested interface can be registered to receive an invoice row position.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for supplier invoice list item
 */

public class SupplierInvoiceListAdapter extends RecyclerView.Adapter<SupplierInvoiceListAdapter.ViewHolder>{

    private Context context;

    /**
     * Starts as an empty list; getItemCount reads its size directly.
     */
    private List<Object> supplierInvoices = new ArrayList<>();

    private OnSupplierInvoiceClickedListener onSupplierInvoiceClickedListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView, not the inflater, adds the row to
        // parent, while parent still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_pv_invoice_detail_dialog_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    public void setOnSupplierInvoiceClickedListener(OnSupplierInvoiceClickedListener onSupplierInvoiceClickedListener) {
        this.onSupplierInvoiceClickedListener = onSupplierInvoiceClickedListener;
    }

    @Override
    public int getItemCount() {
        return supplierInvoices.size();
    }

    /**
     * interface to notify if invoice item has been clicked
     */
    public interface OnSupplierInvoiceClickedListener {
        /**
         * Receives the adapter position of the clicked invoice row.
         */
        void onSupplierInvoiceClicked(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtInvoiceCode)
        TextView txtInvoiceCode;
        @BindView(R.id.txtInvoiceNo)
        TextView txtInvoiceNo;
        @BindView(R.id.txtReferenceNo)
        TextView txtReferenceNo;
        @BindView(R.id.txtInvoiceTotal)
        TextView txtInvoiceTotal;
        @BindView(R.id.txtInvoiceBalance)
        TextView txtInvoiceBalance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewHolder binding
            // class; this must run before any of those fields is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
