/*
 * One click listener class shared by the recognition screen's buttons; the index given at
 * construction chooses between the flash toggle and photo capture.
 */
package unnamed;

import android.view.View;

import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 识别界面按钮的点击：0 闪光灯，1 拍照。
 */
public final class FragmentButtonClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int index;

    public FragmentButtonClickListener(BaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                BaseFragment.callFlashClick(fragment, view);
                return;
            // Every index other than 0 means photo capture, not only 1.
            default:
                BaseFragment.callTakePhotoClick(fragment, view);
        }
    }
}
