package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;

/**
 * 商品搜索框的键盘搜索键：重新搜索
 */
public final class EditorActionListener implements TextView.OnEditorActionListener
{
    public final GoodsSearchActivity activity;

    public EditorActionListener(GoodsSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if (actionId == 3 || actionId == 0)
        {
            activity.loadType = LoadMode.FirstToLoad;
            activity.searchGoods();
            return true;
        }
        return false;
    }
}
