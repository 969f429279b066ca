/*
 * Fills the widget fields of a GL detail row holder from its item view and clears all of them on
 * unbind. Construction throws if any id is absent or points at a view of a different class. These
 * are the same ids and view types the details adapter writes into when it binds a GL row.
 */
package com.garnolor.spurerp.approvals.document_approval.supplier_invoice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class SupplierInvoiceDetailsAdapter$GLItemViewHolder_ViewBinding implements Unbinder {
  private SupplierInvoiceDetailsAdapter.GLItemViewHolder target;

  public SupplierInvoiceDetailsAdapter$GLItemViewHolder_ViewBinding(SupplierInvoiceDetailsAdapter.GLItemViewHolder target,
      View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtSegment = Utils.findRequiredViewAsType(source, R.id.txtSegment, "field 'txtSegment'", TextView.class);
    target.txtTransaction = Utils.findRequiredViewAsType(source, R.id.txtTransaction, "field 'txtTransaction'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // Untyped lookup, because divider5 is declared as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  public void unbind() {
    SupplierInvoiceDetailsAdapter.GLItemViewHolder target = this.target;
    // Once target is null every further unbind throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.txtDescription = null;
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
