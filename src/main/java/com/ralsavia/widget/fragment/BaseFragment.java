/*
 * Fragment base that records its host activity on attach and gives subclasses a reusable progress
 * dialog and a toast helper.
 */
package com.ralsavia.widget.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import unnamed.ToastUtils;

/** 
 * 页签基类
 * 
 *
 */
public class BaseFragment extends Fragment
{
    // 所在页面（b 同 activity）
    public FragmentActivity activity;
    public FragmentActivity b;

    // 进度对话框
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        this.activity = getActivity();
        this.b = activity;
    }

    public final ProgressDialog showLoading(int id)
    {
        // Before onAttach there is no activity, so no dialog is shown and null is returned.
        if (activity == null)
        {
            return null;
        }
        // One dialog is reused across calls, with only its message updated, until dismissLoading
        // drops it.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(getString(id));
        progressDialog.show();
        return progressDialog;
    }

    public final void dismissLoading()
    {
        if (progressDialog != null)
        {
            try
            {
                progressDialog.dismiss();
                // The reference is cleared only after a successful dismiss. If dismiss throws, the
                // error is logged and the old dialog is kept for the next showLoading.
                progressDialog = null;
            }
            catch (Throwable e)
            {
                Log.e("Androidx Widget", "Dialog dismiss failed.", e);
            }
        }
    }

    public final void showToast(String tips)
    {
        ToastUtils.show(getView(), tips);
    }
}
