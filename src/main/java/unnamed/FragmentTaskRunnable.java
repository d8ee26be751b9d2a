/*
 * Runnable that forwards one of several follow-up steps to the recognition fragment; the index
 * fixed at construction chooses which, so one class serves several posted tasks.
 */
package unnamed;

import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 识别界面在主线程上的后续任务：0 关闭等待框，1 重新开始自动识别，2 初始化检测框架，
 * 3 相机打开后开始预览。
 */
public final class FragmentTaskRunnable implements Runnable {
    public final BaseFragment fragment;
    public final int index;

    public FragmentTaskRunnable(BaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                // Both dialogs are dismissed together so neither is left on screen.
                BaseFragment.dismissDialog(fragment.progressWaitingDialog);
                BaseFragment.dismissDialog(fragment.loadingDialog);
                return;
            case 1:
                BaseFragment.callRestartAutoDetect(fragment);
                return;
            case 2:
                BaseFragment.callInitYouTuSdkNow(fragment);
                return;
            // Index 3 and any other value fall through to starting the preview.
            default:
                BaseFragment.callStartPreviewAndReport(fragment);
        }
    }
}
