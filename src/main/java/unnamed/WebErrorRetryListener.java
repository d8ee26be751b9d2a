package unnamed;

import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;

public final class WebErrorRetryListener implements TopProgressBarLoading.ProgressFinishListener {

	public final WebViewNativeActivity activity;

	public WebErrorRetryListener(WebViewNativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressFinished() {
		activity.progressBar.animateTo(100, 2000L, new TopProgressBarLoading.ProgressFinishListener() {
			@Override
			public void onProgressFinished() {
				activity.finishLoading(false);
			}
		});
	}

}
