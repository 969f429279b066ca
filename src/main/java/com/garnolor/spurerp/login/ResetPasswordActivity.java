/*
 * Shows the password reset screen, where Cancel finishes the activity. LoginActivity starts this
 * screen without finishing itself, so closing it returns to the login screen.
 */
package com.garnolor.spurerp.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;

public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.txtForgotPassword) TextView txtForgotPassword;
    @BindView(R.id.txtWelcomeText) TextView txtWelcomeText;
    @BindView(R.id.tilUsername) TextInputLayout tilUsername;
    @BindView(R.id.tietUsername) TextInputEditText tietUsername;
    @BindView(R.id.btnResetPassword) MaterialButton btnResetPassword;
    @BindView(R.id.btnCancel) MaterialButton btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binds after setContentView so that setOnClickListeners finds btnCancel already set.
        ButterKnife.bind(this);

        setOnClickListeners();
    }

    private void setOnClickListeners() {
        btnCancel.setOnClickListener(view -> finish());
    }
}
