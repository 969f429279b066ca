package com.garnolor.spurerp.documents.payment_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows payment voucher history rows; a click is passed on by adapter position. The rows use the
 * receipt voucher history item layout, which shows the same fields.
 */
public class PaymentVoucherHistoryAdapter extends RecyclerView.Adapter<PaymentVoucherHistoryAdapter.ViewHolder> {

    private Context context;
    private List<Datum> paymentVouchers = new ArrayList<>();
    private OnPaymentVoucherClickedListener onPaymentVoucherClickedListener;

    public PaymentVoucherHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_receipt_voucher_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Datum paymentVoucher = paymentVouchers.get(position);
        holder.txtName.setText(paymentVoucher.getName());
        holder.txtDocumentCode.setText(paymentVoucher.getDocumentCode());
        holder.txtDocumentType.setText(paymentVoucher.getDocumentTypeLabel());
        // The document date is read as yyyy-MM-dd and shown as dd MMM yyyy.
        holder.txtDate.setText(DisplayUtils.getFormattedDateString(paymentVoucher.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));

        // With a currency, the amount is formatted using the currency's code and decimal count.
        // Without one, it is shown as plain text.
        if (paymentVoucher.getCurrency() != null) {
            holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(paymentVoucher.getAmount().doubleValue(), paymentVoucher.getCurrency().getCode(), paymentVoucher.getCurrency().getDecimals().intValue()));
        } else {
            holder.txtAmount.setText("" + paymentVoucher.getAmount());
        }

        holder.txtStatus.setText(paymentVoucher.getStatusText());
        holder.txtStatus.setTextColor(ContextCompat.getColor(context, paymentVoucher.getStatusTextColor()));

        // A click does nothing while no listener is set. Type checks for edit and refer back are
        // made by the activity, so every row opens its details.
        holder.itemView.setOnClickListener(v -> {
            if (onPaymentVoucherClickedListener != null) {
                onPaymentVoucherClickedListener.onPaymentVoucherClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentVouchers.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setPaymentVouchers(List<Datum> paymentVouchers) {
        this.paymentVouchers = paymentVouchers;
        notifyDataSetChanged();
    }

    public void setOnPaymentVoucherClickedListener(OnPaymentVoucherClickedListener onPaymentVoucherClickedListener) {
        this.onPaymentVoucherClickedListener = onPaymentVoucherClickedListener;
    }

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

    public interface OnPaymentVoucherClickedListener {
        void onPaymentVoucherClicked(int position);
    }
}
