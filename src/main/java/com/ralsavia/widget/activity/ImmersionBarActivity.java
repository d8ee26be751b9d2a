/*
 * Applies status bar styling after the base setup in onCreate: content fits the system windows,
 * and the bar is painted white with dark icons.
 */
package com.ralsavia.widget.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.ralsavia.widget.R;

/** 
 * 沉浸式页面
 * 
 *
 */
public class ImmersionBarActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);

        immersionBar.fitsSystemWindows(true);

        immersionBar.statusBarColorInt(ContextCompat.getColor(this, R.color.white));
        immersionBar.statusBarDarkFont(true);

        if (!OSUtils.isMIUI6Later())
        {
            OSUtils.isFlymeOS4Later();
        }

        // Nothing set on the builder takes effect until init applies it.
        immersionBar.init();
    }
}
