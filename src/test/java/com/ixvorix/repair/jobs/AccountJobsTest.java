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

import android.graphics.Bitmap;
import android.os.Looper;

import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // launch ends past the privacy dialog. The cast fails if that screen is anything but
        // MainActivity.
        MainActivity main = (MainActivity) AppStart.launch();
        // Index 4 is the My tab. Unlike AppStart.myTab, this one does not sign in.
        main.tabs[4].performClick();
        // The condition is never true, so idleUntil just runs the main looper for 200 ms while the
        // tab's fragment lays out.
        AppStart.idleUntil(() -> false, 200);
        return main;
    }

    /** Types into the login screen and taps login, agreeing to the terms. */
    private static void submit(Activity login, String phone, int secretId, String secret) {
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(secretId)).setText(secret);
        // The login button is found by its label. AppStart.click climbs from the matching text
        // view to the nearest parent with a click listener.
        AppStart.click(login, "登录");
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The latest dialog may be of another kind, such as the AlertDialog that askCode confirms.
        // So only a showing AlertDialogBuilder is treated as the terms prompt and confirmed.
        if (agreement instanceof AlertDialogBuilder && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_core_dialog_confirm).performClick();
        }
    }

    /** Opens the login screen on the SMS form, asks for a code for the phone and returns the code the stand-in sent. */
    private static String askCode(Activity login, String phone) {
        // This is a single toggle, so the screen must open on the password form. passwordLogin
        // instead toggles only when the password form is hidden.
        login.findViewById(R.id.switch_login_way).performClick();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().smsCodes.containsKey("login:" + phone), 10000));
        return AppStart.store().smsCodes.get("login:" + phone).code;
    }

    /**
     * Opens the login screen from the My tab's logged-out header and leaves the password form
     * showing. Toggling only when it is hidden avoids flipping an already-shown password form back
     * to SMS.
     */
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
        // Pausing and then resuming the main screen around the result matches the order the system
        // uses when a started screen returns. This lets the My tab refresh after the sign-in.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        // receiveResult needs the exact intent the main screen started for a result. The first
        // record is the login screen opened from the header.
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(sent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /**
     * Seed account 13800000002 is expected to show the nickname 电路小王. It can only appear after the
     * login result is handed back and the main screen resumes.
     */
    @Test
    public void passwordLoginFromMyTabShowsTheNickname() throws Exception {
        MainActivity main = myTab();
        Activity login = passwordLogin(main);
        submit(login, "13800000002", R.id.input_password, "repair123");
        // A finished login screen marks success. The wrong-password test shows that a failure
        // leaves it open with a toast.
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
        // Checks the session the app holds, not the screen, so no result needs handing back to the
        // main screen.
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
        // Neither failure may close the login screen or leave a session behind.
        assertFalse(login.isFinishing() || UserSession.isLoggedIn());
    }

    /** An account of the stand-in's own for a job that changes it (the seed accounts stay as other tests read them). */
    private static void member(String phone) throws Exception {
        // store() reads the static server, which exists only after startServer or launch. So it is
        // started here, before the app is.
        AppStart.startServer();
        // Creating the user and setting its password happen under the Store's monitor as one step.
        synchronized (AppStart.store()) {
            AppStart.store().newUser(phone).password = "repair123";
        }
    }

    /** The settings screen, opened from the My tab of a member signed in. */
    private static Activity settings(String phone) throws Exception {
        member(phone);
        MainActivity main = myTab();
        // myTab does not sign in. signIn uses a login screen of its own, and the main screen from
        // myTab is then reused to open settings.
        AppStart.signIn(phone, "repair123");
        main.findViewById(R.id.my_home_my_setting).performClick();
        return AppStart.followStarted(main);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Compares the latest toast with the app's string resource, so the test follows whatever that
     * resource says.
     */
    private static boolean toasted(int id) {
        return AppStart.idleUntil(() -> RuntimeEnvironment.getApplication().getString(id).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void wechatLoginSaysWechatIsMissing() throws Exception {
        MainActivity main = myTab();
        main.findViewById(R.id.logged_out_layout).performClick();
        Activity login = AppStart.followStarted(main);
        // The button is tapped by its label. The test then expects the app's install-WeChat-first
        // toast.
        AppStart.click(login, "微信登录");
        assertTrue(toasted(R.string.install_wechat_firstly));
    }

    @Test
    public void firstCodeLoginSetsAPasswordWithAnInvitationCode() throws Exception {
        MainActivity main = myTab();
        main.findViewById(R.id.logged_out_layout).performClick();
        Activity login = AppStart.followStarted(main);
        // askCode runs before submit, because arguments are evaluated first. So the code already
        // exists in the Store when the fields are filled.
        submit(login, "13900000030", R.id.input_code, askCode(login, "13900000030"));
        assertTrue(AppStart.idleUntil(login::isFinishing, 10000));
        // A first sign-in by code opens a screen to set a password. The login screen starts it as
        // it finishes.
        Activity bind = AppStart.followStarted(login);
        type(bind, R.id.password_et, "secret55");
        // A mismatched confirmation must end in the inconsistent-password toast, with the screen
        // left open.
        type(bind, R.id.confirm_password_et, "secret56");
        bind.findViewById(R.id.submit_btn).performClick();
        assertTrue(toasted(R.string.inconsistent_password));
        type(bind, R.id.confirm_password_et, "secret55");
        type(bind, R.id.if_code_et, "100001");
        bind.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppStart.idleUntil(bind::isFinishing, 10000));
        assertEquals("secret55", AppStart.store().userByPhone("13900000030").password);
        assertEquals(1001L, AppStart.store().userByPhone("13900000030").inviterId);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // The account is created before launch so that the reset has one to change.
        member("13900000031");
        MainActivity main = myTab();
        Activity login = passwordLogin(main);
        login.findViewById(R.id.forget_password).performClick();
        Activity forget = AppStart.followStarted(login);
        type(forget, R.id.phone, "13900000031");
        // The next button moves the reset screen from one step to the next: phone, then code, then
        // new password. notice_text asks for the code behind a confirming AlertDialog.
        forget.findViewById(R.id.next).performClick();
        forget.findViewById(R.id.notice_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reset codes are filed under "reset:" plus the phone, apart from login codes.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().smsCodes.containsKey("reset:13900000031"), 10000));
        type(forget, R.id.verification_code, AppStart.store().smsCodes.get("reset:13900000031").code);
        forget.findViewById(R.id.next).performClick();
        type(forget, R.id.new_password, "fresh123");
        type(forget, R.id.password_confirm, "fresh124");
        forget.findViewById(R.id.next).performClick();
        assertTrue(toasted(R.string.inconsistent_password));
        type(forget, R.id.password_confirm, "fresh123");
        forget.findViewById(R.id.next).performClick();
        assertTrue(AppStart.idleUntil(forget::isFinishing, 10000));
        assertEquals("fresh123", AppStart.store().userByPhone("13900000031").password);
    }

    @Test
    public void passwordIsChangedInSettings() throws Exception {
        Activity settings = settings("13900000032");
        AppStart.click(settings, settings.getString(R.string.core_setting_change_password));
        Activity modify = AppStart.followStarted(settings);
        type(modify, R.id.old_password, "wrong-password");
        type(modify, R.id.modify_new_password, "fresh123");
        type(modify, R.id.modify_password_confirm, "fresh123");
        modify.findViewById(R.id.submit).performClick();
        assertTrue(AppStart.idleUntil(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(modify, R.id.old_password, "repair123");
        modify.findViewById(R.id.submit).performClick();
        assertTrue(toasted(R.string.pass_modify_success));
        assertEquals("fresh123", AppStart.store().userByPhone("13900000032").password);
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity settings = settings("13900000033");
        long id = AppStart.store().userByPhone("13900000033").id;
        AppStart.click(settings, settings.getString(R.string.core_setting_logout));
        // Gives the logout confirmation dialog time to show before its 确定 button is found by text.
        AppStart.idleUntil(() -> false, 500);
        AppStart.click(settings, "确定");
        assertTrue(AppStart.idleUntil(() -> !UserSession.isLoggedIn(), 10000));
        assertFalse(AppStart.store().sessions.containsValue(id));
    }

    @Test
    public void phoneNumberIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        Activity settings = settings("13900000034");
        AppStart.click(settings, settings.getString(R.string.core_setting_change_phone));
        Activity change = AppStart.followStarted(settings);
        type(change, R.id.input_old_phone_number, "13800000003");
        type(change, R.id.input_password, "repair123");
        type(change, R.id.input_new_phone_number, "13900000044");
        change.findViewById(R.id.btn_send_code).performClick();
        assertTrue(AppStart.idleUntil(() -> "原手机号不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(AppStart.store().smsCodes.containsKey("change-phone:13900000044"));
        type(change, R.id.input_old_phone_number, "13900000034");
        change.findViewById(R.id.btn_send_code).performClick();
        assertTrue(AppStart.idleUntil(() -> AppStart.store().smsCodes.containsKey("change-phone:13900000044"), 10000));
        type(change, R.id.input_verification_code, AppStart.store().smsCodes.get("change-phone:13900000044").code);
        AppStart.click(change, "提交");
        // The change ends the session.
        assertTrue(AppStart.idleUntil(() -> !UserSession.isLoggedIn(), 10000));
        // The member is found by password and nickname, since the phone is what changed. The test
        // expects 用户0034 as this member's nickname.
        assertEquals("13900000044", AppStart.store().users.values().stream()
                .filter(u -> "repair123".equals(u.password) && u.nickname.equals("用户0034")).findFirst().get().phoneNumber);
    }

    @Test
    public void pushSwitchesAreSaved() throws Exception {
        Activity settings = settings("13900000035");
        AppStart.click(settings, settings.getString(R.string.core_setting_push_profile));
        Activity push = AppStart.followStarted(settings);
        View message = push.findViewById(R.id.switch_message);
        // The switch is tapped only once it is shown, after the push screen has loaded.
        assertTrue(AppStart.idleUntil(message::isShown, 10000));
        message.performClick();
        assertTrue(AppStart.idleUntil(() -> !AppStart.store().userByPhone("13900000035").messagePushEnable, 10000));
        // Only the message switch was tapped, so the custom push setting must still be on.
        assertTrue(AppStart.store().userByPhone("13900000035").customPushEnable);
    }

    @Test
    public void blacklistShowsTheBlockedUserAndRemovesThem() throws Exception {
        member("13900000036");
        // The block from the new member to user 1002 is put in the Store before the app starts.
        // The list is expected to show that user as 电路小王.
        AppStart.store().setRelation("block", AppStart.store().userByPhone("13900000036").id, 1002L, true);
        MainActivity main = myTab();
        AppStart.signIn("13900000036", "repair123");
        main.findViewById(R.id.my_home_my_setting).performClick();
        Activity settings = AppStart.followStarted(main);
        AppStart.click(settings, settings.getString(R.string.core_setting_blacklist));
        Activity blacklist = AppStart.followStarted(settings);
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(blacklist.getWindow().getDecorView()).contains("电路小王"), 10000));
        blacklist.findViewById(R.id.item_btn_remove_blacklist).performClick();
        // Removal is awaited twice: first in the Store's block relations, then on the screen.
        assertTrue(AppStart.idleUntil(() -> AppStart.store().relationsOf("block", AppStart.store().userByPhone("13900000036").id).isEmpty(), 10000));
        assertTrue(AppStart.idleUntil(() -> !AppStart.visibleTexts(blacklist.getWindow().getDecorView()).contains("电路小王"), 10000));
    }

    /** My profile, opened from the My tab's signed-in header of a member. */
    private static Activity profile(String phone) throws Exception {
        member(phone);
        MainActivity main = myTab();
        AppStart.signIn(phone, "repair123");
        View header = main.findViewById(R.id.logged_in_layout);
        // The My tab fragment's onResume is called by reflection so its resume-time work runs
        // again after signIn. The test then waits for the signed-in header.
        ReflectionHelpers.callInstanceMethod(main.fragments[4], "onResume");
        assertTrue(AppStart.idleUntil(header::isShown, 10000));
        header.performClick();
        return AppStart.followStarted(main);
    }

    /** Hands a screen's result back to the one that started it for that result. */
    private static void result(Activity to, Activity from) {
        // The result goes to the intent the target started for the source's class, with the code
        // and data the source set.
        shadowOf(to).receiveResult(startedForResult(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The intent with which a screen started one of this type for a result (the record also holds plain starts). */
    private static Intent startedForResult(Activity screen, Class<?> type) {
        // Takes records from the start-for-result log until one names the wanted class, dropping
        // earlier ones. With no match, it ends with a NullPointerException once the log is empty.
        Intent sent;
        do {
            sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        } while (!type.getName().equals(sent.getComponent().getClassName()));
        return sent;
    }

    @Test
    public void profileNicknameIntroductionAndCityAreSaved() throws Exception {
        Activity profile = profile("13900000037");
        profile.findViewById(R.id.row_user_nickname).performClick();
        Activity nickname = AppStart.followStarted(profile);
        type(nickname, R.id.nickname_edit_text, "补胎老周");
        // Save is tapped by its label from the app's strings. A finished screen marks the saved
        // value.
        AppStart.click(nickname, nickname.getString(R.string.save_label));
        assertTrue(AppStart.idleUntil(nickname::isFinishing, 10000));
        profile.findViewById(R.id.row_user_intro).performClick();
        Activity intro = AppStart.followStarted(profile);
        type(intro, R.id.intro_edit_text, "专修轮胎");
        AppStart.click(intro, intro.getString(R.string.save_label));
        assertTrue(AppStart.idleUntil(intro::isFinishing, 10000));
        profile.findViewById(R.id.row_user_city).performClick();
        Activity province = AppStart.followStarted(profile);
        // These pauses let the province list, and then the city list, lay out before each tap by
        // text.
        AppStart.idleUntil(() -> false, 300);
        AppStart.click(province, "河北省");
        AppStart.idleUntil(() -> false, 300);
        AppStart.click(province, "唐山市");
        result(profile, province);
        repairserver.Store.User me = AppStart.store().userByPhone("13900000037");
        // The city is polled until it matches. The nickname and introduction were saved on screens
        // that already finished, so they are checked directly.
        assertTrue(AppStart.idleUntil(() -> "130000-130200".equals(me.city), 10000));
        assertEquals("补胎老周", me.nickname);
        assertEquals("专修轮胎", me.introduction);
        // the server holds the city before its reply reaches the screen
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(profile.getWindow().getDecorView()).contains("河北省 唐山市"), 10000));
    }

    @Test
    public void avatarPickedInTheAlbumIsUploadedAndSaved() throws Exception {
        MyProfileActivity profile = (MyProfileActivity) profile("13900000039");
        profile.findViewById(R.id.img_user_head).performClick();
        // PictureSelector ignores a tap within 600 ms of its last one (a static kept across tests, so it is left at 0 again) or of the boot
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // A second of looper time lets the avatar popup show before its album entry is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.avatarPopup.getContentView().findViewById(R.id.pop_common_alum).performClick();
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // A small 8 by 8 PNG is written into the cache directory as the picture the album returns.
        File picture = new File(profile.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = LocalMedia.generateLocalMedia(profile, picture.getPath());
        // Answers PictureSelector's start-for-result with RESULT_OK and the picked media, as the
        // album screen would.
        Intent album = startedForResult(profile, PictureSelectorSupporterActivity.class);
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        repairserver.Store.User me = AppStart.store().userByPhone("13900000039");
        // The upload is done once the stored user has a header image URL. That URL must then
        // contain "header/" and the user's id.
        assertTrue(AppStart.idleUntil(() -> me.headerImgUrl != null, 10000));
        assertTrue(me.headerImgUrl.contains("header/" + me.id));
    }
}
