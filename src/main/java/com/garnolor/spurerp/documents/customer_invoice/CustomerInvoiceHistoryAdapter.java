/*
 * Lists customer invoice history entries in a RecyclerView, one row per Datum, and passes row taps
 * to a listener. The owner hands over a list through setCustomerInvoices, which keeps that
 * reference and redraws every row. getItemCount and onBindViewHolder both read this list, so it
 * must be set before the RecyclerView asks for items. Binding fills the name, code, type, date,
 * amount and colored status. A tap reports the row's position, but only for invoice type
 * "DirectItem"; any other type shows a toast instead.
 */
package com.garnolor.spurerp.documents.customer_invoice;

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
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history.Datum;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.Arrays;
import java.util.List;

public class CustomerInvoiceHistoryAdapter extends RecyclerView.Adapter<CustomerInvoiceHistoryAdapter.ViewHolder> {
  /**
   * Used to resolve status colors and to show the toast for unsupported types.
   */
  private Context context;

  /**
   * Null until setCustomerInvoices runs; getItemCount dereferences it, so the list must be set
   * before the adapter is attached or asked for a count.
   */
  private List<Datum> customerInvoices;

  private OnCustomerInvoiceClickedListener onCustomerInvoiceClickedListener;

  public CustomerInvoiceHistoryAdapter(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false, so the row gets layout params from the parent, but RecyclerView adds
    // it to the hierarchy itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_customer_invoice_history_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Datum customerInvoice = customerInvoices.get(position);

    holder.txtName.setText(customerInvoice.getCustomerName());
    holder.txtDocumentCode.setText(customerInvoice.getDocumentCode());
    holder.txtDocumentType.setText(customerInvoice.getDocumentTypeLabel());
    // The invoice date is expected as dd-MM-yyyy and is shown as two-digit day, short month name
    // and four-digit year.
    holder.txtDate.setText(DisplayUtils.getFormattedDateString(customerInvoice.getInvoiceDate(), "dd-MM-yyyy", "dd MMM yyyy"));
    // With a currency, the amount uses its code and decimal count; without one, it falls back to
    // two decimals and no code.
    if (customerInvoice.getCurrency() != null) {
      holder.txtAmount.setText(
          DisplayUtils.getFormattedPriceString(
              customerInvoice.getAmount().doubleValue(),
              customerInvoice.getCurrency().getCode(),
              customerInvoice.getCurrency().getDecimals()
          )
      );
    } else {
      holder.txtAmount.setText(
          DisplayUtils.getFormattedPriceString(
              customerInvoice.getAmount().doubleValue(), 2
          )
      );
    }
    if (customerInvoice.getCurrency() != null) {
      holder.txtAmount.setText(
          DisplayUtils.getFormattedPriceString(
              customerInvoice.getAmount().doubleValue(),
              customerInvoice.getCurrency().getCode(),
              customerInvoice.getCurrency().getDecimals()
          )
      );
    } else {
      holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(customerInvoice.getAmount().doubleValue(), 2));
    }
    holder.txtStatus.setText(customerInvoice.getStatusText());
    // getStatusTextColor supplies a color resource id, which is resolved through the context to an
    // actual color.
    holder.txtStatus.setTextColor(ContextCompat.getColor(context, customerInvoice.getStatusTextColor()));
    holder.itemView.setOnClickListener(view -> {
      // With no listener set, a tap does nothing at all, not even the toast.
      if (onCustomerInvoiceClickedListener != null) {
        List<String> supportedDocumentTypes = Arrays.asList("DirectItem");
        // The check uses getInvoiceType, not the document type label shown in the row, so only
        // "DirectItem" invoices open.
        if (supportedDocumentTypes.contains(customerInvoice.getInvoiceType())) {
          // The position is read at tap time, so it reflects the row's current place rather than
          // the position it had when it was bound.
          onCustomerInvoiceClickedListener.onCustomerInvoiceClicked(holder.getAdapterPosition());
        } else {
          Toast.makeText(context, "Document view is not yet supported for this document type", Toast.LENGTH_SHORT).show();
        }
      }
    }
    );
  }

  @Override
  public int getItemCount() {
    return customerInvoices.size();
  }

  /**
   * Stores the caller's list as is and rebinds every row; later edits to that list appear only
   * after another notify.
   */
  public void setCustomerInvoices(List<Datum> customerInvoices) {
    this.customerInvoices = customerInvoices;
    notifyDataSetChanged();
  }

  public void setOnCustomerInvoiceClickedListener(OnCustomerInvoiceClickedListener onCustomerInvoiceClickedListener) {
    this.onCustomerInvoiceClickedListener = onCustomerInvoiceClickedListener;
  }

  /**
   * Fields are package-private and filled by ButterKnife.bind from the inflated row view.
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

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * The index refers to the list most recently passed to setCustomerInvoices.
   */
  public interface OnCustomerInvoiceClickedListener {
    void onCustomerInvoiceClicked(int clickedItemPosition);
  }
}
