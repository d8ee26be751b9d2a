/*
 * Carries an image as a Base64 string together with a fragment and an activity, and when run hands
 * all three to BaseFragment.callStartClipActivity. It does this for every index value, so index
 * does not change what happens.
 */
package unnamed;

import android.app.Activity;

import com.tencent.ocr.sdk.fragment.BaseFragment;

/**
 * 带图片的主线程任务：1 把相册图片交给裁剪界面。
 */
public final class IndexedTaskRunnable implements Runnable {
    public final int index;
    public final String imageBase64;
    public final BaseFragment fragment;
    public final Activity activity;

    public IndexedTaskRunnable(int index, String imageBase64, BaseFragment fragment, Activity activity) {
        this.index = index;
        this.imageBase64 = imageBase64;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseFragment.callStartClipActivity(fragment, imageBase64, activity);
    }
}
