/*
 * Letter index listener for brand lists: it finds the RecyclerView through the layout manager's
 * first child, takes the adapter's items and scrolls to the first VehicleBrand whose initial
 * equals the chosen letter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.indexbar.IndexBar;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 字母索引：滚动到首字母为所选字母的第一个品牌（车型品牌与资料品牌列表）
 */
public final class IndexScrollListener implements IndexBar.IndexChangeListener
{
    public final LinearLayoutManager layoutManager;

    public IndexScrollListener(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onIndexChanged(int index, String indexText)
    {
        View child = layoutManager.getChildAt(0);
        // With no child attached, as in an empty list, the RecyclerView can't be found and nothing
        // scrolls.
        if (child == null || !(child.getParent() instanceof RecyclerView))
        {
            return;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) child.getParent()).getAdapter();
        if (!(adapter instanceof BaseRecyclerViewAdapter))
        {
            return;
        }
        scrollToInitial(layoutManager, ((BaseRecyclerViewAdapter<?>) adapter).items, indexText);
    }

    /**
     * 把列表滚动到首字母为 initial 的第一个品牌（BrandIndexListener 也用它）
     */
    public static void scrollToInitial(LinearLayoutManager layoutManager, List<?> brands, String initial)
    {
        // A linear scan that stops at the first match; items that are not VehicleBrand are
        // skipped, and no match leaves the list where it is. initial must not be null, since
        // equals is called on it.
        for (int position = 0; position < brands.size(); position++)
        {
            Object brand = brands.get(position);
            if (brand instanceof VehicleBrand && initial.equals(((VehicleBrand) brand).getInitial()))
            {
                // Offset 0 puts the matched brand at the top.
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }
}
