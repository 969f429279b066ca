/*
 * Looks up the views of one GL detail row and stores them on the fields of a GLItemViewHolder,
 * then clears them again. The constructor searches the inflated row for each view by its id. The
 * typed lookups fail at once if a view is absent or has another class. unbind drops every
 * reference so the row's views are no longer held through the holder, and it may run only once per
 * binding.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class BSIDetailsAdapter$GLItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private BSIDetailsAdapter.GLItemViewHolder target;

  public BSIDetailsAdapter$GLItemViewHolder_ViewBinding(BSIDetailsAdapter.GLItemViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is looked up as a plain View, so only its presence is required and its class is not
    // checked.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BSIDetailsAdapter.GLItemViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtSegment = null;
    target.txtTransaction = null;
    target.txtAmount = null;
    target.txtDiscount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
