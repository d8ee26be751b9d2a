/*
 * Vertical, centred view inflated from view_global_loading_status, with an image and a message
 * line. Its onClick runs the retry task given at construction. The constructor does not register
 * the view as its own click listener, so taps retry only after the owner passes it to
 * setOnClickListener.
 */
package com.ixvorix.repair.widget.gloading;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvorix.repair.R;

/**
 * 全局加载状态视图：图标加提示文字，点击时执行重试任务
 */
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {
    public final ImageView imageView;
    public final TextView textView;
    private final Runnable retryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        this.retryTask = retryTask;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated with this view as parent and attachToRoot true, so the layout's views become
        // children here and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        imageView = findViewById(R.id.gloading_status_image);
        textView = findViewById(R.id.gloading_status_text);
    }

    /**
     * 显示或隐藏提示文字
     */
    public void setMsgViewVisibility(boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A null retry task makes clicks do nothing.
        if (retryTask != null) {
            retryTask.run();
        }
    }
}
