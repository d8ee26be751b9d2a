/*
 * Starts a ToolbarActivity subclass and checks its base helpers by their visible results. These
 * are the toolbar title text, the latest toast's text, and a ProgressDialog that shows and then
 * closes.
 */
package com.ralsavia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ToastUtils;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the activity.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarActivityTest {

    public static class TitledActivity extends ToolbarActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so it is already in place when the
            // base class sets up the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            // The toolbar layout is set first, so its title view exists for the rest of onCreate.
            setContentView(R.layout.wl_common_toolbar);
            v("我的钱包", null, null);
        }
    }

    @Test
    public void screensGetTheirTitleToastsAndProgressThroughTheBaseHelpers() {
        // The toast helper's static Context is filled before the activity runs any toast call.
        ToastUtils.context = RuntimeEnvironment.getApplication();
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.common_toolbar_title_tv);
        // This is checked straight after setup, before any other helper call runs.
        assertEquals("我的钱包", title.getText().toString());

        activity.t("充值余额");
        assertEquals("充值余额", title.getText().toString());

        activity.s("订单支付失败");
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());

        // The dialog is kept so the same instance can be checked after the closing call.
        ProgressDialog dialog = activity.q("创建订单中...");
        assertTrue(dialog.isShowing());
        activity.e();
        assertFalse(dialog.isShowing());
    }
}
