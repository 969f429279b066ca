/*
 * Connects the fragment's annotated view fields to views in its inflated layout, and disconnects
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching field of the target. unbind sets those same fields to null and drops the target. Each
 * @BindView field in the fragment needs a line in both places, or it stays null after binding.
 */
package com.garnolor.spurerp.documents.supplier_invoice.bsi_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class SupplierInvoiceDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind is called; null after that, which marks the bindings as cleared.
   */
  private SupplierInvoiceDetailsDialogFragment target;

  /**
   * Runs on the UI thread and is reached through ButterKnife.bind with the fragment and its root
   * view. A missing id, or a view of the wrong type, makes the lookup throw, and the quoted field
   * name appears in the error message.
   */
  @UiThread
  public SupplierInvoiceDetailsDialogFragment_ViewBinding(
      SupplierInvoiceDetailsDialogFragment target, View source) {
    this.target = target;

    // Each id must exist in the tree under source, which is the root view inflated in the
    // fragment's onCreateView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // This lookup and the clAmountDetails one are typed to Guideline and ConstraintLayout, so the
    // layout must use those classes for these ids.
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtSupplier = Utils.findRequiredViewAsType(source, R.id.txtSupplier, "field 'txtSupplier'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvBSIItemDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIItemDetails, "field 'rvBSIItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvBSIGLDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIGLDetails, "field 'rvBSIGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.clAmountDetails = Utils.findRequiredViewAsType(source, R.id.clAmountDetails, "field 'clAmountDetails'", ConstraintLayout.class);
    target.txtSubTotalText = Utils.findRequiredViewAsType(source, R.id.txtSubTotalText, "field 'txtSubTotalText'", TextView.class);
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
    target.txtDiscountText = Utils.findRequiredViewAsType(source, R.id.txtDiscountText, "field 'txtDiscountText'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtTaxText = Utils.findRequiredViewAsType(source, R.id.txtTaxText, "field 'txtTaxText'", TextView.class);
    target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
    target.rvBSIAttachments = Utils.findRequiredViewAsType(source, R.id.rvBSIAttachments, "field 'rvBSIAttachments'", RecyclerView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.txtConfirmedDate, "field 'txtConfirmedDate'", TextView.class);
    // divider6 is declared as a plain View, so the untyped lookup is enough and no cast is needed.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.llApprovalDetails = Utils.findRequiredViewAsType(source, R.id.llApprovalDetails, "field 'llApprovalDetails'", LinearLayout.class);
    target.txtApprovalsText = Utils.findRequiredViewAsType(source, R.id.txtApprovalsText, "field 'txtApprovalsText'", TextView.class);
    target.rvBSIApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rvBSIApprovalStatus, "field 'rvBSIApprovalStatus'", RecyclerView.class);
    target.llButtonsContainer = Utils.findRequiredViewAsType(source, R.id.llButtonsContainer, "field 'llButtonsContainer'", LinearLayout.class);
    target.txtInvoiceDueDate = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDueDate, "field 'txtInvoiceDueDate'", TextView.class);
    target.txtSupplierInvoiceNo = Utils.findRequiredViewAsType(source, R.id.txtSupplierInvoiceNo, "field 'txtSupplierInvoiceNo'", TextView.class);
    target.txtSupplierInvoiceDate = Utils.findRequiredViewAsType(source, R.id.txtSupplierInvoiceDate, "field 'txtSupplierInvoiceDate'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'txtGrandTotal'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, so that the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierInvoiceDetailsDialogFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes, so the check above catches any later call.
    this.target = null;

    // Setting the fields to null lets the fragment drop its references to the old view tree, so
    // that tree is not kept alive after the view is destroyed.
    target.txtTitle = null;
    target.llComments = null;
    target.txtComments = null;
    target.txtAmount = null;
    target.guideline4 = null;
    target.txtSupplier = null;
    target.txtDocumentType = null;
    target.llItemDetails = null;
    target.rvBSIItemDetails = null;
    target.txtItemTotal = null;
    target.llGLDetails = null;
    target.rvBSIGLDetails = null;
    target.txtGLTotal = null;
    target.clAmountDetails = null;
    target.txtSubTotalText = null;
    target.txtSubTotal = null;
    target.txtDiscountText = null;
    target.txtDiscount = null;
    target.txtTaxText = null;
    target.txtTax = null;
    target.rvBSIAttachments = null;
    target.txtCreatedDate = null;
    target.txtConfirmedDate = null;
    target.divider6 = null;
    target.llApprovalDetails = null;
    target.txtApprovalsText = null;
    target.rvBSIApprovalStatus = null;
    target.llButtonsContainer = null;
    target.txtInvoiceDueDate = null;
    target.txtSupplierInvoiceNo = null;
    target.txtSupplierInvoiceDate = null;
    target.txtReference = null;
    target.txtGrandTotal = null;
  }
}
