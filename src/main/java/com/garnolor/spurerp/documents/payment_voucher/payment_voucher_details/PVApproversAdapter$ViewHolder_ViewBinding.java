/*
 * Connects an approver row's ViewHolder fields to the views inside its inflated row, and later
 * disconnects them. The constructor looks up each view by resource id in the source view and
 * stores it straight into the holder's fields. unbind drops the stored holder and then sets every
 * one of those fields back to null. The fields are valid only between construction and unbind, and
 * unbind may run once per binding.
 */
package com.garnolor.spurerp.documents.payment_voucher.payment_voucher_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class PVApproversAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PVApproversAdapter.ViewHolder target;

  @UiThread
  public PVApproversAdapter$ViewHolder_ViewBinding(PVApproversAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field if the id is absent from the source
    // view or the view is not of the requested class.
    target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // divider5 is stored as a plain View, so only its presence is checked, not its type.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
    target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVApproversAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double release fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what lets the check above catch any
    // later call.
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
