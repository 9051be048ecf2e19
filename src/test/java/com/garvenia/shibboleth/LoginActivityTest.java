/*
 * Starts the sign-in screen from the package's launch intent and checks its outcomes. A missing
 * field keeps the form with a toast. A correct reply stores the user's details in preferences and
 * opens home. A wrong one keeps the form with a message, and a saved login skips the form. setUp
 * resets the database before each test, and the server-backed tests call TestSupport.server()
 * before launching.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garvenia.shibboleth.ui.Activity.LoginActivity;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;
import com.garvenia.shibboleth.utils.MyPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's sign-in form, started as the manifest starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * Also pins that the manifest's launcher is LoginActivity. Building with that intent runs
     * onCreate as a real launch does.
     */
    private LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    @Test
    public void emptyFieldStaysOnTheForm() {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.et_username)).setText("anna");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightPasswordOpensHomeWithUserAndKeyStored() throws Exception {
        TestSupport.server();
        LoginActivity login = launch();
        signIn(login, "ben", "ben-pass");

        // The sign-in answer arrives asynchronously, so the test polls until a start intent is
        // queued. Peek leaves that intent for the assertion below.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The key, membership and phase are not part of the input, so they must be taken from the
        // server's answer for that user.
        assertEquals("ben", MyPref.getUserName(context));
        assertEquals("k-ben-19c4", MyPref.getApiKey(context));
        assertTrue(MyPref.getLogin(context));
        assertEquals("true", MyPref.getloginfirsttime(context));
        assertEquals("Tiger's Eye", MyPref.getMemberShip(context));
        assertEquals(1, MyPref.getPhase(context));
    }

    @Test
    public void wrongPasswordStaysWithMessage() throws Exception {
        TestSupport.server();
        LoginActivity login = launch();
        signIn(login, "ben", "anna-pass");

        // Waits for the failure toast, since the answer arrives asynchronously.
        TestSupport.waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MyPref.getLogin(RuntimeEnvironment.getApplication()));
    }

    private static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void storedLoginGoesStraightHome() {
        // With the login flag saved beforehand, onCreate starts home and finishes at once, without
        // the server.
        MyPref.saveLogin(RuntimeEnvironment.getApplication(), true);
        LoginActivity login = launch();

        assertEquals(WelcomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
