/*
 * Connects the eight view fields of an RVApproversAdapter.ViewHolder to views inside one inflated
 * approver row, and later detaches them. ButterKnife.bind, called from the holder's constructor,
 * finds this class by name and runs its constructor, which looks each view up by ID under the
 * given root. unbind reverses that once.
 */
package com.garnolor.spurerp.documents.receipt_voucher.receipt_voucher_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class RVApproversAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RVApproversAdapter.ViewHolder target;

  @UiThread
  public RVApproversAdapter$ViewHolder_ViewBinding(RVApproversAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the ID is absent from the
    // row layout or the view found has another type. A layout edit that drops one of these IDs
    // therefore breaks row creation.
    target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // divider5 is kept as a plain View, so no type check is made for it.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
    target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVApproversAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpName = null;
    target.guideline5 = null;
    target.imageView9 = null;
    target.txtLevel = null;
    target.txtStatus = null;
    target.divider5 = null;
    target.txtApprovedDate = null;
    target.txtApprovedComments = null;
  }
}
