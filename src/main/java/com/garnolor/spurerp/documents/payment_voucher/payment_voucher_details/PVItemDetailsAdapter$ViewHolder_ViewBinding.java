/*
 * Connects an item-detail row's ViewHolder fields to the views in its row, and releases them on
 * unbind. Each view is found by resource id in the source view and stored in the holder. The typed
 * lookups also check the view's class and throw, naming the field, when the view is missing or of
 * the wrong class. unbind clears the stored holder and then nulls each field, and a second call
 * throws IllegalStateException.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PVItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PVItemDetailsAdapter.ViewHolder target;

  @UiThread
  public PVItemDetailsAdapter$ViewHolder_ViewBinding(PVItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // The row-number view must be a TextView in the row layout, like the other text fields bound
    // here.
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // The divider is taken as a plain View, so any view type under this id passes.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PVItemDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the null check above reject any later unbind.
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
