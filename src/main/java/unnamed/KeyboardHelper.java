/*
 * Plain state holder for resizing a content view when the soft keyboard shows; firstLayout starts
 * true and both heights start at zero.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时调整内容高度的状态（由 GlobalLayoutListener 使用）
 */
public final class KeyboardHelper
{
    // 内容根视图
    public View contentView;

    // 内容根视图的布局参数
    public FrameLayout.LayoutParams layoutParams;

    // 软键盘显示/隐藏的回调
    public ResultCallback listener;

    public boolean resizeEnabled;

    public boolean firstLayout = true;

    public int initialHeight;

    public int lastVisibleHeight;
}
