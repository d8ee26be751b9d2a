/*
 * Drives FilterTabView through one tab tap and one option choice. The tab view builds each popup
 * through filterHandler, here ChoicePopup, which turns a chosen index into a FilterResult and
 * hands it back through onFilterResult. The test then expects exactly one FilterResultData at the
 * page listener, and the chosen name on that tab only.
 */
package com.ralsavia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.filtertab.FilterResult;
import com.ralsavia.widget.filtertab.FilterResultData;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// RLPApplication joins the build with the app's cycle; until then a plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterTabViewTest {

    /** A single-choice popup: its options are names, choosing one hands the tab view a result as the app's popups do. */
    static class ChoicePopup extends BasePopupWindow {
        /**
         * Takes the five arguments the tab view hands its handler, which lets the constructor
         * reference be assigned to filterHandler.
         */
        ChoicePopup(Context context, ArrayList data, int type, int position, FilterTabView view) {
            super(context, data, type, position, view);
        }

        @Override
        public View initView() {
            // A bare TextView is enough as content, because choose below makes the selection
            // instead of a touched view.
            return new TextView(context);
        }

        @Override
        public void initListeners() {
        }

        @Override
        public void refreshData() {
        }

        /**
         * Builds the result the way a tap would: itemId is the index plus 10, so index 2 gives 12,
         * and itemName is the option at that index. Dismissing after reporting closes the popup.
         */
        void choose(int index) {
            FilterResult result = new FilterResult();
            result.position = position;
            result.filterType = filterType;
            result.itemId = index + 10;
            result.itemName = (String) dataList.get(index);
            filterView.onFilterResult(result);
            dismiss();
        }
    }

    @Test
    public void chosenOptionReachesThePageAndNamesItsTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterTabView tabs = new FilterTabView(activity);
        activity.setContentView(tabs);
        // Every popup the view creates is then a ChoicePopup, which the cast on getPopupWs relies
        // on.
        tabs.filterHandler = ChoicePopup::new;
        List<FilterResultData> results = new ArrayList<>();
        tabs.setOnSelectResultListener(results::add);
        tabs.addFilterItem("排序", new ArrayList<>(Arrays.asList("最新", "最热")), 1, 0);
        // The arguments after the options are the popup type and the tab position. This tab is
        // type 5 at position 1, as the checks below expect.
        tabs.addFilterItem("品牌", new ArrayList<>(Arrays.asList("全部", "解放", "东风")), 5, 1);

        tabs.tabViews.get(1).performClick();
        ChoicePopup brands = (ChoicePopup) tabs.getPopupWs().get(1);
        assertTrue(brands.isShowing());
        // Index 2 picks the third brand, so the result must carry position 1, type 5 and itemId
        // 12.
        brands.choose(2);

        assertFalse(brands.isShowing());
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).position);
        assertEquals(5, results.get(0).popupType);
        assertEquals(12, results.get(0).itemId);
        assertEquals("东风", tabs.tabTextViews.get(1).getText().toString());
        // The first tab is never chosen from, so it keeps its title.
        assertEquals("排序", tabs.tabTextViews.get(0).getText().toString());
    }
}
