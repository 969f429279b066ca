/*
 * Connects each @BindView field of CustomerInvoiceDetailsDialogFragment to its view and clears the
 * fields again later. ButterKnife.bind runs the constructor with the fragment and its inflated
 * root. The constructor looks up every id under that root and assigns the cast view to the
 * matching field. unbind nulls the same fields and the stored target, so the fragment holds no
 * views once its layout is gone. Every id here has to exist in the inflated layout with a
 * compatible type, and each field assigned in the constructor is cleared again in unbind.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

/**
 * Implements Unbinder, so the caller of ButterKnife.bind can release the views later through
 * unbind.
 */
public class CustomerInvoiceDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CustomerInvoiceDetailsDialogFragment target;

  public CustomerInvoiceDetailsDialogFragment_ViewBinding(
      CustomerInvoiceDetailsDialogFragment target, View source) {
    this.target = target;

    // If the id is missing or the view is not of the given class, findRequiredViewAsType throws an
    // exception naming the field. A layout change therefore fails here at bind time, rather than
    // later as a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvCINVGLDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVGLDetails, "field 'rvCINVGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvCINVItemDetails = Utils.findRequiredViewAsType(source, R.id.rvCINVItemDetails, "field 'rvCINVItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.clAmountDetails = Utils.findRequiredViewAsType(source, R.id.clAmountDetails, "field 'clAmountDetails'", ConstraintLayout.class);
    target.txtSubTotalText = Utils.findRequiredViewAsType(source, R.id.txtSubTotalText, "field 'txtSubTotalText'", TextView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtDiscountText = Utils.findRequiredViewAsType(source, R.id.txtDiscountText, "field 'txtDiscountText'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTaxText = Utils.findRequiredViewAsType(source, R.id.txtTaxText, "field 'txtTaxText'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.txtExtraCharges = Utils.findRequiredViewAsType(source, R.id.txtExtraCharges, "field 'txtExtraCharges'", TextView.class);
    target.clGrandTotal = Utils.findRequiredViewAsType(source, R.id.clGrandTotal, "field 'clGrandTotal'", ConstraintLayout.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
    target.rvCINVAttachments = Utils.findRequiredViewAsType(source, R.id.rvCINVAttachments, "field 'rvCINVAttachments'", RecyclerView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    // divider6 is declared as a plain View, so findRequiredView is enough and no cast is needed.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.llApprovalDetails = Utils.findRequiredViewAsType(source, R.id.llApprovalDetails, "field 'llApprovalDetails'", LinearLayout.class);
    target.txtApprovalsText = Utils.findRequiredViewAsType(source, R.id.txtApprovalsText, "field 'txtApprovalsText'", TextView.class);
    target.rvCINVApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rvCINVApprovalStatus, "field 'rvCINVApprovalStatus'", RecyclerView.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.txtInvoiceDueDate = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDueDate, "field 'txtInvoiceDueDate'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.txtCustomerInvoiceDate = Utils.findRequiredViewAsType(source, R.id.txtCustomerInvoiceDate, "field 'txtCustomerInvoiceDate'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerInvoiceDetailsDialogFragment target = this.target;
    // A second unbind call throws instead of silently passing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the check above trip on any later call.
    this.target = null;

    // Nulling every field lets the views and their layout be garbage-collected, even while the
    // fragment object itself stays alive after its view is destroyed.
    target.txtTitle = null;
    target.llComments = null;
    target.txtComments = null;
    target.txtAmount = null;
    target.guideline4 = null;
    target.txtCustomer = null;
    target.txtDocumentType = null;
    target.llGLDetails = null;
    target.rvCINVGLDetails = null;
    target.txtGLTotal = null;
    target.llItemDetails = null;
    target.rvCINVItemDetails = null;
    target.txtItemTotal = null;
    target.clAmountDetails = null;
    target.txtSubTotalText = null;
    target.txtSubTotal = null;
    target.txtDiscountText = null;
    target.txtDiscount = null;
    target.txtTaxText = null;
    target.txtTax = null;
    target.txtExtraCharges = null;
    target.clGrandTotal = null;
    target.txtGrandTotal = null;
    target.rvCINVAttachments = null;
    target.txtCreatedDate = null;
    target.txtConfirmedDate = null;
    target.divider6 = null;
    target.llApprovalDetails = null;
    target.txtApprovalsText = null;
    target.rvCINVApprovalStatus = null;
    target.llButtonsContainer = null;
    target.textView4 = null;
    target.txtInvoiceDueDate = null;
    target.textView8 = null;
    target.txtSegment = null;
    target.textView18 = null;
    target.txtCustomerInvoiceDate = null;
    target.textView23 = null;
    target.txtReference = null;
  }
}
