/*
 * Tag tap handler for the goods search screen: the tapped history tag becomes the search text, and
 * a search runs with load mode FirstToLoad.
 */
package unnamed;

import com.ralsavia.widget.tag.TagFlowLayout;
import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;

// Tag selection listener
public final class SearchTagListener implements TagFlowLayout.c {
    public final GoodsSearchActivity activity;

    public SearchTagListener(GoodsSearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void a(int position) {
        // position indexes the history adapter's tags; the cast needs those entries to be Strings.
        String selectedTag = (String) activity.historyAdapter.tags.get(position);
        activity.searchInput.setText(selectedTag);
        activity.loadType = LoadMode.FirstToLoad;
        activity.searchGoods();
    }
}
