/*
 * Reruns a case-video search for a tapped history keyword. The keyword at the tapped position goes
 * into the edit box first, and only then is search called.
 */
package unnamed;

import com.ralsavia.widget.tag.TagFlowLayout;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

/**
 * 案例视频搜索：点击历史关键词即搜索
 */
public final class SearchTagClickListener implements TagFlowLayout.c {
    public final CaseVideoSearchActivity activity;

    public SearchTagClickListener(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        activity.keywordEdit.setText(activity.historyAdapter.tags.get(position));
        activity.search();
    }
}
