/*
 * Connects the views of one advance-detail row to the fields of the adapter's ViewHolder, and
 * later releases them. The constructor looks up each view by id inside the inflated row and stores
 * it on the holder. unbind clears the same fields and can succeed only once per binding.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.advance_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

/**
 * Keeps the holder it filled, so that unbind can reach the same object later.
 */
public class ApprovalAdvanceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalAdvanceDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalAdvanceDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalAdvanceDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the row or
    // the view has another type, so a layout change shows up at bind time.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is fetched as a plain View, so only its presence is checked, not its type.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAdvanceDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.txtDescription = null;
    target.guideline5 = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
