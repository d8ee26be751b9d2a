/*
 * Starts a case video search from the keyboard's editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

/**
 * 案例视频搜索：键盘搜索键
 */
public final class CaseVideoEditorActionListener implements TextView.OnEditorActionListener {
    public final CaseVideoSearchActivity activity;

    public CaseVideoEditorActionListener(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED. Returning true
        // consumes the action, and false leaves other actions to default handling.
        if (actionId == 3 || actionId == 0) {
            activity.search();
            return true;
        }
        return false;
    }
}
