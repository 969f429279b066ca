/*
 * Copies the views of one GL detail row layout into a GLDetailsAdapter.ViewHolder and later clears
 * them again. The constructor looks up each annotated view by id inside the given root view and
 * stores it on the holder. unbind sets the same fields back to null. It works once per binding; a
 * second call throws IllegalStateException.
 */
package com.garnolor.spurerp.documents.customer_invoice.new_customer_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class GLDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GLDetailsAdapter.ViewHolder target;

  public GLDetailsAdapter$ViewHolder_ViewBinding(GLDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the inflated layout or the found view has another
    // class, so renaming or retyping a view in the row layout breaks holder creation here instead
    // of failing later at bind time.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtOverflowMenu = Utils.findRequiredViewAsType(source, R.id.txtOverflowMenu, "field 'txtOverflowMenu'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    GLDetailsAdapter.ViewHolder target = this.target;
    // Taking and clearing this.target before nulling the fields makes a second unbind fail loudly
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtOverflowMenu = null;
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
