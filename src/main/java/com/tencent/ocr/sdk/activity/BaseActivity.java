/*
 * Base screen for recognition. It inflates a container layout, adds the Fragment a subclass
 * supplies, and forwards runtime permission results to the shared PermissionsHandler.
 */
package com.tencent.ocr.sdk.activity;

import android.app.Fragment;
import android.os.Bundle;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.view.PublicBaseActivity;

/**
 * 识别界面的基类：放入识别用的 Fragment，并把权限申请结果交给 PermissionsHandler。
 */
public abstract class BaseActivity extends PublicBaseActivity {

    /**
     * 本界面的识别 Fragment
     */
    public abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txy_base_activity_layout);
        // This runs only on a fresh start. After recreation the FragmentManager restores the
        // fragment itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.txy_fragment_container, createFragment())
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handler ignores request codes other than its own.
        PermissionsHandler.Instance.INSTANCE.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
