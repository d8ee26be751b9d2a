/*
 * Tracks a bottom dialog's dismiss animation: animating is true while the animation runs, and the
 * dismiss callback runs when it ends.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * 底部对话框的关闭动画：动画期间不再响应关闭，结束后真正关闭
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    public final AnimatedBottomDialog dialog;
    public final Runnable callback;

    public DismissAnimationListener(AnimatedBottomDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before the callback runs, so code called from it sees the dialog as no longer
        // animating.
        dialog.animating = false;
        callback.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
