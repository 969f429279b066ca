/*
 * Fills ResetPasswordActivity's six view fields from a root view and sets them back to null in
 * unbind. The set of fields matches the activity's @BindView declarations one for one.
 */
package com.garnolor.spurerp.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is absent or the view has
    // another type.
    target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
    target.txtWelcomeText = Utils.findRequiredViewAsType(source, R.id.txtWelcomeText, "field 'txtWelcomeText'", TextView.class);
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.tilUsername, "field 'tilUsername'", TextInputLayout.class);
    target.tietUsername = Utils.findRequiredViewAsType(source, R.id.tietUsername, "field 'tietUsername'", TextInputEditText.class);
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btnResetPassword, "field 'btnResetPassword'", MaterialButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind clears target, so a second call throws.
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtForgotPassword = null;
    target.txtWelcomeText = null;
    target.tilUsername = null;
    target.tietUsername = null;
    target.btnResetPassword = null;
    target.btnCancel = null;
  }
}
