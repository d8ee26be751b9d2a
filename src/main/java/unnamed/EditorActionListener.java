/*
 * Search-key handler shared by two screens. The activity object is checked at run time.
 * GoodsSearchActivity gets loadType set to LoadMode.FirstToLoad before searchGoods runs, and any
 * other object is treated as a CourseSearchActivity.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

/**
 * 搜索框键盘上的搜索键：课程搜索和商品搜索
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Object activity;

    public EditorActionListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH and 0 is the value of
        // EditorInfo.IME_NULL. Returning true consumes those actions, and any other action is left
        // to default handling.
        if (actionId == 3 || actionId == 0) {
            if (activity instanceof GoodsSearchActivity) {
                GoodsSearchActivity goodsSearch = (GoodsSearchActivity) activity;
                goodsSearch.loadType = LoadMode.FirstToLoad;
                goodsSearch.searchGoods();
            } else {
                ((CourseSearchActivity) activity).searchCourses();
            }
            return true;
        }
        return false;
    }
}
