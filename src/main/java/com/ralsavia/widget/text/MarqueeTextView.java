/*
 * A LinearLayoutCompat whose content comes from the widget_marquee_text_view layout. Each of the
 * three constructors inflates that layout into the container itself. setText passes a string to
 * the TextView with id tv_marquee_text_content inside that layout.
 */
package com.ralsavia.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralsavia.widget.R;

/**
 * 跑马灯
 */
public class MarqueeTextView extends LinearLayoutCompat
{

    /**
     * 构造函数
     *
     * @param context
     */
    public MarqueeTextView(Context context)
    {
        super(context);

        // Passing this with true attaches the inflated views as children of this container.
        LayoutInflater.from(context).inflate(R.layout.widget_marquee_text_view, this, true);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.widget_marquee_text_view, this, true);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_marquee_text_view, this, true);
    }

    public final void setText(String text)
    {
        // The view is looked up on each call, so setText only works after a constructor has
        // inflated the layout.
        TextView textView = findViewById(R.id.tv_marquee_text_content);
        textView.setText(text);
    }
}
