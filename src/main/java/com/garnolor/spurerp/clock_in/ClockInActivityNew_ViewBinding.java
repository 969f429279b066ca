/*
 * Looks up the seven views the activity uses in its window and stores them in its package-visible
 * fields, failing on the first id that is missing or of the wrong type. unbind clears those fields
 * and works only once.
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
public class ClockInActivityNew_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ClockInActivityNew target;

  public ClockInActivityNew_ViewBinding(ClockInActivityNew target) {
    // Uses the window's decor view, so views are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivityNew_ViewBinding(ClockInActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.txtErrorTitle = Utils.findRequiredViewAsType(source, R.id.txtErrorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorBody = Utils.findRequiredViewAsType(source, R.id.txtErrorBody, "field 'txtErrorBody'", TextView.class);
    target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btnClockIn, "field 'btnClockIn'", MaterialButton.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", MaterialButton.class);
    target.clErrorMessageContainer = Utils.findRequiredViewAsType(source, R.id.clErrorMessageContainer, "field 'clErrorMessageContainer'", ConstraintLayout.class);
    target.clButtons = Utils.findRequiredViewAsType(source, R.id.clButtons, "field 'clButtons'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClockInActivityNew target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtErrorTitle = null;
    target.txtErrorBody = null;
    target.btnClockIn = null;
    target.btnTryAgain = null;
    target.clErrorMessageContainer = null;
    target.clButtons = null;
  }
}
