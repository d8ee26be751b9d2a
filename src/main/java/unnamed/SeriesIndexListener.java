/*
 * Scrolls the series results to the first item whose brand initial equals the tapped index letter.
 * The scan is linear and stops at the first match; with no match the list stays where it is.
 */
package unnamed;

import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ralsavia.widget.indexbar.IndexBar;

/**
 * 车系搜索结果的字母索引：滚动到品牌首字母为所选字母的第一个车系
 */
public final class SeriesIndexListener implements IndexBar.IndexChangeListener
{
    public final DocSeriesSearchActivity activity;

    public SeriesIndexListener(DocSeriesSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onIndexChanged(int index, String indexText)
    {
        for (int position = 0; position < activity.seriesItems.size(); position++)
        {
            SeriesItem item = (SeriesItem) activity.seriesItems.get(position);
            if (indexText.equals(item.brand.getInitial()))
            {
                // Offset 0 puts the item at the top edge. For items with initials A, A, B and the
                // letter B, position 2 is used.
                activity.layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }
}
