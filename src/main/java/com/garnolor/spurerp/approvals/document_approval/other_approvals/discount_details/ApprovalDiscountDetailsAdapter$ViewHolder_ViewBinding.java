/*
 * Connects the views of one discount-detail row, including the percentage text, to the adapter's
 * ViewHolder fields. The constructor looks up each view by id in the inflated row and stores it.
 * unbind clears the same fields and can succeed only once.
 */
package com.garnolor.spurerp.approvals.document_approval.other_approvals.discount_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

/**
 * Keeps the holder it filled so that unbind can reach it later.
 */
public class ApprovalDiscountDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApprovalDiscountDetailsAdapter.ViewHolder target;

  @UiThread
  public ApprovalDiscountDetailsAdapter$ViewHolder_ViewBinding(
      ApprovalDiscountDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception naming the field, at the moment the
    // holder is created.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is looked up as a plain View, so only its presence is checked.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalDiscountDetailsAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.guideline5 = null;
    target.txtPercentage = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
