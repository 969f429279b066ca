/*
 * Signs a user in and loads their profile before opening the home screen. A click on login first
 * checks for empty fields, then sends the username, password and stored Firebase token to the
 * login endpoint. On success the returned data is saved and, after a one-second pause, getProfile
 * is called. getProfile saves the profile and, after another second, starts HomeActivity and
 * finishes this activity, while each of its failure paths calls SharedPrefsHandler.clearData.
 * Every request shows a progress dialog that each callback branch dismisses, followed by an error
 * dialog when the call does not succeed.
 */
package com.garnolor.spurerp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.custom.my_custom_dialog.MyCustomDialog;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.models.api.login.LoginResponse;
import com.garnolor.spurerp.models.api.profile.ProfileResponse;
import com.garnolor.spurerp.models.payloads.login.LoginCredentials;
import com.garnolor.spurerp.network.SPURService;
import com.garnolor.spurerp.network.error.ErrorUtils;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.garnolor.spurerp.utils.MyCommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.txtWelcomeText) TextView txtWelcomeText;
    @BindView(R.id.tilUsername) TextInputLayout tilUsername;
    @BindView(R.id.tietUsername) TextInputEditText tietUsername;
    @BindView(R.id.tilPassword ) TextInputLayout tilPassword;
    @BindView(R.id.tietPassword) TextInputEditText tietPassword;
    @BindView(R.id.btnLogin) MaterialButton btnLogin;
    @BindView(R.id.btnForgotPassword) MaterialButton btnForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since the lookups search the inflated layout, and must come
        // before the listener setup, which dereferences these fields.
        ButterKnife.bind(this);

        setOnClickListeners();
        setOnTextChangedListeners();
    }

    private void setOnTextChangedListeners() {
        MyCommonUtils.setErrorClearingTextWatcher(tietUsername, tietPassword);
    }

    private void setOnClickListeners() {
        btnLogin.setOnClickListener(view -> {
            // Only a request with both fields filled reaches doLogin; the token is read from
            // SharedPrefsHandler at the moment of the click.
            if(validateLoginInputs())
                doLogin(tietUsername.getText().toString(), tietPassword.getText().toString(), SharedPrefsHandler.getFirebaseToken());
        });
        btnForgotPassword.setOnClickListener(view -> startActivity(new Intent(this, ResetPasswordActivity.class)));
    }

    /**
     * Checks the username before the password and returns at the first empty one, so with both
     * empty only the username error appears. Only emptiness is checked, so a field of spaces
     * passes.
     */
    private boolean validateLoginInputs() {
        if(tietUsername.getText().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietUsername, "Please enter your username");
            return false;
        } else if(tietPassword.getText().length() == 0) {
            MyCommonUtils.showTextInputLayoutError(tietPassword, "Please enter your password");
            return false;
        }
        return true;
    }

    private void doLogin(String username, String password, String firebaseToken) {
        Call<LoginResponse> call = SPURService.getApiService().login(new LoginCredentials(username, password, firebaseToken));

        // This dialog is local to the call, so each callback branch must dismiss it itself.
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Logging in...").build();
        mCDLoading.show();

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                // isSuccessful covers HTTP 2xx codes; a 2xx body can still report failure through
                // getSuccess, which the else below handles.
                if(response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        SharedPrefsHandler.setLoginData(response.body().getData());

                        // Retrofit delivers this callback on the main thread, so the Handler posts
                        // to the main looper; the dialog stays up a further 1000 ms before
                        // getProfile opens its own.
                        new Handler().postDelayed(() -> {
                            mCDLoading.dismiss();
                            getProfile();
                        }, 1000);
                    } else { // login, every thing successful but body needs to handle
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else { // Login failed, something failed
                    // A non-2xx login response has its error body parsed for the message.
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable throwable) {
                // Reached when no HTTP response arrives or the response cannot be converted;
                // nothing has been saved at this point, so unlike in getProfile no stored data is
                // cleared.
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", throwable.getLocalizedMessage());
                Timber.d(throwable);
            }
        });

    }

    /**
     * Runs only from the successful login branch, after SharedPrefsHandler.setLoginData, so the
     * login data is already stored when this request is made.
     */
    private void getProfile() {
        Call<ProfileResponse> call = SPURService.getApiService().profile();

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this).type(MyCustomDialog.DialogType.TYPE_PROGRESS).title("Please Wait").body("Fetching data...").build();
        mCDLoading.show();

        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull Response<ProfileResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().getSuccess()) {
                        // The profile is saved before HomeActivity starts, one second later.
                        SharedPrefsHandler.setProfileData(response.body().getData());

                        new Handler().postDelayed(() -> {
                            mCDLoading.dismiss();
                            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                            // Finishing removes the login screen from the back stack, so Back from
                            // the home screen does not return here.
                            finish();
                        }, 1000);
                    } else { // Retrieve profile, every thing successful but body needs to handle
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                        // The login data was saved before this request, so each profile failure
                        // path clears the stored data rather than keep a login without a profile.
                        SharedPrefsHandler.clearData(); // clearing data
                    }
                } else { // Failed to retrieve profile, something failed
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                    SharedPrefsHandler.clearData(); // clearing data
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable throwable) {
                // Handled like a non-2xx reply: dismiss the dialog, show the throwable's localized
                // message, log it, and clear the stored data.
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LoginActivity.this, "Login Failed", throwable.getLocalizedMessage());
                Timber.d(throwable);
                SharedPrefsHandler.clearData(); // clearing data
            }
        });
    }
}
