package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /** The mall tab of a freshly started app, signed in as the seed's first user, with its goods loaded. */
    private static MainActivity mallTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        main.tabs[2].performClick();
        AppStart.idleUntil(() -> false, 300);
        return main;
    }

    @Test
    public void mallHomeShowsTheNoticeAndGroups() throws Exception {
        MainActivity main = mallTab();
        View root = main.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.visibleTexts(root).contains("满99元包邮，新疆地区部分商品暂不配送。"), 10000));
        assertTrue(AppStart.visibleTexts(root).contains("解码器"));
    }
}
