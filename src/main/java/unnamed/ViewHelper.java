/*
 * Static helper that holds shared RecyclerView setup, at present one over-scroll setting.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表视图的公共设置。
 */
public final class ViewHelper {

    /**
     * 列表滑到边缘时不显示回弹效果。
     */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
