/*
 * Closes the case-video search screen when clicked by finishing the activity, whichever view fired
 * the event.
 */
package unnamed;

import android.view.View;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

/**
 * 案例视频搜索：返回
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public final CaseVideoSearchActivity activity;

    public SearchBackClickListener(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
