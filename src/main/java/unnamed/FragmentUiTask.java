/*
 * Runnable that performs one of two mask updates on the recognition fragment, chosen by index.
 */
package unnamed;

import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 识别界面的重置：0 复位识别框与自动识别，1 换到第二面后刷新识别框。
 */
public final class FragmentUiTask implements Runnable {
    public final BaseFragment fragment;
    public final int index;

    public FragmentUiTask(BaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                // The mask is reset before auto detection is reset, so detection starts again with
                // the reset mask.
                BaseFragment.callResetMaskView(fragment);
                fragment.resetAutoDetect();
                return;
            // Any index besides 0 refreshes the mask.
            default:
                BaseFragment.callRefreshMaskView(fragment);
        }
    }
}
