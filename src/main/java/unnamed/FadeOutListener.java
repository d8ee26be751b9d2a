/*
 * Hides the document page's progress bar once its fade-out animation ends; the start and repeat
 * callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.ixvorix.repair.ui.document.activity.DocumentHtmlViewActivity;

/**
 * 进度条淡出结束后隐藏
 */
public final class FadeOutListener implements Animation.AnimationListener
{
    public final DocumentHtmlViewActivity activity;

    public FadeOutListener(DocumentHtmlViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page content does
        // not shift.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
