package com.ixvorix.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsThroughPrivacyAndPreloadToMainScreenWhoseTabsAllOpen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RLPApplication);
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof MainActivity);
        MainActivity main = (MainActivity) activity;
        assertEquals(5, main.tabs.length);
        for (int i = main.tabs.length - 1; i >= 0; i--) {
            main.tabs[i].performClick();
            AppStart.idleUntil(() -> false, 300);
            assertEquals(i, main.current);
            assertTrue(main.fragments[i].isAdded() && !main.fragments[i].isHidden());
        }
    }
}
