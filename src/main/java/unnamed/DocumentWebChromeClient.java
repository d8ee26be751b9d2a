/*
 * Drives the HTML viewer's top progress bar from WebView load progress and calls the activity's
 * finishLoading(true) once the closing animation ends. It shares the activity's hasLoaded flag,
 * which keeps that animation from starting twice.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;
import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;

/**
 * 网页资料加载进度：80% 前直接显示，之后平滑走到 100% 并结束加载
 */
public final class DocumentWebChromeClient extends WebChromeClient
{
    public final DocumentHtmlViewActivity activity;

    public DocumentWebChromeClient(DocumentHtmlViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Progress events can arrive after the activity starts finishing or is destroyed, and they
        // are dropped then.
        if (activity.isFinishing() || activity.isDestroyed())
        {
            return;
        }
        if (activity.progressBar.getVisibility() == View.INVISIBLE)
        {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        if (newProgress < 80)
        {
            activity.progressBar.setNormalProgress(newProgress);
            return;
        }
        // WebView keeps reporting values from 80 up to 100. While hasLoaded is set, only the first
        // of them starts the 500 ms animation to 100.
        if (!activity.hasLoaded)
        {
            activity.hasLoaded = true;
            activity.progressBar.animateProgressTo(100, 500, new TopProgressBarLoading.OnProgressEndListener()
            {
                @Override
                public void onProgressEnd()
                {
                    activity.finishLoading(true);
                }
            });
        }
    }
}
