/*
 * Shows supplier invoice history records in a RecyclerView, one row per record. The owner passes a
 * whole list through setSupplierInvoices, which redraws every row. Each bind fills code, supplier,
 * date, type, amount and a colored status, and sets a click handler. Clicks reach the registered
 * listener only for two supported document types; any other type shows a toast instead. The
 * listener gets the row's adapter position, so the caller resolves the item in its own list.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupplierInvoiceHistoryAdapter extends RecyclerView.Adapter<SupplierInvoiceHistoryAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setSupplierInvoices later
     * replaces this reference.
     */
    private List<Datum> supplierInvoices = new ArrayList<>();
    /**
     * Used for resolving status colors and showing toasts.
     */
    private Context context;

    public SupplierInvoiceHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list reference itself and redraws all rows. A null argument would make
     * getItemCount throw.
     */
    public void setSupplierInvoices(List<Datum> supplierInvoices) {
        this.supplierInvoices = supplierInvoices;
        notifyDataSetChanged();
    }

    /**
     * Optional; when null, row clicks do nothing at all, not even the toast.
     */
    private OnSupplierInvoiceClickedListener onSupplierInvoiceClickedListener;

    public void setOnSupplierInvoiceClickedListener(OnSupplierInvoiceClickedListener onSupplierInvoiceClickedListener) {
        this.onSupplierInvoiceClickedListener = onSupplierInvoiceClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supplier_invoice_history_item,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum bsi = supplierInvoices.get(position);

        holder.txtDocumentCode.setText(bsi.getBsiCode());
        holder.txtSupplierName.setText(bsi.getSupplierName());
        // Converts a year-month-day date string to day, abbreviated month name and year for
        // display.
        holder.txtDate.setText(
                DisplayUtils.getFormattedDateString(bsi.getDocumentDate(),
                        "yyyy-MM-dd",
                        "dd MMM yyyy"));
        holder.txtDocumentType.setText(
                bsi.getDocumentTypeLabel());
        // With a currency, the total is formatted with that currency's code and decimal count;
        // without one, the raw value's string form is shown.
        if (bsi.getCurrency() != null) {
            holder.txtAmount.setText(
                    DisplayUtils.getFormattedPriceString(bsi.getTotalValue().doubleValue(),
                            bsi.getCurrency()
                                    .getCode(),
                            bsi.getCurrency().getDecimals().intValue()));
        } else {
            holder.txtAmount.setText(
                    String.valueOf(bsi.getTotalValue()));
        }
        holder.txtStatus.setText(bsi.getStatusText());
        // getStatusTextColor supplies a color resource id, which is resolved to a color here.
        holder.txtStatus.setTextColor(
                ContextCompat.getColor(context,
                        bsi.getStatusTextColor()));

        // The listener is set again on every bind, so a recycled row always acts on the record it
        // shows now.
        holder.itemView.setOnClickListener(v -> {
            if (onSupplierInvoiceClickedListener != null) {
                // Only these exact type strings open the document; the match is case-sensitive.
                List<String> mobileSupportedBsiTypes = Arrays.asList("Standard", "StandardItem");
                if (mobileSupportedBsiTypes.contains(bsi.getType())) {
                    // Reads the position at click time rather than using the bind-time position,
                    // so it stays correct if rows moved since binding.
                    onSupplierInvoiceClickedListener.onSupplierInvoiceClicked(holder.getAdapterPosition());
                } else {
                    Toast.makeText(context,
                            "Document view is not yet supported for this document type",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return supplierInvoices.size();
    }

    /**
     * Static, so it holds no reference to the adapter and sees only its own bound views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSupplierName)
        TextView txtSupplierName;
        @BindView(R.id.txtDocumentCode)
        TextView txtDocumentCode;
        @BindView(R.id.txtDocumentType)
        TextView txtDocumentType;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.guideline4)
        Guideline guideline4;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtAmount)
        TextView txtAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder binding; the row layout
            // must contain every bound id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the clicked row; the caller maps it back to an item in its
     * own list.
     */
    public interface OnSupplierInvoiceClickedListener {
        void onSupplierInvoiceClicked(int position);
    }
}
