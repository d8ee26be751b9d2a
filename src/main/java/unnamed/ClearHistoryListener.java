/*
 * Click handler that wipes the stored course search history and empties the on-screen history
 * list.
 */
package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.HashSet;

import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

/**
 * 课程搜索：清空搜索历史
 */
public final class ClearHistoryListener implements View.OnClickListener {
    public final CourseSearchActivity activity;

    public ClearHistoryListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The persistent store is cleared first, under the same "course_record" key the history is
        // kept under, so a reopened screen also shows nothing.
        SearchHistoryStore.save(activity, "course_record", new HashSet<String>());
        // A fresh empty list replaces the adapter's tags; notifyDataChanged then redraws the
        // history view from it.
        activity.historyAdapter.tags = new ArrayList<>(0);
        activity.historyAdapter.notifyDataChanged();
    }
}
