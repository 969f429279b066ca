/*
 * Fills the six view fields of a LeaveHistoryApprovalsAdapter row holder from the inflated row
 * view, and clears them on unbind. This lets the adapter set the approver, level, status, date,
 * comments and divider without repeated lookups. Binding happens on the UI thread, and each
 * instance can be unbound only once.
 */
package com.garnolor.spurerp.leave_application.leave_details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class LeaveHistoryApprovalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveHistoryApprovalsAdapter.ViewHolder target;

  @UiThread
  public LeaveHistoryApprovalsAdapter$ViewHolder_ViewBinding(LeaveHistoryApprovalsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A typed lookup throws with the quoted field name when the id is missing or the view is of
    // another class.
    target.txtEmpName = Utils.findRequiredViewAsType(source, R.id.txtEmpName, "field 'txtEmpName'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // divider5 uses the untyped lookup because its field is declared as a plain View.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.txtApprovedDate = Utils.findRequiredViewAsType(source, R.id.txtApprovedDate, "field 'txtApprovedDate'", TextView.class);
    target.txtApprovedComments = Utils.findRequiredViewAsType(source, R.id.txtApprovedComments, "field 'txtApprovedComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveHistoryApprovalsAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpName = null;
    target.txtLevel = null;
    target.txtStatus = null;
    target.divider5 = null;
    target.txtApprovedDate = null;
    target.txtApprovedComments = null;
  }
}
