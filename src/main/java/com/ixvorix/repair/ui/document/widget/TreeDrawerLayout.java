/*
 * A DrawerLayout that always lets the base class handle a touch first, then closes any open drawer
 * when a press starts anywhere in the layout. It consumes the press and its release so the rest of
 * the gesture is kept here.
 */
package com.ixvorix.repair.ui.document.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 树形结构DrawerLayout<br/>
 * <p>
 * 开启DrawerLayout，禁用滚动穿透
 *
 */
public class TreeDrawerLayout extends DrawerLayout {

    public TreeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TreeDrawerLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first so normal drawer dragging and opening still work before the
        // extra handling below.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 在Drawerlayout打开的时候点击别的地方关闭侧边栏
                closeDrawers();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Calling performClick on release keeps click handling and accessibility events
                // tied to the touch.
                super.performClick();
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
