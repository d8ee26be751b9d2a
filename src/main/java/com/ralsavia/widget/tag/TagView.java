/*
 * Wraps a child view in a FrameLayout that holds a checked flag and shows it to drawables as the
 * platform checked state. setChecked and toggle change the flag and call refreshDrawableState.
 * That makes the framework call onCreateDrawableState, which merges the checked attribute into the
 * state array so that state-list drawables can react.
 */
package com.ralsavia.widget.tag;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Tag View
 */
public class TagView extends FrameLayout implements Checkable
{
    /**
     * Checked state set
     */
    public static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    /**
     * Checked
     */
    public boolean checked;

    /**
     * 构造函数
     *
     * @param context
     */
    public TagView(Context context)
    {
        super(context);
    }

    /**
     * Get tag view
     *
     * @return
     */
    public View getTagView()
    {
        // Returns the first child, or null when the frame has no children.
        return getChildAt(0);
    }

    /**
     * @see Checkable#isChecked()
     * @return
     */
    @Override
    public final boolean isChecked()
    {
        return checked;
    }

    /**
     * @see Checkable#setChecked(boolean)
     * @param value
     */
    @Override
    public void setChecked(boolean value)
    {
        if (checked != value)
        {
            checked = value;
            // Drawables refresh only through setChecked or toggle, so assigning the public field
            // directly does not redraw.
            refreshDrawableState();
        }
    }

    /**
     * @see Checkable#toggle()
     */
    @Override
    public final void toggle()
    {
        setChecked(!checked);
    }

    /**
     * @see View#onCreateDrawableState(int)
     * @param extraSpace
     * @return
     */
    @Override
    public final int[] onCreateDrawableState(int extraSpace)
    {
        // The one extra slot gives mergeDrawableStates room for the checked attribute.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked)
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
