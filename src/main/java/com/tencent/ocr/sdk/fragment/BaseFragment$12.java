/*
 * Runnable run on the UI thread that opens the local clip screen for a picked image Uri. run fills
 * the ClipImageManager singleton with a new BaseFragment$12$1 callback, the fromOuter flag and the
 * uri before it starts ClipImageActivity. This way that state is already set when the activity
 * opens.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.ocr.sdk.clip.ClipImageActivity;
import com.tencent.ocr.sdk.clip.ClipImageManager;

/** 本地裁切实现 */
public class BaseFragment$12 implements Runnable {
    public BaseFragment$12(BaseFragment baseFragment, Uri uri2, Activity activity2) {
        owner = baseFragment;
        uri = uri2;
        activity = activity2;
    }

    @Override
    public void run() {
        ClipImageManager clipImageManager = ClipImageManager.Instance.INSTANCE;
        clipImageManager.clipCallback = new BaseFragment$12$1(this);
        clipImageManager.fromOuter = true;
        clipImageManager.uri = uri;

        Intent intent = new Intent(activity, ClipImageActivity.class);
        activity.startActivity(intent);
    }

    public final Activity activity;

    public final BaseFragment owner;

    public final Uri uri;
}
