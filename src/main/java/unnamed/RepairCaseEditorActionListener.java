/*
 * Editor action listener that starts a repair case search from the soft keyboard's action key.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixvorix.repair.ui.reapircase.activity.RepairCaseSearchActivity;

public final class RepairCaseEditorActionListener implements TextView.OnEditorActionListener {
	public final RepairCaseSearchActivity activity;

	public RepairCaseEditorActionListener(RepairCaseSearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED. Returning true
		// consumes the action, and any other id falls through to default handling.
		if (actionId == 3 || actionId == 0) {
			int defaultCode = RepairCaseSearchActivity.defaultCode;
			this.activity.searchRepairCases();
			return true;
		}

		return false;
	}
}
