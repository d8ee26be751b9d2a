/*
 * Index-bar listener for the document brand page. On each letter change it scrolls the brand list,
 * through the activity's layout manager and brand list, to the first brand whose initial matches
 * the chosen letter.
 */
package unnamed;

import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ralsavia.widget.indexbar.IndexBar;

/**
 * 品牌字母索引：滚动到首字母为所选字母的第一个品牌
 */
public final class BrandIndexListener implements IndexBar.IndexChangeListener
{
    public final DocumentBrandActivity activity;

    public BrandIndexListener(DocumentBrandActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index, String indexText)
    {
        IndexScrollListener.scrollToInitial(activity.brandLayoutManager, activity.brands, indexText);
    }
}
