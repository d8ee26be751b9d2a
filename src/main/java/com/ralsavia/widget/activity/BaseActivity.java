/*
 * Base activity that caches its inflater and a self reference on creation, and manages one shared
 * ProgressDialog plus toasts anchored to a root view. Every show variant funnels through
 * showProgressDialog(String), which creates the dialog lazily and reuses it; every hide variant
 * funnels through dismissProgressDialog, which clears the field. The created flag is set only in
 * onCreate and gates both paths, so calls made before onCreate show nothing and return null.
 */
package com.ralsavia.widget.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsavia.widget.R;

import unnamed.ProgressDialogHost;
import unnamed.ToastUtils;

/** 
 * 需求页面基类
 * 
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements ProgressDialogHost
{
    // 当前Activity
    public BaseActivity activity;

    // 布局加载器
    public LayoutInflater layoutInflater;

    // 进度对话框
    public ProgressDialog progressDialog;

    // 是否创建
    public boolean created;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs super first, then fills the fields; a subclass overriding onCreate must call super
        // or created stays false.
        super.onCreate(savedInstanceState);

        this.layoutInflater = getLayoutInflater();
        this.activity = this;

        created = true;
    }


    @Override
    public final void dismissProgressDialog()
    {
        if (created)
        {
            if (progressDialog != null)
            {
                try
                {
                    progressDialog.dismiss();
                    // Cleared only after dismiss returns, so the next show builds a fresh dialog;
                    // if dismiss throws, the old dialog stays in the field and is reused.
                    progressDialog = null;
                }
                catch (Throwable e)
                {
                    Log.e("Androidx Widget", "Dialog dismiss failed.", e);
                }
            }
        }
    }

    public final ProgressDialog showLoadingDialog()
    {
        return showProgressDialogRes(R.string.wl_loading);
    }

    public final ProgressDialog showLoadingDialog(int id)
    {
        return showProgressDialogRes(id);
    }

    public final ProgressDialog showLoading()
    {
        return showLoadingDialog();
    }

    public final ProgressDialog showLoading(int id)
    {
        return showProgressDialogRes(id);
    }

    public final ProgressDialog showProgressRes(int id)
    {
        return showProgressDialogRes(id);
    }

    public final ProgressDialog showProgressDialog(int id)
    {
        return showProgressDialogRes(id);
    }

    /**
     * p, h and q are short aliases: p shows the loading text, h shows a string resource and q
     * shows a plain message.
     */
    public final ProgressDialog p()
    {
        return showLoadingDialog();
    }

    public final ProgressDialog h(int id)
    {
        return showProgressDialogRes(id);
    }

    public final ProgressDialog q(String msg)
    {
        return showProgressDialog(msg);
    }

    public final void hideLoading()
    {
        dismissProgressDialog();
    }

    public final void dismissLoading()
    {
        dismissProgressDialog();
    }

    public final void dismissLoadingDialog()
    {
        dismissProgressDialog();
    }

    public final void hideProgressDialog()
    {
        dismissProgressDialog();
    }

    /**
     * e hides the dialog; r and s below show a toast from a string id or from plain text.
     */
    public final void e()
    {
        dismissProgressDialog();
    }

    public final void r(int id)
    {
        showToastRes(id);
    }

    public final void s(String tips)
    {
        showToast(tips);
    }

    @Override
    public final ProgressDialog showProgressDialogRes(int id)
    {
        return showProgressDialog(getString(id));
    }

    public final ProgressDialog showProgressDialog(String msg)
    {
        if (created)
        {
            ProgressDialog localProgressDialog = this.progressDialog;
            // Created lazily on first use; later calls keep the same instance and only replace its
            // message, so two shows in a row leave one dialog visible with the newer text.
            if (localProgressDialog == null)
            {
                localProgressDialog = new ProgressDialog(this);
                localProgressDialog.setMessage(msg);
                this.progressDialog = localProgressDialog;
            }
            localProgressDialog.setMessage(msg);
            this.progressDialog.show();
            return this.progressDialog;
        }
        // Before onCreate no dialog is built, and the caller receives null.
        return null;
    }

    public final void showToastRes(int id)
    {
        View v = getRootView2();
        // The text is resolved through ToastUtils.context rather than through this activity.
        String tips = ToastUtils.context.getResources().getString(id);
        ToastUtils.show(v, tips);
    }

    public final void showToast(String tips)
    {
        View v = getRootView2();
        ToastUtils.show(v, tips);
    }

    public final View getRootView2()
    {
        View v = null;

        try
        {
            View content = findViewById(android.R.id.content);

            // Prefers the root of the content's first child, and falls back to the decor view when
            // content is missing, is not a ViewGroup or has no children.
            if ((content != null) && (content instanceof ViewGroup) && (((ViewGroup) content).getChildCount() > 0))
            {
                v = ((ViewGroup) content).getChildAt(0).getRootView();
            }

            if (v == null)
            {
                v = this.getWindow().getDecorView().getRootView();
            }
        }
        catch (Throwable e)
        {
            // On any failure the error is logged and v keeps its last value, which may be null.
            Log.e("Androidx Widget", "Get root view failed.", e);
        }

        return v;
    }

}
