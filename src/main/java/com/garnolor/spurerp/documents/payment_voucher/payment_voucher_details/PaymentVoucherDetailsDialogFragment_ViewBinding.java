/*
 * Connects the payment voucher fragment's view fields to the inflated layout and later releases
 * them. ButterKnife.bind in the fragment finds this type by the fragment's class name with the
 * _ViewBinding suffix. Its constructor then looks up each id in the given root view and assigns
 * the matching fragment field. unbind reverses this by setting every one of those fields back to
 * null, and it may be called only once per binding. Adding, renaming or retyping a bound field in
 * the fragment needs a matching lookup in the constructor and a matching clear in unbind.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PaymentVoucherDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind runs, and a null value marks the bindings as already
   * cleared.
   */
  private PaymentVoucherDetailsDialogFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view's type does
   * not match the field. The layout must therefore contain every id listed here, and binding stops
   * at the first one that fails.
   */
  public PaymentVoucherDetailsDialogFragment_ViewBinding(PaymentVoucherDetailsDialogFragment target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // The lookups follow this order rather than the field order in the fragment, and the order
    // does not change the result.
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.llInvoiceDetails = Utils.findRequiredViewAsType(source, R.id.llInvoiceDetails, "field 'llInvoiceDetails'", LinearLayout.class);
    target.rvPVInvoiceDetails = Utils.findRequiredViewAsType(source, R.id.rvPVInvoiceDetails, "field 'rvPVInvoiceDetails'", RecyclerView.class);
    target.txtInvoiceTotal = Utils.findRequiredViewAsType(source, R.id.txtInvoiceTotal, "field 'txtInvoiceTotal'", TextView.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvPVGLDetails = Utils.findRequiredViewAsType(source, R.id.rvPVGLDetails, "field 'rvPVGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvPVItemDetails = Utils.findRequiredViewAsType(source, R.id.rvPVItemDetails, "field 'rvPVItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.clAmountDetails = Utils.findRequiredViewAsType(source, R.id.clAmountDetails, "field 'clAmountDetails'", ConstraintLayout.class);
    target.txtSubTotalText = Utils.findRequiredViewAsType(source, R.id.txtSubTotalText, "field 'txtSubTotalText'", TextView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtDiscountText = Utils.findRequiredViewAsType(source, R.id.txtDiscountText, "field 'txtDiscountText'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTaxText = Utils.findRequiredViewAsType(source, R.id.txtTaxText, "field 'txtTaxText'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.rvPVAttachments = Utils.findRequiredViewAsType(source, R.id.rvPVAttachments, "field 'rvPVAttachments'", RecyclerView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    // divider6 is declared as a plain View, so it is looked up with findRequiredView and no type
    // check.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.llApprovalDetails = Utils.findRequiredViewAsType(source, R.id.llApprovalDetails, "field 'llApprovalDetails'", LinearLayout.class);
    target.txtApprovalsText = Utils.findRequiredViewAsType(source, R.id.txtApprovalsText, "field 'txtApprovalsText'", TextView.class);
    target.rvPVApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rvPVApprovalStatus, "field 'rvPVApprovalStatus'", RecyclerView.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.txtPaymentVoucherDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentVoucherDate, "field 'txtPaymentVoucherDate'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txtPayment, "field 'txtPayment'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVoucherDetailsDialogFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the fragment and
    // any later call hits the check above.
    this.target = null;

    // After these assignments, the fragment's view fields are null, and setUI or any other code
    // using them would see null until the fragment is bound again.
    target.txtTitle = null;
    target.llComments = null;
    target.txtComments = null;
    target.txtAmount = null;
    target.guideline4 = null;
    target.txtName = null;
    target.txtDocumentType = null;
    target.txtAddress = null;
    target.llInvoiceDetails = null;
    target.rvPVInvoiceDetails = null;
    target.txtInvoiceTotal = null;
    target.llGLDetails = null;
    target.rvPVGLDetails = null;
    target.txtGLTotal = null;
    target.llItemDetails = null;
    target.rvPVItemDetails = null;
    target.txtItemTotal = null;
    target.clAmountDetails = null;
    target.txtSubTotalText = null;
    target.txtSubTotal = null;
    target.txtDiscountText = null;
    target.txtDiscount = null;
    target.txtTaxText = null;
    target.txtTax = null;
    target.rvPVAttachments = null;
    target.txtCreatedDate = null;
    target.txtConfirmedDate = null;
    target.divider6 = null;
    target.llApprovalDetails = null;
    target.txtApprovalsText = null;
    target.rvPVApprovalStatus = null;
    target.llButtonsContainer = null;
    target.textView4 = null;
    target.txtPaymentVoucherDate = null;
    target.textView8 = null;
    target.txtReference = null;
    target.textView18 = null;
    target.txtSegment = null;
    target.textView23 = null;
    target.txtPayment = null;
    target.txtGrandTotal = null;
  }
}
