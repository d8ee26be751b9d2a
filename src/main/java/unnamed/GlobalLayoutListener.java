/*
 * Watches each layout pass of a content view to detect the soft keyboard and resizes the view
 * around it. The first pass records the view's starting height in the shared KeyboardHelper. Later
 * passes act only when the visible window height differs from the last one seen, hiding or showing
 * the order confirm activity's bottom bar to match.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardHelper helper;

    public GlobalLayoutListener(KeyboardHelper keyboardHelper) {
        this.helper = keyboardHelper;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHelper keyboardHelper = this.helper;
        View view = keyboardHelper.contentView;
        if (keyboardHelper.firstLayout) {
            keyboardHelper.initialHeight = view.getHeight();
            keyboardHelper.firstLayout = false;
        }
        FrameLayout.LayoutParams layoutParams = keyboardHelper.layoutParams;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int windowHeight = rect.bottom - rect.top;
        if (windowHeight != keyboardHelper.lastVisibleHeight) {
            int height = view.getRootView().getHeight();
            int heightDifference = height - windowHeight;
            int quarterHeight = height / 4;
            ResultCallback listener = keyboardHelper.listener;
            // the keyboard counts as shown when it hides more than a quarter of the screen
            if (heightDifference > quarterHeight) {
                if (listener != null) {
                    ((OrderConfirmActivity) listener.target).bottomBar.setVisibility(8);
                }
                // This equals windowHeight: a root of 2000 and a visible 1200 give a difference of
                // 800, which is over 500, so the view shrinks to 1200.
                layoutParams.height = height - heightDifference;
            } else {
                if (listener != null) {
                    ((OrderConfirmActivity) listener.target).bottomBar.setVisibility(0);
                }
                layoutParams.height = keyboardHelper.initialHeight;
            }
            view.requestLayout();
            // Recording the height makes the pass that requestLayout triggers, and any other pass
            // with the same visible height, skip this work.
            keyboardHelper.lastVisibleHeight = windowHeight;
        }
    }
}
