/*
 * Animation listener that hides the activity's progress bar when the animation ends and ignores
 * start and repeat events.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.ixvorix.repair.base.WebViewNativeActivity;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final WebViewNativeActivity activity;

    public HideAnimationListener(WebViewNativeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE, so the
        // surrounding views do not shift.
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
