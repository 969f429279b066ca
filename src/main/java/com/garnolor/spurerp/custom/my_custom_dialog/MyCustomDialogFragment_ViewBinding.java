/*
 * Fills the fragment's bound view fields by finding each one by id in the inflated view and
 * checking its type. unbind clears those fields again and can succeed only once per binding.
 */
package com.garnolor.spurerp.custom.my_custom_dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.garnolor.spurerp.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MyCustomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MyCustomDialogFragment target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has a
   * different type, so the layout must contain all six views.
   */
  @UiThread
  public MyCustomDialogFragment_ViewBinding(MyCustomDialogFragment target, View source) {
    this.target = target;

    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txtDialogTitle, "field 'txtDialogTitle'", TextView.class);
    target.txtDialogMessage = Utils.findRequiredViewAsType(source, R.id.txtDialogMessage, "field 'txtDialogMessage'", TextView.class);
    target.llDialogActions = Utils.findRequiredViewAsType(source, R.id.llDialogActions, "field 'llDialogActions'", LinearLayout.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", MaterialButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
  }

  /**
   * Nulls the fragment's view fields so that the fragment no longer keeps those views reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCustomDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDialogTitle = null;
    target.txtDialogMessage = null;
    target.llDialogActions = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.progressBar = null;
  }
}
