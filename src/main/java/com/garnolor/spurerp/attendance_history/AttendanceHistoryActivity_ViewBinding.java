/*
 * Connects the activity's annotated view fields to the views in its layout, then clears them
 * again. The one-argument constructor searches from the window's decor view, so it finds the views
 * set by setContentView. ButterKnife's findRequiredViewAsType fails when an id is missing or
 * belongs to a view of another type. unbind sets every field to null and works only once: target
 * doubles as a bound flag, so a second call throws IllegalStateException.
 */
package com.garnolor.spurerp.attendance_history;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AttendanceHistoryActivity_ViewBinding implements Unbinder {
  private AttendanceHistoryActivity target;

  /**
   * The decor view is the root of the whole window, so this constructor finds views only after the
   * layout has been set.
   */
  @UiThread
  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.rvAttendanceHistory = Utils.findRequiredViewAsType(source, R.id.rvAttendanceHistory, "field 'rvAttendanceHistory'", RecyclerView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.fabClockIn = Utils.findRequiredViewAsType(source, R.id.fabClockIn, "field 'fabClockIn'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceHistoryActivity target = this.target;
    // target is nulled before the fields are cleared, which makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.progressBar = null;
    target.rvAttendanceHistory = null;
    target.txtFilteredBy = null;
    target.txtNoRecordsFound = null;
    target.fabClockIn = null;
  }
}
