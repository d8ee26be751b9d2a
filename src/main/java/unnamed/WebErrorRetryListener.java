/*
 * Chains two progress animations: when the first ends, the bar animates to 100 with duration
 * argument 2000, and only after that second animation ends does the activity's
 * finishLoading(false) run.
 */
package unnamed;

import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;

public final class WebErrorRetryListener implements TopProgressBarLoading.OnProgressEndListener {

	public final WebViewNativeActivity activity;

	public WebErrorRetryListener(WebViewNativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressEnd() {
		activity.progressBar.animateProgressTo(100, 2000, new TopProgressBarLoading.OnProgressEndListener() {
			@Override
			public void onProgressEnd() {
				activity.finishLoading(false);
			}
		});
	}

}
