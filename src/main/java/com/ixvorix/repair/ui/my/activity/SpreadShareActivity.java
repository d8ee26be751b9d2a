/*
 * Base for the sharing screens. It owns a horizontal, non-cancelable poster download dialog and
 * implements ShareListener by moving each callback onto the UI thread. Subclasses must call
 * super.onCreate before the dialog is used.
 */
package com.ixvorix.repair.ui.my.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.ralsavia.widget.activity.ToolbarActivity;

import unnamed.ActivityActionRunnable;
import unnamed.ShareListener;
import unnamed.ShareSuccessRunnable;

/**
 * 推荐APP基类
 */
public class SpreadShareActivity extends ToolbarActivity implements ShareListener
{
    public ProgressDialog progressDialog2;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage("海报图片正在下载中......");
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog2.setIndeterminate(false);
        progressDialog2.setCancelable(false);
    }
    
    @Override
    public final void onProgress(final int progress, final int total)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Float arithmetic avoids int overflow of progress * 100 and keeps the fraction.
                // For example, 512 of 2048 gives 25, which fits the dialog's default 0 to 100
                // range.
                int percent = (int) ((progress * 100.0f) / total);
                progressDialog2.setProgress(percent);
            }
        });
    }
    
    @Override
    public final void onSuccess(final String filePath)
    {
        runOnUiThread(new ShareSuccessRunnable(1, this, filePath));
    }
    
    @Override
    public final void onFailed()
    {
        runOnUiThread(new ActivityActionRunnable(22, this));
    }
}
