/*
 * Starts an issue search from the keyboard's editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvorix.repair.ui.issue.activity.IssueSearchActivity;

/**
 * 搜索问题：键盘上的搜索键
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final IssueSearchActivity activity;

    public SearchEditorActionListener(IssueSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED. Returning true
        // consumes the event; other actions fall through.
        if (actionId == 3 || actionId == 0) {
            activity.searchIssues();
            return true;
        }
        return false;
    }
}
