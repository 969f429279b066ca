/*
 * Fills the seven TextView fields of one attendance row holder from that row's item view, and
 * clears them on unbind. The holder's constructor calls ButterKnife.bind with its own item view,
 * so the lookups search only that row, and each id must resolve to a TextView. target serves as
 * the bound flag: unbind nulls it first, so a second call throws IllegalStateException.
 */
package com.garnolor.spurerp.attendance_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.spurerp.R;

public class AttendanceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceHistoryAdapter.ViewHolder target;

  @UiThread
  public AttendanceHistoryAdapter$ViewHolder_ViewBinding(AttendanceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtCheckIn = Utils.findRequiredViewAsType(source, R.id.txtCheckIn, "field 'txtCheckIn'", TextView.class);
    target.txtCheckOut = Utils.findRequiredViewAsType(source, R.id.txtCheckOut, "field 'txtCheckOut'", TextView.class);
    target.txtPresentType = Utils.findRequiredViewAsType(source, R.id.txtPresentType, "field 'txtPresentType'", TextView.class);
    target.txtShiftText = Utils.findRequiredViewAsType(source, R.id.txtShiftText, "field 'txtShiftText'", TextView.class);
    target.txtOnDuty = Utils.findRequiredViewAsType(source, R.id.txtOnDuty, "field 'txtOnDuty'", TextView.class);
    target.txtOffDuty = Utils.findRequiredViewAsType(source, R.id.txtOffDuty, "field 'txtOffDuty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtCheckIn = null;
    target.txtCheckOut = null;
    target.txtPresentType = null;
    target.txtShiftText = null;
    target.txtOnDuty = null;
    target.txtOffDuty = null;
  }
}
