/*
 * Shows a receipt voucher's tax lines in a RecyclerView, one row per TaxDetail in a list the
 * adapter keeps by reference and never changes. Each row's amount comes from one shared applicable
 * amount and is formatted with the decimal places of one shared currency; the setters for these
 * rebind every row. Deleting is only reported: the row's popup menu passes the position to the
 * listener, which must remove the item itself.
 */
package com.garnolor.spurerp.documents.receipt_voucher.new_receipt_voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data.Currency;
import com.garnolor.spurerp.models.payloads.documents.receipt_voucher.tax_detail.TaxDetail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.util.List;

public class TaxDetailsAdapter extends RecyclerView.Adapter<TaxDetailsAdapter.ViewHolder> {

  private Context context;

  private List<TaxDetail> taxDetails;

  /**
   * Read on every bind for its decimal places, so it must be set before any row is shown.
   */
  private Currency currency;

  /**
   * Unboxed in onBindViewHolder, so it must be non-null before rows are bound.
   */
  private Double taxApplicableAmount;

  private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

  public interface OnPopUpMenuItemsClickedListener {
    void onDeleteTaxDetailClickedListener(int position);
  }

  public TaxDetailsAdapter(
      Context context, List<TaxDetail> taxDetails, Currency currency, Double taxApplicableAmount) {

    this.context = context;

    this.taxDetails = taxDetails;

    this.currency = currency;

    this.taxApplicableAmount = taxApplicableAmount;
  }

  public void setCurrency(Currency currency) {

    this.currency = currency;

    // A full refresh is needed because the currency changes the amount text of every row.
    notifyDataSetChanged();
  }

  public void setTaxApplicableAmount(Double taxApplicableAmount) {

    this.taxApplicableAmount = taxApplicableAmount;

    notifyDataSetChanged();
  }

  public void setOnPopUpMenuItemsClickedListener(
      OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {

    this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_tax_detail_item_draft, parent, false);

    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    TaxDetail taxDetail = taxDetails.get(position);

    // Row numbers are one-based: position 0 shows #1.
    holder.txtRowNo.setText("#" + (position + 1));

    holder.txtDescription.setText(taxDetail.getTaxType().getTaxDescription());

    holder.txtCode.setText(taxDetail.getTaxType().getTaxShortCode());

    holder.txtPercentage.setText(taxDetail.getTaxType().getTaxPercentage() + "%");

    // The amount uses the detail's own percentage, not the tax type's percentage shown above. For
    // example, an applicable amount of 200.0 and a percentage of 15 give 200.0 * 0.15 = 30.0.
    double applicableTax = taxApplicableAmount * (taxDetail.getPercentage() / 100d);

    holder.txtAmount.setText(
        DisplayUtils.getFormattedPriceString(applicableTax, currency.getDecimalPlaces().intValue()));

    // Rebinding a recycled holder replaces its listener. The position is read from the holder at
    // click time rather than captured, so it stays correct after rows above it are removed.
    holder.txtOverflowMenu.setOnClickListener(
        view -> {
          PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);

          popupMenu.inflate(R.menu.menu_tax_detail_delete);

          popupMenu.setOnMenuItemClickListener(
              menuItem -> {
                switch (menuItem.getItemId()) {
                  case R.id.action_delete_tax_detail:
                    // With no listener set, delete still consumes the click but does nothing.
                    if (onPopUpMenuItemsClickedListener != null) {
                      onPopUpMenuItemsClickedListener.onDeleteTaxDetailClickedListener(
                          holder.getAdapterPosition());
                    }
                    return true;

                  default:
                    return false;
                }
              });

          popupMenu.show();
        });
  }

  @Override
  public int getItemCount() {
    return taxDetails.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.guideline5)
    Guideline guideline5;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtOverflowMenu)
    TextView txtOverflowMenu;

    @BindView(R.id.txtCode)
    TextView txtCode;

    @BindView(R.id.txtPercentage)
    TextView txtPercentage;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.txtRowNo)
    TextView txtRowNo;

    @BindView(R.id.divider5)
    View divider5;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
