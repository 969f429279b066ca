/*
 * Attaches the eight view fields of an RVItemDetailsAdapter.ViewHolder to views in one item row by
 * ID, and unbind detaches them once. ButterKnife.bind, called in the holder's constructor, runs
 * this constructor on the inflated row.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class RVItemDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RVItemDetailsAdapter.ViewHolder target;

  @UiThread
  public RVItemDetailsAdapter$ViewHolder_ViewBinding(RVItemDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the ID or the view
    // there has a different type.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.txtUOM = Utils.findRequiredViewAsType(source, R.id.txtUOM, "field 'txtUOM'", TextView.class);
    target.txtQtyUnit = Utils.findRequiredViewAsType(source, R.id.txtQtyUnit, "field 'txtQtyUnit'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRowNo = Utils.findRequiredViewAsType(source, R.id.txtRowNo, "field 'txtRowNo'", TextView.class);
    // divider5 is taken as a plain View, so any view type is accepted under that ID.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RVItemDetailsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtCode = null;
    target.guideline5 = null;
    target.txtUOM = null;
    target.txtQtyUnit = null;
    target.txtAmount = null;
    target.txtRowNo = null;
    target.divider5 = null;
  }
}
