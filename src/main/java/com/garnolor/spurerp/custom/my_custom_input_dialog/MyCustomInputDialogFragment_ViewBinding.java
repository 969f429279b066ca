/*
 * Looks up each of the input dialog's bound views by id in the inflated view and assigns it to the
 * fragment's package-private field, failing if a view is missing or has the wrong type. unbind
 * later nulls all seven fields and may be called only once.
 */
package com.garnolor.spurerp.custom.my_custom_input_dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class MyCustomInputDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private MyCustomInputDialogFragment target;

  /**
   * Must run on the UI thread, after the view is inflated and before the fields are read.
   */
  @UiThread
  public MyCustomInputDialogFragment_ViewBinding(MyCustomInputDialogFragment target, View source) {
    this.target = target;

    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txtDialogTitle, "field 'txtDialogTitle'", TextView.class);
    // The header container must exist in the layout even when no header view is used, because the
    // lookup is required.
    target.llHeaderViewContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderViewContainer, "field 'llHeaderViewContainer'", LinearLayout.class);
    target.tilInput = Utils.findRequiredViewAsType(source, R.id.tilInput, "field 'tilInput'", TextInputLayout.class);
    target.tietInput = Utils.findRequiredViewAsType(source, R.id.tietInput, "field 'tietInput'", TextInputEditText.class);
    target.llDialogActions = Utils.findRequiredViewAsType(source, R.id.llDialogActions, "field 'llDialogActions'", LinearLayout.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnNegative'", MaterialButton.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnPositive'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException instead of silently doing nothing.
    MyCustomInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer points at the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; any later use of them
    // throws a NullPointerException.
    target.txtDialogTitle = null;
    target.llHeaderViewContainer = null;
    target.tilInput = null;
    target.tietInput = null;
    target.llDialogActions = null;
    target.btnNegative = null;
    target.btnPositive = null;
  }
}
