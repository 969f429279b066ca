/*
 * Drives the login screen under Robolectric through four cases: a correct password, a wrong one,
 * the forgot-password button and an empty password field. Each test builds its own LoginActivity
 * and checks which screen starts next, the dialog or field error shown, and what
 * SharedPrefsHandler holds afterwards.
 */
package com.garnolor.spurerp.login;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.home.HomeActivity;
import com.garnolor.spurerp.sharedprefs.SharedPrefsHandler;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void rightPasswordOpensHomeWithTheProfileStored() {
        LoginActivity login = typeLogin("alice", "alice123");
        next(login, HomeActivity.class);
        // The login screen must finish itself, so going back from home does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("Alice Employee", SharedPrefsHandler.getProfileData().getUser().getName2());
        assertNotNull(SharedPrefsHandler.getLoginData().getToken());
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessage() {
        LoginActivity login = typeLogin("alice", "wrong");
        dialogText(login, "Invalid username or password.");
        // With no started activity, the wrong password leaves the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensTheResetScreen() {
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnForgotPassword).performClick();
        next(login, ResetPasswordActivity.class);
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() {
        // The session count is read before typing; an empty field must leave it unchanged, showing
        // that nothing was sent.
        int sessions = ERP.sessions().size();
        LoginActivity login = typeLogin("alice", "");
        assertEquals("Please enter your password", String.valueOf(((TextInputLayout) login.findViewById(R.id.tilPassword)).getError()));
        assertEquals(sessions, ERP.sessions().size());
    }
}
