/*
 * Drives the account screens under Robolectric against the test server inherited from
 * ServerTestBase, typing into fields by view id, clicking, and waiting for toasts or for an
 * activity to finish. Helpers read the "test" preferences, fetch a user's stored password from the
 * server's users table and name the next activity started. SMS codes are read from the server's
 * smsCodes map once the app reports success, so each send first clears the phone's old code.
 * Assertions check both the app's saved session (preferences and Constant.ISLOGIN) and the rows
 * the server stored.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.elmetia.jobpost.activity.AboutusActivity;
import com.elmetia.jobpost.activity.ChangepasswordActivity;
import com.elmetia.jobpost.activity.LoginActivity;
import com.elmetia.jobpost.activity.MainActivity;
import com.elmetia.jobpost.activity.MySetActivity;
import com.elmetia.jobpost.activity.ClockActivity;
import com.elmetia.jobpost.activity.RegisterActivity;
import com.elmetia.jobpost.constant.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts as a user runs them: log in, register, find and change a password, settings, IM token.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends ServerTestBase {
    /**
     * The app's session and location are read from this preferences file, so tests seed lat/lon
     * here and check the saved login here.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the password the server currently holds for the user id, so tests can type the real
     * one or a deliberately wrong variant of it.
     */
    private static String password(String id) {
        return server.find("users", "id", id).get("password").getAsString();
    }

    /**
     * Returns the class name of the next started activity; Robolectric consumes that intent, so a
     * second call sees the one after, and it throws NullPointerException if nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Waits until the most recent toast equals text; an old toast with the same text would satisfy
     * it at once, which is why sendCode resets the toast record first.
     */
    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for a code and, once the app has the answer, returns the one the server made. */
    private static String sendCode(Activity activity, String phone) throws Exception {
        // Clearing the old code makes the returned value the one generated for this request, not a
        // leftover from an earlier send to the same phone.
        server.smsCodes.remove(phone);
        // Without the reset, a success toast left by a previous send would end the wait before
        // this request is answered.
        ShadowToast.reset();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_getcode);
        awaitToast("成功");
        return server.smsCodes.get(phone);
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        // Seeds a location before login; the last checks read lat 31.23 back from u1's server row.
        prefs().edit().putString("lat", "31.23").putString("lon", "121.47").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = sendCode(login, "13800000001");
        // Appending a digit always yields a code longer than the real one, so this attempt must
        // fail with the wrong-code toast before the real code is tried.
        type(login, R.id.et_code, code + "9");
        click(login, R.id.tv_login);
        awaitToast("验证码错误");
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        // Finishing is the sign the login succeeded; the assertions after it read what the app
        // saved.
        await(login::isFinishing);
        assertEquals("u1", prefs().getString("appUserId", ""));
        assertEquals("13800000001", prefs().getString("username", ""));
        assertEquals("张伟", prefs().getString("realname", ""));
        assertEquals("u1", prefs().getString("token", ""));
        assertTrue(Constant.ISLOGIN);
        assertEquals("31.23", server.find("users", "id", "u1").get("lat").getAsString());
        // Opened without extras, a successful login starts MainActivity.
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void logInWithPasswordFromJobDetails() throws Exception {
        // The jobdetails extra marks a login opened from job details; the final check shows that
        // this login finishes without starting any other screen.
        Intent intent = new Intent().putExtra("jobdetails", "jobdetails");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "000000");
        // With the server down the click must produce the network error toast; serverUp in finally
        // keeps a failed wait from leaving the server off for later steps and tests.
        serverDown();
        try {
            click(login, R.id.tv_login);
            awaitToast("网络异常");
        } finally {
            serverUp();
        }
        // Server back up: 000000 is refused as a wrong password, then 123456 logs u2 in.
        click(login, R.id.tv_login);
        awaitToast("密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        await(login::isFinishing);
        assertEquals("u2", prefs().getString("appUserId", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithReferrerSetsThePasswordAndLogsIn() throws Exception {
        // The clockactivity extra makes the finished registration continue to ClockActivity, as
        // the last assertion checks.
        Intent intent = new Intent().putExtra("clockactivity", "clockactivity");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        EditText referrer = register.findViewById(R.id.et_referrer);
        referrer.setText("13900000000");
        // Calling the focus listener with hasFocus false imitates leaving the field, which starts
        // the referrer lookup; 13900000000 is no user, so the not-found toast is expected.
        referrer.getOnFocusChangeListener().onFocusChange(referrer, false);
        awaitToast("用户不存在");
        // An existing user's phone; the test later checks it is stored as the new user's
        // extendUsername.
        referrer.setText("13800000001");
        // 13800000002 already belongs to u2, so registering it even with a valid code must be
        // refused as already registered.
        type(register, R.id.et_code, sendCode(register, "13800000002"));
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_register);
        awaitToast("该手机号已注册");
        // A fresh phone gets its own code; the wrong code is tried before the right one, as in the
        // login tests.
        String code = sendCode(register, "13900000009");
        type(register, R.id.et_code, code + "9");
        click(register, R.id.tv_register);
        awaitToast("验证码错误");
        type(register, R.id.et_code, code);
        click(register, R.id.tv_register);
        await(register::isFinishing);
        JsonObject user = server.find("users", "phone", "13900000009");
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("13800000001", user.get("extendUsername").getAsString());
        // The session is saved under the id the server generated for the new user, read back from
        // that row.
        assertEquals(user.get("id").getAsString(), prefs().getString("appUserId", ""));
        assertTrue(Constant.ISLOGIN);
        assertEquals(ClockActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findPasswordGivesANewOneThatLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The find-password button also checks the SMS code; after success the server has replaced
        // u1's password and reports it was sent by SMS.
        String code = sendCode(login, "13800000001");
        type(login, R.id.et_code, code + "9");
        click(login, R.id.tv_findpassword);
        awaitToast("验证码错误");
        type(login, R.id.et_code, code);
        click(login, R.id.tv_findpassword);
        awaitToast("新密码已通过短信发送");
        // The code is cleared so this login uses the new password alone; password("u1") reads the
        // value the server just set.
        type(login, R.id.et_code, "");
        type(login, R.id.et_password, password("u1"));
        click(login, R.id.tv_login);
        await(login::isFinishing);
        assertEquals("u1", prefs().getString("appUserId", ""));
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        // Starts with u1 already logged in through the base class helper.
        login("u1", "13800000001", "张伟");
        ChangepasswordActivity change = Robolectric.buildActivity(ChangepasswordActivity.class).setup().get();
        // Wrong old password and mismatched confirmation: the mismatch toast is asserted at once
        // with no wait, so it must come from a local check before any request.
        type(change, R.id.et_old_pass, password("u1") + "9");
        type(change, R.id.et_new_pass, "654321");
        type(change, R.id.et_sure_pass, "654320");
        click(change, R.id.tv_change_sure);
        assertEquals("新密码与确认密码不一致！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_sure_pass, "654321");
        click(change, R.id.tv_change_sure);
        // With matching new passwords the server now checks the old one and rejects it, leaving
        // the screen open.
        awaitToast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.et_old_pass, password("u1"));
        click(change, R.id.tv_change_sure);
        // Success finishes the screen and opens the login screen; the stored password is awaited
        // rather than asserted at once.
        await(change::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(change));
        await(() -> "654321".equals(password("u1")));
    }

    @Test
    public void settingsOpenScreensAndLogOut() {
        login("u1", "13800000001", "张伟");
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        click(set, R.id.tv_set_changepassword);
        assertEquals(ChangepasswordActivity.class.getName(), next(set));
        click(set, R.id.tv_set_aboutus);
        assertEquals(AboutusActivity.class.getName(), next(set));
        // Built separately because Robolectric only records the intent from the settings click and
        // never launches it.
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_aboutus)).getText().toString().contains("求职驿站"));
        // Logout is checked without waiting: the flags and user id are cleared and the login
        // screen is started.
        click(set, R.id.tv_set_logout);
        assertFalse(prefs().getBoolean("isLogin", false));
        assertEquals("", prefs().getString("appUserId", ""));
        assertFalse(Constant.ISLOGIN);
        assertEquals(LoginActivity.class.getName(), next(set));
    }

    @Test
    public void mainRefreshesTheImTokenOnceLoggedIn() throws Exception {
        login("u2", "13800000002", "李娜");
        // Blanking the stored token makes the wait below prove MainActivity fetched a fresh one
        // for u2 when it started.
        prefs().edit().putString("token", "").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> "u2".equals(prefs().getString("token", "")));
    }
}
