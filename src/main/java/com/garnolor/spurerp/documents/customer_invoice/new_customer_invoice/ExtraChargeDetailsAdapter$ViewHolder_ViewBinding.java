/*
 * Copies the views of one extra-charge row layout into an ExtraChargeDetailsAdapter.ViewHolder and
 * later clears them again. The constructor looks up each view by id inside the given root view and
 * stores it on the holder. unbind sets those same fields back to null. unbind works once per
 * binding; a second call throws.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ExtraChargeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraChargeDetailsAdapter.ViewHolder target;

  public ExtraChargeDetailsAdapter$ViewHolder_ViewBinding(ExtraChargeDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the inflated layout or the view is not of
    // the given class, so a layout edit that drops or retypes one of these views fails as soon as
    // the holder is built.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    ExtraChargeDetailsAdapter.ViewHolder target = this.target;
    // Reading and clearing this.target before nulling the fields makes a repeated unbind fail
    // loudly instead of running twice.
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
