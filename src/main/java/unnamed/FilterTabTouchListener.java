/*
 * Touch listener that maps a raw screen touch onto one of the FilterTabView tabs and clicks that
 * tab.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.ralsavia.widget.filtertab.FilterTabView;

import java.util.ArrayList;

public final class FilterTabTouchListener implements View.OnTouchListener {
    public final FilterTabView tabView;

    public FilterTabTouchListener(FilterTabView filterTabView) {
        this.tabView = filterTabView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        Context context = this.tabView.context;
        ArrayList<View> tabs = this.tabView.tabViews;
        try {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            if (tabs.size() > 0) {
                int i = 0;
                while (true) {
                    if (i < tabs.size()) {
                        View view = tabs.get(i);
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // Each tab's hit box starts at the tab's on-screen top-left corner, is 50
                        // dp tall and is an equal share of the screen width wide; with 3 tabs on a
                        // 1080 px screen that is 360 px. The comparisons are strict, so a touch
                        // exactly on an edge misses.
                        int bottom = location[1] + DimenUtils.dpToPx(context, 50);
                        int right = location[0] + (DimenUtils.getDisplayMetrics(context).widthPixels / tabs.size());
                        boolean inX = rawX > location[0] && rawX < right;
                        boolean inY = rawY > location[1] && rawY < bottom;
                        if (inX && inY) {
                            // Only the first matching tab is clicked. Returning false leaves the
                            // event unconsumed, so normal handling continues.
                            tabs.get(i).performClick();
                            return false;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failing hit test cannot break touch
            // handling.
            e.printStackTrace();
        }
        return false;
    }
}
