/*
 * One click listener class serves two buttons on the goods search screen, told apart by index.
 * Index 0 closes the screen, and any other index clears the history.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 商品搜索页按钮：0 返回，1 清空搜索历史
 */
public final class ViewClickListener implements View.OnClickListener
{
    public final GoodsSearchActivity activity;

    public final int index;

    public ViewClickListener(GoodsSearchActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        if (index == 0)
        {
            activity.finish();
            return;
        }

        // Stores an empty set under the goods_record key before emptying the adapter's tags, so
        // both the saved history and the shown history end up empty.
        SearchHistoryStore.save(activity, "goods_record", new HashSet<String>(0));
        activity.historyAdapter.tags = new ArrayList<String>(0);
        activity.historyAdapter.notifyDataChanged();
    }
}
