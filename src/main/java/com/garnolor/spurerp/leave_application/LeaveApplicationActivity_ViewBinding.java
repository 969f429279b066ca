/*
 * Connects the toolbar, date filter inputs, progress bar, leave history list, status texts,
 * new-leave button and swipe-refresh container of a LeaveApplicationActivity to its fields. One
 * constructor searches the activity's own window. The other accepts any root view, and both paths
 * perform the same thirteen lookups. unbind clears the same fields once and refuses a second call.
 */
package com.garnolor.spurerp.leave_application;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LeaveApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; set to null by unbind.
   */
  private LeaveApplicationActivity target;

  /**
   * Uses the window's decor view as the search root. The lookups only succeed if the activity's
   * layout is already on the window when this runs. Otherwise the first lookup, toolbar, throws.
   */
  @UiThread
  public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target) {
    // Delegates so the lookup order and error messages stay in one place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target, View source) {
    this.target = target;

    // Each call searches source by id and casts to the given class. A missing id or a mismatched
    // class raises an exception that names the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.clFilterContents = Utils.findRequiredViewAsType(source, R.id.clFilterContents, "field 'clFilterContents'", ConstraintLayout.class);
    target.tilFromDate = Utils.findRequiredViewAsType(source, R.id.tilFromDate, "field 'tilFromDate'", TextInputLayout.class);
    target.actvStartDate = Utils.findRequiredViewAsType(source, R.id.actvStartDate, "field 'actvStartDate'", AutoCompleteTextView.class);
    target.tilToDate = Utils.findRequiredViewAsType(source, R.id.tilToDate, "field 'tilToDate'", TextInputLayout.class);
    target.actvEndDate = Utils.findRequiredViewAsType(source, R.id.actvEndDate, "field 'actvEndDate'", AutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    // The field name and the id differ here: materialProgressBar is read from R.id.progressBar.
    // Renaming either one must keep this pairing, because the error text uses the field name, not
    // the id.
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    target.rvLeaveHistory = Utils.findRequiredViewAsType(source, R.id.rvLeaveHistory, "field 'rvLeaveHistory'", RecyclerView.class);
    target.txtFilteredBy = Utils.findRequiredViewAsType(source, R.id.txtFilteredBy, "field 'txtFilteredBy'", TextView.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txtNoRecordsFound, "field 'txtNoRecordsFound'", TextView.class);
    target.fabNewLeave = Utils.findRequiredViewAsType(source, R.id.fabNewLeave, "field 'fabNewLeave'", ExtendedFloatingActionButton.class);
    // swipeRefresh is looked up last, so every other field is already set if this id is absent.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplicationActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Resets every field the constructor filled, in the same order.
    target.toolbar = null;
    target.clFilterContents = null;
    target.tilFromDate = null;
    target.actvStartDate = null;
    target.tilToDate = null;
    target.actvEndDate = null;
    target.imgFilter = null;
    target.materialProgressBar = null;
    target.rvLeaveHistory = null;
    target.txtFilteredBy = null;
    target.txtNoRecordsFound = null;
    target.fabNewLeave = null;
    target.swipeRefresh = null;
  }
}
