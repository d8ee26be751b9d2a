/*
 * Starts a case-video search when clicked by calling the activity's search method; the clicked
 * view itself is not used.
 */
package unnamed;

import android.view.View;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

/**
 * 案例视频搜索：搜索按钮
 */
public final class SearchActionClickListener implements View.OnClickListener {
    public final CaseVideoSearchActivity activity;

    public SearchActionClickListener(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.search();
    }
}
