/*
 * Clears the case-video search history. It writes an empty set under the "case_video_record" key,
 * then swaps the adapter's tags for an empty list.
 */
package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.HashSet;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

/**
 * 案例视频搜索：清空搜索历史
 */
public final class SearchDeleteClickListener implements View.OnClickListener {
    public final CaseVideoSearchActivity activity;

    public SearchDeleteClickListener(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchHistoryStore.save(activity, "case_video_record", new HashSet<String>());
        activity.historyAdapter.tags = new ArrayList<>(0);
        // Without this notification the tag layout keeps showing the old keywords.
        activity.historyAdapter.notifyDataChanged();
    }
}
