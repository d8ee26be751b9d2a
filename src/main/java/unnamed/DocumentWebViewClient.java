/*
 * Handles failed loads in the HTML viewer. A TLS certificate error cancels the request. A reported
 * page error hides the WebView and animates the top bar to 80 over 2000 ms, then calls the
 * activity's finishLoading(false).
 */
package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;
import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;

/**
 * 网页资料加载出错时隐藏网页并显示重试提示
 */
public final class DocumentWebViewClient extends WebViewClient
{
    public final DocumentHtmlViewActivity activity;

    public DocumentWebViewClient(DocumentHtmlViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // cancel() abandons the load instead of proceeding past the certificate problem.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // INVISIBLE hides the page but keeps its layout space.
        activity.webView.setVisibility(View.INVISIBLE);
        if (activity.progressBar.getVisibility() == View.INVISIBLE)
        {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        activity.progressBar.animateProgressTo(80, 2000, new TopProgressBarLoading.OnProgressEndListener()
        {
            @Override
            public void onProgressEnd()
            {
                activity.finishLoading(false);
            }
        });
    }
}
