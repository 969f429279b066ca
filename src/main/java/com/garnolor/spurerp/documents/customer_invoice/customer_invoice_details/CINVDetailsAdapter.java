/*
 * Shows the detail lines of a customer invoice in one RecyclerView that mixes two row kinds.
 * getItemViewType picks the GL row when a Detail's type is "GL" and the item row for any other
 * type. onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back to that
 * holder and fills in codes, description, discount and amounts. Amount text comes from
 * DisplayUtils using each line's currency decimals.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.annotation.SuppressLint;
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
import com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details.Detail;
import com.garnolor.spurerp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CINVDetailsAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Held as given, and it must not change between a view type being chosen and the row being
   * bound, because both steps read getType() at the same position.
   */
  private List<Detail> details;

  public CINVDetailsAdapter(List<Detail> details) {
    this.details = details;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType is the layout resource id returned by getItemViewType, so comparing it with the GL
    // layout id selects the holder class directly. Any other value falls to the item row.
    if (viewType == R.layout.layout_customer_invoice_gl_detail_item) {
      return new GLItemViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_customer_invoice_gl_detail_item, parent, false));
    } else {
      return new ItemViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_customer_invoice_item_detail_item, parent, false));
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderGeneral, int position) {
    Detail detail = details.get(position);
    // This repeats the test in getItemViewType, which makes the cast below match the holder that
    // was built. A Detail with type "GL" gets a GLItemViewHolder; every other type gets an
    // ItemViewHolder. getType() must not be null.
    if (detail.getType().equals("GL")) {
      GLItemViewHolder holder = (GLItemViewHolder) holderGeneral;
      // Row numbers are one-based: position 0 shows "#1".
      holder.txtRowNo.setText("#" + (position + 1));
      holder.txtCode.setText(
          detail.getgLCode().getGLSecondaryCode() + " - " + detail.getgLCode().getGLDescription());
      holder.txtDescription.setText(detail.getDescription());
      // A missing segment is shown as "N/A" instead of dereferencing null.
      holder.txtSegment.setText((detail.getSegmentCode() == null)
          ? "N/A"
          : detail.getSegmentCode().getSegmentCode());
      // The gross figure adds the discount back onto the transaction amount. With transaction 90
      // and discount 10, txtTransaction shows 100, the discount line shows 10 and txtAmount shows
      // 90.
      double transactionAmount = detail.getTransactionAmount() + detail.getDiscountAmount();
      holder.txtTransaction.setText(
          DisplayUtils.getFormattedPriceString(transactionAmount,
              detail.getCurrency().getDecimals())
      );
      // "##0.00" always prints two decimals and at least one integer digit, so 7.5 becomes "7.50%"
      // and 0 becomes "0.00%".
      String discountPercentageString =
          new DecimalFormat("##0.00").format(detail.getDiscountPercentage()) + "%";
      holder.txtDiscount.setText("Discount - (" + discountPercentageString + ") " +
          DisplayUtils.getFormattedPriceString(detail.getDiscountAmount(),
              detail.getCurrency().getDecimals())
      );
      holder.txtAmount.setText(
          DisplayUtils.getFormattedPriceString(detail.getTransactionAmount(),
              detail.getCurrency().getDecimals())
      );
    } else {
      // For item lines, getItemCode() and getSelectedUOM() must be non-null, since both are
      // dereferenced without checks.
      ItemViewHolder holder = (ItemViewHolder) holderGeneral;
      holder.txtRowNo.setText("#" + (position + 1));
      holder.txtCode.setText(detail.getItemCode().getItemSystemCode() + " - " +
          detail.getItemCode().getItemDescription()
      );
      holder.txtDescription.setText(detail.getDescription());
      holder.txtUOM.setText(detail.getSelectedUOM().getUnitShortCode());
      // Joins the requested quantity and the unit amount with " X " in their own string forms.
      holder.txtQtyUnit.setText(detail.getItemCode().getRequestedQty() + " X " +
          detail.getItemCode().getUnittransactionAmount()
      );
      String discountPercentageString =
          new DecimalFormat("##0.00").format(detail.getDiscountPercentage()) + "%";
      // The discount amount is per unit, so it is scaled by the requested quantity converted to an
      // int. A per-unit discount of 2.5 with quantity 4 shows 10.
      holder.txtDiscount.setText("Discount - (" + discountPercentageString + ") " +
          DisplayUtils.getFormattedPriceString(detail.getDiscountAmount() * detail.getItemCode().getRequestedQty().intValue(),
              detail.getCurrency().getDecimals())
      );
      String taxPercentageString =
          new DecimalFormat("##0.00").format(detail.getTaxPercentage()) + "%";
      // Tax is scaled the same way as the discount: a per-unit tax of 1.2 with quantity 5 shows 6.
      holder.txtTax.setText("Tax - (" + taxPercentageString + ") " +
          DisplayUtils.getFormattedPriceString(detail.getTaxAmount() * detail.getItemCode().getRequestedQty().intValue(),
              detail.getCurrency().getDecimals())
      );
      holder.txtAmount.setText(
          DisplayUtils.getFormattedPriceString(detail.getTransactionAmount(),
              detail.getCurrency().getDecimals())
      );
    }
  }

  @Override
  public int getItemCount() {
    return details.size();
  }

  /**
   * Returns a layout resource id rather than a small constant. This lets onCreateViewHolder test
   * the view type against the same id it inflates.
   */
  @Override
  public int getItemViewType(int position) {
    Detail detail = details.get(position);

    return (detail.getType().equals("GL")) ? R.layout.layout_customer_invoice_gl_detail_item :
        R.layout.layout_customer_invoice_item_detail_item;
  }

  public class GLItemViewHolder
      extends RecyclerView.ViewHolder {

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

    public GLItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  public class ItemViewHolder
      extends RecyclerView.ViewHolder {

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
    @BindView(R.id.txtTax)
    TextView txtTax;
    @BindView(R.id.txtRowNo)
    TextView txtRowNo;
    @BindView(R.id.divider5)
    View divider5;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

}
