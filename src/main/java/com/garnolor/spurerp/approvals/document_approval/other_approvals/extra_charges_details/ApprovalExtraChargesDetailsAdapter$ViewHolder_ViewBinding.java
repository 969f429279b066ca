/*
 * Looks up the five child views of one extra-charge list row by resource id and stores them in the
 * row holder's fields, then clears those same fields on unbind. The constructor must run before
 * the holder's fields are read. Unbind works once per binding: it nulls the target first, so a
 * second call throws.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.extra_charges_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class ApprovalExtraChargesDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalExtraChargesDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalExtraChargesDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalExtraChargesDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row view or the view is of another
    // type, and the quoted string names the field in that error.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalExtraChargesDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.guideline5 = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
