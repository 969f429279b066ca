/*
 * Butter Knife binding for one row of the supplier invoice history list. The constructor finds
 * each view by id in the row's root view, casts it and stores it in the matching ViewHolder field.
 * unbind reverses this by nulling the same fields and may be called only once.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class SupplierInvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private SupplierInvoiceHistoryAdapter.ViewHolder target;

  /**
   * Called from ButterKnife.bind in the ViewHolder constructor with the inflated row view as the
   * source.
   */
  public SupplierInvoiceHistoryAdapter$ViewHolder_ViewBinding(SupplierInvoiceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row layout lacks this id or it has
    // another view type.
    target.txtSupplierName = Utils.findRequiredViewAsType(source, R.id.txtSupplierName, "field 'txtSupplierName'", TextView.class);
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
    target.txtDocumentType = Utils.findRequiredViewAsType(source, R.id.txtDocumentType, "field 'txtDocumentType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // A Guideline is a layout helper, but it is still looked up and cast like the text views, so
    // the row layout must contain it.
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierInvoiceHistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row's view references held by the ViewHolder.
    target.txtSupplierName = null;
    target.txtDocumentCode = null;
    target.txtDocumentType = null;
    target.txtDate = null;
    target.guideline4 = null;
    target.txtStatus = null;
    target.txtAmount = null;
  }
}
