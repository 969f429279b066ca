/*
 * Looks up every widget of the supplier invoice approval screen by resource id, stores each one in
 * the matching field of the activity, and clears those same fields when unbind is called. The
 * two-argument constructor does all the lookups in one pass. The one-argument form only supplies
 * the window's root view as the place to search. A lookup throws as soon as an id is absent from
 * the inflated layout or resolves to a view of another class, so the layout and the field types
 * must stay in step. The only state is the activity reference, which unbind drops so that a second
 * call is rejected.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

/**
 * Each instance serves one activity for one binding cycle: construct it once the content view
 * exists, and call unbind at most once afterwards.
 */
public class SupplierInvoiceApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SupplierInvoiceApprovalActivity target;

  /**
   * Searches the whole window, so setContentView must already have run or the first required
   * lookup throws.
   */
  public SupplierInvoiceApprovalActivity_ViewBinding(SupplierInvoiceApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids below, such as the decor view passed by the
   * other constructor.
   */
  public SupplierInvoiceApprovalActivity_ViewBinding(SupplierInvoiceApprovalActivity target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each line finds the view with the given id inside source and casts it to the field's class.
    // The quoted text names the field in the exception raised if the id is missing or the view has
    // a different class. The fields are written directly, so they must not be private in the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtSupplier = Utils.findRequiredViewAsType(source, R.id.txtSupplier, "field 'txtSupplier'", TextView.class);
    target.llGLDetails = Utils.findRequiredViewAsType(source, R.id.llGLDetails, "field 'llGLDetails'", LinearLayout.class);
    target.rvBSIGLDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIGLDetails, "field 'rvBSIGLDetails'", RecyclerView.class);
    target.txtGLTotal = Utils.findRequiredViewAsType(source, R.id.txtGLTotal, "field 'txtGLTotal'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
    target.rvBSIItemDetails = Utils.findRequiredViewAsType(source, R.id.rvBSIItemDetails, "field 'rvBSIItemDetails'", RecyclerView.class);
    target.txtItemTotal = Utils.findRequiredViewAsType(source, R.id.txtItemTotal, "field 'txtItemTotal'", TextView.class);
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
    // Plain lookup with no cast, because this field is typed as a bare View; only a missing id can
    // make it fail.
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.txtInvoiceDueDate = Utils.findRequiredViewAsType(source, R.id.txtInvoiceDueDate, "field 'txtInvoiceDueDate'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.txtSupplierInvoiceNo = Utils.findRequiredViewAsType(source, R.id.txtSupplierInvoiceNo, "field 'txtSupplierInvoiceNo'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.txtSupplierInvoiceDate = Utils.findRequiredViewAsType(source, R.id.txtSupplierInvoiceDate, "field 'txtSupplierInvoiceDate'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.txtConfirmedBy = Utils.findRequiredViewAsType(source, R.id.txtConfirmedBy, "field 'txtConfirmedBy'", TextView.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
    target.btnReferBack = Utils.findRequiredViewAsType(source, R.id.btnReferBack, "field 'btnReferBack'", MaterialButton.class);
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", MaterialButton.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.llPODetails = Utils.findRequiredViewAsType(source, R.id.llPODetails, "field 'llPODetails'", LinearLayout.class);
    target.rvBSIPODetails = Utils.findRequiredViewAsType(source, R.id.rvBSIPODetails, "field 'rvBSIPODetails'", RecyclerView.class);
    target.txtPOTotal = Utils.findRequiredViewAsType(source, R.id.txtPOTotal, "field 'txtPOTotal'", TextView.class);
    target.clGrandTotal = Utils.findRequiredViewAsType(source, R.id.clGrandTotal, "field 'clGrandTotal'", ConstraintLayout.class);
    target.txtTotalText = Utils.findRequiredViewAsType(source, R.id.txtTotalText, "field 'txtTotalText'", TextView.class);
    // This is the last lookup. If any earlier one throws, the fields after it stay unassigned and
    // the constructor never returns a binding object.
    target.txtGrandTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtGrandTotalAmount, "field 'txtGrandTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets the fields be cleared after this.target has been set to null.
    SupplierInvoiceApprovalActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance stops holding the activity even while the
    // per-field clearing is still running.
    this.target = null;

    // Every field assigned in the constructor is set back to null in the same order, so the
    // activity stops holding its views; reading any of them afterwards gives null.
    target.toolbar = null;
    target.nestedScrollView = null;
    target.llComments = null;
    target.txtComments = null;
    target.txtAmount = null;
    target.guideline4 = null;
    target.txtSupplier = null;
    target.llGLDetails = null;
    target.rvBSIGLDetails = null;
    target.txtGLTotal = null;
    target.llItemDetails = null;
    target.rvBSIItemDetails = null;
    target.txtItemTotal = null;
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
    target.textView4 = null;
    target.txtInvoiceDueDate = null;
    target.textView8 = null;
    target.txtSupplierInvoiceNo = null;
    target.textView18 = null;
    target.txtSupplierInvoiceDate = null;
    target.textView23 = null;
    target.txtReference = null;
    target.textView2 = null;
    target.txtConfirmedBy = null;
    target.clButtons = null;
    target.btnReferBack = null;
    target.btnApprove = null;
    target.guideline3 = null;
    target.llPODetails = null;
    target.rvBSIPODetails = null;
    target.txtPOTotal = null;
    target.clGrandTotal = null;
    target.txtTotalText = null;
    target.txtGrandTotalAmount = null;
  }
}
