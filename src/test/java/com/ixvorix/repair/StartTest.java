package com.ixvorix.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.ixvorix.repair.ui.document.fragment.DocumentHomeTabFragment;
import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's size: the video tab's pages don't scroll
public class StartTest {

    @Test
    public void launcherLeadsThroughPrivacyAndPreloadToMainScreenWhoseTabsAllOpen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RLPApplication);
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof MainActivity);
        MainActivity main = (MainActivity) activity;
        assertEquals(5, main.tabs.length);
        // a text of the stand-in's seed that each tab shows (the documents tab shows its banners)
        String[] shown = {"如何快速读懂故障码", null, "满99元包邮，新疆地区部分商品暂不配送。", "朗逸冷启动困难排查", "点击登录"};
        // The loop runs from the last tab down to the first. Each click is followed by checks on
        // that same index, so a tab that opened the wrong fragment fails at once.
        for (int i = main.tabs.length - 1; i >= 0; i--) {
            main.tabs[i].performClick();
            String text = shown[i];
            // The wait ends as soon as the text appears. For index 1, whose text is null, the
            // condition is never true, so the wait runs the full 5 s before the checks.
            AppStart.idleUntil(() -> text != null && AppStart.visibleTexts(main.getWindow().getDecorView()).contains(text), 5000);
            assertEquals(i, main.current);
            assertTrue(main.fragments[i].isAdded() && !main.fragments[i].isHidden());
            if (text != null) {
                assertTrue(text, AppStart.visibleTexts(main.getWindow().getDecorView()).contains(text));
            }
        }
        // The documents tab has no text to check. Its banner adapter must instead hold two real
        // pages, the seed's banners.
        assertEquals(2, ((DocumentHomeTabFragment) main.fragments[1]).banner.getAdapter().getRealCount());
    }
}
