/*
 * Binds the five TextView fields of SupplierInvoiceListAdapter.ViewHolder to views found by id in
 * one invoice row, and nulls them again on unbind, in the ButterKnife Unbinder pattern.
 * ButterKnife.bind in the holder's constructor is what creates this object, with the row's item
 * view as source.
 */
package com.garnolor.spurerp.documents.payment_voucher.new_payment_voucher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class SupplierInvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupplierInvoiceListAdapter.ViewHolder target;

  public SupplierInvoiceListAdapter$ViewHolder_ViewBinding(SupplierInvoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView.
    target.txtInvoiceCode = Utils.findRequiredViewAsType(source, R.id.txtInvoiceCode, "field 'txtInvoiceCode'", TextView.class);
    target.txtInvoiceNo = Utils.findRequiredViewAsType(source, R.id.txtInvoiceNo, "field 'txtInvoiceNo'", TextView.class);
    target.txtReferenceNo = Utils.findRequiredViewAsType(source, R.id.txtReferenceNo, "field 'txtReferenceNo'", TextView.class);
    target.txtInvoiceTotal = Utils.findRequiredViewAsType(source, R.id.txtInvoiceTotal, "field 'txtInvoiceTotal'", TextView.class);
    target.txtInvoiceBalance = Utils.findRequiredViewAsType(source, R.id.txtInvoiceBalance, "field 'txtInvoiceBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierInvoiceListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws; after the first one the holder's five fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInvoiceCode = null;
    target.txtInvoiceNo = null;
    target.txtReferenceNo = null;
    target.txtInvoiceTotal = null;
    target.txtInvoiceBalance = null;
  }
}
