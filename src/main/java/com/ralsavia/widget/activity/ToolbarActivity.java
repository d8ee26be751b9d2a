/*
 * Wires the layout's common toolbar, title and right-hand text, installs it as the support action
 * bar with the default title hidden, and makes the navigation icon finish the activity.
 */
package com.ralsavia.widget.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavia.widget.R;

/** 
 * 标题页面
 * 
 *
 */
public abstract class ToolbarActivity extends ImmersionBarActivity
{
    public final void setupToolbar(String title, String rightTitle, View.OnClickListener listener)
    {
        // Needs a content view that holds common_toolbar, common_toolbar_title_tv and
        // common_toolbar_right_tv, so this must run after setContentView.
        Toolbar toolbar = findViewById(R.id.common_toolbar);

        toolbar.setNavigationIcon(R.drawable.iv_back);
        toolbar.setBackgroundResource(R.drawable.wl_shape_white_bg);

        setToolbarTitle(title);

        TextView rightTitleTV = findViewById(R.id.common_toolbar_right_tv);
        if (rightTitle != null)
        {
            rightTitleTV.setText(rightTitle);
            rightTitleTV.setTextColor(Color.parseColor("#ffff7626"));
        }

        // The listener is attached even when rightTitle is null, so the text view becomes
        // clickable with whatever text it already had.
        if (listener != null)
        {
            rightTitleTV.setOnClickListener(listener);
        }

        setSupportActionBar(toolbar);

        // Hidden so only the custom title view shows text; the action bar is non-null here because
        // it was just set.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ToolbarActivity.this.finish();
            }
        });
    }

    public final void setToolbarTitle(String title)
    {
        TextView titleTV = findViewById(R.id.common_toolbar_title_tv);

        if (title != null)
        {
            titleTV.setText(title);
        }
    }

    public final void setToolbarTitleRes(int titleId)
    {
        // Runs the full setup, not just the title, with no right text and no listener.
        setupToolbar(getString(titleId), null, null);
    }

    public final void v(String title, String rightTitle, View.OnClickListener listener)
    {
        setupToolbar(title, rightTitle, listener);
    }

    public final void t(String title)
    {
        setToolbarTitle(title);
    }

    public final void u(int titleId)
    {
        setToolbarTitleRes(titleId);
    }
}
