package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import unnamed.Issue;
import unnamed.TokenReporter;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** A clicked Xiaomi notification of type 1 (issue) reaches the app's receiver and opens that issue. */
    @Test
    public void clickedIssuePushOpensIssueDetail() throws Exception {
        AppStart.launch();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> extra = new HashMap<>();
        extra.put("t", "1");
        extra.put("i", "2001");
        MiPushMessage message = new MiPushMessage();
        message.setExtra(extra);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra("message_type", 1).putExtra("key_message", message));
        assertTrue(AppStart.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2001, ((Issue) started.getSerializableExtra("issue")).getId());
    }

    /** The registration id that the push client gave at the start is reported to the backend once signed in. */
    @Test
    public void pushTokenReachesBackendAfterSignIn() throws Exception {
        AppStart.launch();
        // the report goes once a day: one made by an earlier test in this JVM would hold this one back
        TokenReporter.INSTANCE.lastPushTime = 0;
        AppStart.signIn("13800000002", "repair123");
        String regId = RuntimeEnvironment.getApplication().getSharedPreferences("mipush", 0).getString("regId", null);
        assertNotNull(regId);
        assertTrue(AppStart.idleUntil(() -> regId.equals(AppStart.store().userByPhone("13800000002").pushToken), 10000));
    }
}
