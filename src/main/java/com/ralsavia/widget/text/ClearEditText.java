/*
 * An EditText that shows a clear icon as its right compound drawable while it holds text, and
 * empties itself when that icon is tapped. A text watcher and the constructor both call
 * updateClearIcon, and onTouchEvent checks the same right-hand slot that method fills.
 */
package com.ralsavia.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ralsavia.widget.R;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText
{
    public final Drawable clearDrawable;

    public ClearEditText(Context context)
    {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        clearDrawable = ContextCompat.getDrawable(context, R.drawable.wl_iv_edit_text_delete);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // once to its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateClearIcon();
            }
        });
        // Run once at construction so text supplied through XML attributes shows the icon straight
        // away.
        updateClearIcon();
    }

    public final void updateClearIcon()
    {
        Drawable[] drawables = getCompoundDrawables();
        // Slots 0 to 3 are left, top, right and bottom; only the right one changes, and the other
        // three are passed back as they were.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The hit area is a strip at the right edge. With width 600, right padding 20 and a 48 px
        // icon, a release at x 532 or more clears the text. Clearing fires afterTextChanged, which
        // hides the icon again.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
        {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
