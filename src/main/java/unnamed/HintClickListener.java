/*
 * Retry action for the document web page: hides the failure hint, clears hasLoaded, shows the
 * WebView and reloads it.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;

/**
 * 点击加载失败提示：重新加载网页资料
 */
public final class HintClickListener implements View.OnClickListener
{
    public final DocumentHtmlViewActivity activity;

    public HintClickListener(DocumentHtmlViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hintText.setVisibility(View.INVISIBLE);
        // Cleared before the reload so the reload starts from the not-loaded state.
        activity.hasLoaded = false;
        activity.webView.setVisibility(View.VISIBLE);
        activity.webView.reload();
    }
}
