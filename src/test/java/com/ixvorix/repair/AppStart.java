package com.ixvorix.repair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.luck.picture.lib.utils.DoubleUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

import repairserver.StandInServer;
import repairserver.Store;

/**
 * The host's part of the start, as Android does it: the backend stand-in on this machine (the app's one
 * backend setting points at it), the manifest's launcher activity, the user's tap on "agree", and each
 * activity that the app starts brought up; the app's own classes do the rest.
 */
public final class AppStart {

    private static StandInServer server;

    private AppStart() {
    }

    /** Starts the backend stand-in once on a free port and points the app's server setting at it. */
    public static void startServer() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("repair.server.url", server.baseUrl());
    }

    /** The stand-in's state (started by startServer or launch), for reading what the app sent it. */
    public static Store store() {
        return server.store();
    }

    /** Runs the main looper until the condition holds, while the stand-in's replies arrive. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the main looper's clock moves on as time passes, so that frames, layouts and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Brings up the activity that the given one started last, as the system would. */
    public static Activity followStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the manifest's launcher activity, agrees to the privacy dialog and returns the screen it leads to. */
    public static Activity launch() throws Exception {
        startServer();
        // A new process has no last tap for the picture picker; the JVM keeps the one an earlier test
        // left, which is ahead of this test's clock and would swallow the next tap. A device's clock is
        // long past 600 ms at start, this one is not, so the last tap is set that far back.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", android.os.SystemClock.elapsedRealtime() - 600);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.dialogBtnRight).performClick();
        }
        if (!idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000)) {
            throw new AssertionError("the start screen led nowhere within 20 s");
        }
        return followStarted(splash);
    }

    /** Starts the app signed in (password repair123) and opens the My tab. */
    public static com.ixvorix.repair.ui.main.activity.MainActivity myTab(String phone) throws Exception {
        com.ixvorix.repair.ui.main.activity.MainActivity main = (com.ixvorix.repair.ui.main.activity.MainActivity) launch();
        signIn(phone, "repair123");
        main.tabs[4].performClick();
        idleUntil(() -> false, 300);
        return main;
    }

    /**
     * Signs in on the login screen with a seed account's phone and password (stubs/server/seed.json, e.g.
     * 13800000001 / repair123), agreeing to the terms, and returns once the screen has closed signed in.
     */
    public static void signIn(String phone, String password) {
        final AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        if (login.findViewById(R.id.password_layout).getVisibility() != View.VISIBLE) {
            login.findViewById(R.id.switch_login_way).performClick();
        }
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_core_dialog_confirm).performClick();
        }
        if (!idleUntil(login::isFinishing, 10000)) {
            throw new AssertionError("sign-in didn't finish: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks the view that shows this text, or the row that holds it */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view under this one that shows this text, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the screen shows, in the order of its views: shown and laid out with a size. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
