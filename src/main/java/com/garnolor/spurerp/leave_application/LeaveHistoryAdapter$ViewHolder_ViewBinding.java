/*
 * Fills the eight view fields of a LeaveHistoryAdapter.ViewHolder from one inflated row, and can
 * later release them. The constructor looks up each id under the row view passed in. unbind sets
 * the same fields back to null. The target reference acts as a guard, so the binding can be
 * cleared only once.
 */
package com.garnolor.spurerp.leave_application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class LeaveHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveHistoryAdapter.ViewHolder target;

  /**
   * Runs on the main thread. source is the row's item view. Each id must be present in the row
   * layout with the given class, or the lookup throws with the quoted field name.
   */
  @UiThread
  public LeaveHistoryAdapter$ViewHolder_ViewBinding(LeaveHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtLeaveType = Utils.findRequiredViewAsType(source, R.id.txtLeaveType, "field 'txtLeaveType'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
    // guideline4 is bound with the other views even though it is a layout guide.
    target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
    target.txtLeaveStatus = Utils.findRequiredViewAsType(source, R.id.txtLeaveStatus, "field 'txtLeaveStatus'", TextView.class);
    target.imgCenterIcon = Utils.findRequiredViewAsType(source, R.id.imgCenterIcon, "field 'imgCenterIcon'", ImageView.class);
    target.txtHalfDayIndicator = Utils.findRequiredViewAsType(source, R.id.txtHalfDayIndicator, "field 'txtHalfDayIndicator'", TextView.class);
    target.txtDocumentCode = Utils.findRequiredViewAsType(source, R.id.txtDocumentCode, "field 'txtDocumentCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the holder.
    this.target = null;

    target.txtLeaveType = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.guideline4 = null;
    target.txtLeaveStatus = null;
    target.imgCenterIcon = null;
    target.txtHalfDayIndicator = null;
    target.txtDocumentCode = null;
  }
}
