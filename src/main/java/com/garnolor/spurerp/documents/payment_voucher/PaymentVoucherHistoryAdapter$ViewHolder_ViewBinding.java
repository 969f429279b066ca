/*
 * Looks up the seven views of one history row under the given root and stores them on the row
 * holder, and unbind() sets the same seven fields back to null. Lookups run in the listed order,
 * and each throws if its id is missing or the view has another type.
 */
package com.garnolor.spurerp.documents.payment_voucher;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

/**
 * Sets and clears the row holder's view fields; every id must exist in the item layout.
 */
public class PaymentVoucherHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private PaymentVoucherHistoryAdapter.ViewHolder target;

  public PaymentVoucherHistoryAdapter$ViewHolder_ViewBinding(
      PaymentVoucherHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // Checked against the Guideline class, so a view with this id that is not a Guideline makes
    // construction throw.
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentVoucherHistoryAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter's onBindViewHolder calls setText on these fields, so it must not run on this
    // holder after unbind.
    target.txtName = null;
    target.txtDocumentCode = null;
    target.txtDocumentType = null;
    target.txtDate = null;
    target.guideline4 = null;
    target.txtStatus = null;
    target.txtAmount = null;
  }
}
