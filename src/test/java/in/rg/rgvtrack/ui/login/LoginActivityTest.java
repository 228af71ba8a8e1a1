/*
 * Tests LoginActivity by typing into its fields and clicking its views while TestServer plays the
 * server. A successful login stores the token and user id and opens MainActivity. Refused statuses
 * show their own messages, blank fields send no request, forgot-password shows the server's error
 * or a dialog, and the show-password box toggles masking. Replies are handled on the main looper,
 * so every check waits through TestServer.waitFor or lastBody.
 */
package in.rg.rgvtrack.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import com.afollestad.materialdialogs.MaterialDialog;
import com.onesignal.OneSignal;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * These are the two paths the tests answer; any other path gets 404 from TestServer.
     */
    private static final String LOGIN = "/proApi/v1/login/";
    private static final String FORGOT = "/proApi/v1/forget/";
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields before clicking, so each call replaces whatever the previous attempt typed.
     */
    private void login(String userName, String password) {
        activity.userNameEt.setText(userName);
        activity.passwordEt.setText(password);
        activity.loginButton.performClick();
    }

    /**
     * Compares against the latest toast only, so the message must differ from the toast shown just
     * before it, or the wait would pass at once.
     */
    private void waitForToast(int message) {
        TestServer.waitFor(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        // userId is sent as the JSON number 7 but is expected back from PreferenceManager and
        // OneSignal as the string "7".
        TestServer.reply("/proApi/v1/login/",
                "{\"status\":\"1\",\"data\":{\"uuid\":\"u-1\",\"token\":\"t-1\",\"userId\":7}}");
        login("demo", "demo123");

        JSONObject body = TestServer.lastBody("/proApi/v1/login/");
        assertEquals("demo", body.getString("username"));
        assertEquals("demo123", body.getString("password"));
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent the lambda polled, because getNextStartedActivity
        // removes the intent from the queue when it returns it.
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("t-1", PreferenceManager.getInstance().getToken());
        assertEquals("7", PreferenceManager.getInstance().getUserId());
        assertEquals("7", OneSignal.getExternalUserId());
    }

    @Test
    public void refusedLoginsShowTheirMessagesAndStayHere() {
        // statuses and messages are parallel arrays; 9 lies outside 2 to 4 and is expected to fall
        // back to the generic some_error message.
        String[] statuses = {"2", "3", "4", "9"};
        int[] messages = {R.string.user_not_exists, R.string.user_password_mismatch,
                R.string.user_permission_not_activated, R.string.some_error};
        // Each round replaces the reply for the same path before clicking, so the four logins
        // receive the four statuses in order.
        for (int i = 0; i < statuses.length; i++) {
            TestServer.reply(LOGIN, "{\"status\":\"" + statuses[i] + "\"}");
            login("demo", "wrong");
            waitForToast(messages[i]);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        // TestServer.start() emptied the preferences, so getToken() gives an empty string, and no
        // refused login may change it.
        assertEquals("", PreferenceManager.getInstance().getToken());
    }

    @Test
    public void emptyUserNameOrPasswordSendsNothing() {
        login("", "demo123");
        waitForToast(R.string.enter_username);
        // A password of spaces alone is expected to be treated as empty.
        login("demo", "   ");
        waitForToast(R.string.enter_password);
        activity.userNameEt.setText(" ");
        activity.forgotPasswordTv.performClick();
        // Forgot-password is expected to treat a single space as no user name, show this literal
        // message and also set it as the field's error.
        TestServer.waitFor(() -> "Please enter Username".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please enter Username", activity.userNameEt.getError().toString());
        // None of the three blank attempts may have reached either path.
        assertEquals(0, TestServer.count(LOGIN) + TestServer.count(FORGOT));
    }

    @Test
    public void forgotPasswordShowsTheServersErrorOrTheDialog() throws Exception {
        // Status 0 comes with its own error text, which is expected to be shown as the toast
        // unchanged.
        TestServer.reply(FORGOT, "{\"status\":\"0\",\"error\":\"No such user\"}");
        activity.userNameEt.setText("demo");
        activity.forgotPasswordTv.performClick();
        TestServer.waitFor(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        // The forgot-password body uses the key userName, unlike login's username.
        assertEquals("demo", TestServer.lastBody(FORGOT).getString("userName"));

        TestServer.reply(FORGOT, "{\"status\":\"1\"}");
        // The user name typed above is still in the field, so this second click sends it again and
        // now receives status 1.
        activity.forgotPasswordTv.performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.forgotTitle),
                ((MaterialDialog) dialog).getTitleView().getText().toString());
    }

    @Test
    public void showPasswordTogglesItsVisibilityAndKeepsTheCaret() {
        activity.passwordEt.setText("demo123");
        activity.passwordEt.setSelection(3);
        activity.showPasswordCb.performClick();
        // A condition that is always true makes waitFor idle the main looper exactly once, which
        // runs the click's effects.
        TestServer.waitFor(() -> true);
        // A null transformation method means the text shows in plain; the caret at 3 must survive
        // both toggles.
        assertNull(activity.passwordEt.getTransformationMethod());
        assertEquals(3, activity.passwordEt.getSelectionStart());
        activity.showPasswordCb.performClick();
        TestServer.waitFor(() -> true);
        assertTrue(activity.passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, activity.passwordEt.getSelectionStart());
    }
}
