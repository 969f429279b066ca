/*
 * Fills the fields of an approvers-list ViewHolder from its row view and clears them again on
 * unbind(). The holder's constructor in CINVApproversAdapter triggers the binding once, with
 * source being the inflated row.
 */
package com.garnolor.spurerp.documents.customer_invoice.customer_invoice_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class CINVApproversAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CINVApproversAdapter.ViewHolder target;

  @UiThread
  public CINVApproversAdapter$ViewHolder_ViewBinding(CINVApproversAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
    target.guideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'guideline5'", Guideline.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // divider5 uses findRequiredView rather than the typed lookup because its field is declared as
    // a plain View. Any view class with this id is accepted.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
    target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CINVApproversAdapter.ViewHolder target = this.target;
    // Repeated unbind() throws, since target is null after the first call.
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
