/*
 * Finds six views in the activity's window and assigns them to ClockInActivity's fields; unbind
 * sets them back to null and works only once.
 */
package com.garnolor.spurerp.clock_in;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

/**
 * Class for view binding.
 */
public class ClockInActivity_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private ClockInActivity target;

  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Binds against the decor view, covering the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.txtErrorTitle = Utils.findRequiredViewAsType(source, R.id.txtErrorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorBody = Utils.findRequiredViewAsType(source, R.id.txtErrorBody, "field 'txtErrorBody'", TextView.class);
    target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btnClockIn, "field 'btnClockIn'", MaterialButton.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", MaterialButton.class);
    target.clErrorMessageContainer = Utils.findRequiredViewAsType(source, R.id.clErrorMessageContainer, "field 'clErrorMessageContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws.
    this.target = null;

    target.toolbar = null;
    target.txtErrorTitle = null;
    target.txtErrorBody = null;
    target.btnClockIn = null;
    target.btnTryAgain = null;
    target.clErrorMessageContainer = null;
  }
}
