/*
 * Fills the view fields of a DiscountDetailsAdapter.ViewHolder from a row's root view, and
 * releases them again on unbind. Each view is found by its id, and all are set in the constructor;
 * unbind nulls every field and drops the holder reference so that neither keeps the other alive.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class DiscountDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountDetailsAdapter.ViewHolder target;

  public DiscountDetailsAdapter$ViewHolder_ViewBinding(DiscountDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws with the quoted field description when the id is absent or the view is of
    // another type, so a mismatch shows up when the row is bound.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is looked up as a plain View, so its type is not checked.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    DiscountDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtOverflowMenu = null;
    target.guideline5 = null;
    target.txtCode = null;
    target.txtPercentage = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
