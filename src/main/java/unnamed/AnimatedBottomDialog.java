/*
 * Dialog pinned to the bottom of the screen that animates its content view: show slides it up from
 * its own height while fading it in, and dismiss slides it down and fades it out before closing.
 * Each setContentView override records the view in contentView, which both animations use, so
 * content must be set through these methods. onCreate sizes the window and caps its width.
 * dismissWithoutAnimation calls the platform dismiss directly and skips the animated path.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

// Bottom animation dialog styles
public final class AnimatedBottomDialog extends Dialog {
    /**
     * While true, dismiss returns at once, so a second call starts no new exit animation; nothing
     * in this class sets it.
     */
    public boolean animating;
    /**
     * View that both animations run on; null until one of the setContentView overloads stores it.
     */
    public View contentView;

    public AnimatedBottomDialog(Context context, int dialogTheme) {
        super(context, dialogTheme);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        contentView = view;
        super.setContentView(view, layoutParams);
    }

    @Override
    public final void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    // Closes the dialog through Dialog.dismiss(), skipping the animation
    public static void dismissWithoutAnimation(AnimatedBottomDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public final void dismiss() {
        if (animating) {
            return;
        }
        final View targetView = this.contentView;
        if (targetView != null) {
            final ReloadListener dismissCallback = new ReloadListener(16, this);
            // A view of zero height has nothing to slide, so the close callback runs at once
            // instead of waiting for an animation.
            if(targetView.getHeight() == 0) {
                dismissCallback.run();
                return;
            }
            final AnimationSet animationSet = new AnimationSet(true);
            // Y moves from 0 to 1.0 of the view's own height: a 600 px tall view ends 600 px
            // lower, and fillAfter holds it there.
            TranslateAnimation translateAnimation = new TranslateAnimation(
               Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
               Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
            );
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200);
            animationSet.setFillAfter(true);
            // The listener receives the close callback, so the close waits on the listener's
            // handling of the animation events.
            animationSet.setAnimationListener(new DismissAnimationListener(this, dismissCallback));
            targetView.startAnimation(animationSet);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clearing the decor padding lets the content reach the window's edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = -2;
        layoutParams.gravity = 81;
        int width = DisplayUtils.getDisplayMetrics(getContext()).widthPixels;
        int maxWidth = DisplayUtils.getMaxWidth(this.getContext());
        // Width is the smaller of screen width and max width: a 1080 px screen with a 720 px cap
        // gives 720.
        layoutParams.width = (width >= maxWidth) ? maxWidth : width;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void setContentView(int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // With a null root, the inflated view has no parent, so the layout params of its XML root
        // are not applied here.
        View view = inflater.inflate(layoutResId, null);
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public final void show() {
        // super.show() runs first so the view is attached before the entry animation starts.
        super.show();
        View view = contentView;
        if (view != null) {
            // Y starts one view height below its place and ends at 0, the reverse of the dismiss
            // slide.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(200);
            animationSet.setFillAfter(true);
            view.startAnimation(animationSet);
        }
    }

    private void superDismiss() {
        super.dismiss();
    }
}
