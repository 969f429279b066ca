/*
 * Shows receipt voucher history records in a RecyclerView, one row per Datum, and passes row taps
 * to a listener. The owner creates it with a context, supplies data through setReceiptVouchers,
 * which redraws every row, and may register a listener. getItemCount reads the list directly, so
 * the list must be set before the RecyclerView asks for items. Binding a row formats the date,
 * formats the amount with or without currency details, and colours the status. A tap reaches the
 * listener only for four document types; any other type shows a toast.
 */
package com.garnolor.spurerp.documents.receipt_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.Arrays;
import java.util.List;

public class ReceiptVoucherHistoryAdapter extends RecyclerView.Adapter<ReceiptVoucherHistoryAdapter.ViewHolder> {

    /**
     * Used to resolve status colours and to show toasts.
     */
    private Context context;
    private List<Datum> receiptVouchers;
    /**
     * Optional. When it is null, tapping a row does nothing, not even the toast.
     */
    private OnReceiptVoucherClickedListener onReceiptVoucherClickedListener;

    public ReceiptVoucherHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_receipt_voucher_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position must be within the list last given to setReceiptVouchers.
        Datum receiptVoucher = receiptVouchers.get(position);
        holder.txtName.setText(receiptVoucher.getCustomerName());
        holder.txtDocumentCode.setText(receiptVoucher.getDocumentCode());
        holder.txtDocumentType.setText(receiptVoucher.getDocumentTypeLabel());
        // The date is parsed as yyyy-MM-dd and shown as day, short month name and year.
        holder.txtDate.setText(DisplayUtils.getFormattedDateString(receiptVoucher.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));

        // With a currency, the amount is formatted using the currency code and its decimal count.
        // Without one, the row shows the amount's own string form.
        if (receiptVoucher.getCurrency() != null) {
            holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(receiptVoucher.getAmount().doubleValue(), receiptVoucher.getCurrency().getCode(), receiptVoucher.getCurrency().getDecimals().intValue()));
        } else {
            holder.txtAmount.setText("" + receiptVoucher.getAmount());
        }

        holder.txtStatus.setText(receiptVoucher.getStatusText());
        // getStatusTextColor must return a colour resource id, because ContextCompat.getColor
        // resolves a resource.
        holder.txtStatus.setTextColor(ContextCompat.getColor(context, receiptVoucher.getStatusTextColor()));

        // The listener is checked at tap time, not bind time, so a listener registered later still
        // works for rows already on screen.
        holder.itemView.setOnClickListener(v -> {
            if (onReceiptVoucherClickedListener != null) {
                // Only these types open; List.contains uses equals, so the match is exact and
                // case-sensitive.
                List<String> allowedDocuments = Arrays.asList("InvoicesItem", "DirectItem", "CustomerInvoices", "Invoices");

                if (allowedDocuments.contains(receiptVoucher.getDocumentType())) {
                    // Uses the current adapter position rather than the bound one, because rows
                    // can move after binding.
                    onReceiptVoucherClickedListener.onReceiptVoucherClicked(holder.getAdapterPosition());
                } else {
                    Toast.makeText(context, "Document view is not yet supported for this document type", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return receiptVouchers.size();
    }

    /**
     * Keeps the caller's list itself, so later edits to it show only after another notify.
     */
    public void setReceiptVouchers(List<Datum> receiptVouchers) {
        this.receiptVouchers = receiptVouchers;
        notifyDataSetChanged();
    }

    public void setOnReceiptVoucherClickedListener(OnReceiptVoucherClickedListener onReceiptVoucherClickedListener) {
        this.onReceiptVoucherClickedListener = onReceiptVoucherClickedListener;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's adapter position, which indexes into the list given to
     * setReceiptVouchers.
     */
    public interface OnReceiptVoucherClickedListener {
        void onReceiptVoucherClicked(int receiptVoucherIndex);
    }
}
