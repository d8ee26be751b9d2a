/*
 * Gives a view an oval outline over its current width and height: a 24x24 view gets a circle and a
 * 40x24 view an ellipse.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆点轮廓：按视图大小裁成圆形
 */
public final class DotOutlineProvider extends ViewOutlineProvider {
    public final View view;

    public DotOutlineProvider(View view) {
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
