package com.ralsavia.widget.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.ralsavia.widget.R;

import unnamed.BarParams;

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

        BarParams mBarParams = immersionBar.h;

        mBarParams.f = true;

        if (immersionBar.l == 0)
        {
            immersionBar.l = 4;
        }
        mBarParams.b = ContextCompat.getColor(immersionBar.b, R.color.white);
        mBarParams.d = true;

        if (!OSUtils.isMIUI6Later())
        {
            OSUtils.isFlymeOS4Later();
        }

        immersionBar.c();
    }
}
