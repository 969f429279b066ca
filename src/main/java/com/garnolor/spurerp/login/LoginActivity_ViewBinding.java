/*
 * Assigns LoginActivity's seven view fields from its layout and releases them in unbind. Each
 * lookup throws an IllegalStateException naming the field if its id is missing or the view has
 * another type, so the layout must contain all seven.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Searches the window's decor view, so it works only once the content view is set, which
   * onCreate does before binding.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.txtWelcomeText = Utils.findRequiredViewAsType(source, R.id.txtWelcomeText, "field 'txtWelcomeText'", TextView.class);
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.tilUsername, "field 'tilUsername'", TextInputLayout.class);
    target.tietUsername = Utils.findRequiredViewAsType(source, R.id.tietUsername, "field 'tietUsername'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.tietPassword = Utils.findRequiredViewAsType(source, R.id.tietPassword, "field 'tietPassword'", TextInputEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", MaterialButton.class);
    target.btnForgotPassword = Utils.findRequiredViewAsType(source, R.id.btnForgotPassword, "field 'btnForgotPassword'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    target.txtWelcomeText = null;
    target.tilUsername = null;
    target.tietUsername = null;
    target.tilPassword = null;
    target.tietPassword = null;
    target.btnLogin = null;
    target.btnForgotPassword = null;
  }
}
