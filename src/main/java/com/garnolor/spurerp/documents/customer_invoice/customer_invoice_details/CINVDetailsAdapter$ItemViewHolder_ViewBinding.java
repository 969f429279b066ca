/*
 * Binds the views of an item detail row into CINVDetailsAdapter.ItemViewHolder and clears them on
 * unbind(). Compared with the GL row, it has unit, quantity-by-unit-amount and tax views in place
 * of segment and gross transaction.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class CINVDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CINVDetailsAdapter.ItemViewHolder target;

  @UiThread
  public CINVDetailsAdapter$ItemViewHolder_ViewBinding(CINVDetailsAdapter.ItemViewHolder target,
      View source) {
    // Every lookup below is required, so the item row layout must hold each id with a view of the
    // declared class.
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is bound untyped because its field is declared as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CINVDetailsAdapter.ItemViewHolder target = this.target;
    // Throws on a repeated unbind(), since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtTax = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
