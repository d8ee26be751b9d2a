package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogBuilder;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The My tab of a freshly started app. */
    private static MainActivity myTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabs[4].performClick();
        AppStart.idleUntil(() -> false, 200);
        return main;
    }

    /** Types into the login screen and taps login, agreeing to the terms. */
    private static void submit(Activity login, String phone, int secretId, String secret) {
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(secretId)).setText(secret);
        login.findViewById(R.id.login_button).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof AlertDialogBuilder && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_core_dialog_confirm).performClick();
        }
    }

    /** Opens the login screen on the SMS form, asks for a code for the phone and returns the code the stand-in sent. */
    private static String askCode(Activity login, String phone) {
        login.findViewById(R.id.switch_login_way).performClick();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().smsCodes.containsKey("login:" + phone), 10000));
        return AppStart.store().smsCodes.get("login:" + phone).code;
    }

    private static Activity passwordLogin(MainActivity main) {
        main.findViewById(R.id.logged_out_layout).performClick();
        Activity login = AppStart.followStarted(main);
        if (login.findViewById(R.id.password_layout).getVisibility() != View.VISIBLE) {
            login.findViewById(R.id.switch_login_way).performClick();
        }
        return login;
    }

    /** Hands the login screen's result back to the main screen, as the system does, and resumes it. */
    private static void back(MainActivity main, Activity login) {
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(sent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    @Test
    public void passwordLoginFromMyTabShowsTheNickname() throws Exception {
        MainActivity main = myTab();
        Activity login = passwordLogin(main);
        submit(login, "13800000002", R.id.input_password, "repair123");
        assertTrue(AppStart.idleUntil(login::isFinishing, 10000));
        back(main, login);
        TextView nickname = main.findViewById(R.id.my_home_nickname);
        assertTrue(AppStart.idleUntil(() -> nickname.isShown() && "电路小王".contentEquals(nickname.getText()), 10000));
    }

    @Test
    public void smsCodeLoginSignsInWithTheCodeFromTheInbox() throws Exception {
        MainActivity main = myTab();
        main.findViewById(R.id.logged_out_layout).performClick();
        Activity login = AppStart.followStarted(main);
        String code = askCode(login, "13800000003");
        submit(login, "13800000003", R.id.input_code, code);
        assertTrue(AppStart.idleUntil(login::isFinishing, 10000));
        assertEquals("重卡李师傅", UserSession.getUser().getNickname());
    }

    @Test
    public void wrongPasswordOrSmsCodeKeepsTheUserOut() throws Exception {
        MainActivity main = myTab();
        Activity login = passwordLogin(main);
        submit(login, "13800000001", R.id.input_password, "wrong-password");
        assertTrue(AppStart.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        String code = askCode(login, "13800000004");
        submit(login, "13800000004", R.id.input_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(AppStart.idleUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(login.isFinishing() || UserSession.isLoggedIn());
    }
}
