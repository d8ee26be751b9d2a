/*
 * Process-wide holder for the image and callback handed to ClipImageActivity, which reads them in
 * onCreate. The caller fills it before launch and clears it afterwards.
 */
package com.tencent.ocr.sdk.clip;

import android.net.Uri;

/**
 * 交给裁剪界面的图片与回调。
 */
public class ClipImageManager {
    /**  裁剪结果回调  */
    public volatile ClipCallback clipCallback;
    /**  是否需要裁剪  */
    public volatile boolean needClip;
    /**  待裁剪的图片数据  */
    public volatile byte[] imageBytes;
    /**  图片是否来自外部（相册）  */
    public volatile boolean fromOuter;
    /**  外部图片地址  */
    public volatile Uri uri;

    /**
     * The nested holder class creates the instance on first access to INSTANCE.
     */
    public static final class Instance {
        public static final ClipImageManager INSTANCE = new ClipImageManager();
    }

    /**
     * 放开回调，不再持有调用方。
     */
    public void releaseCallback() {
        // Leaves the image fields in place; reset clears everything.
        clipCallback = null;
    }

    /**
     * 清空全部状态。
     */
    public void reset() {
        clipCallback = null;
        needClip = false;
        imageBytes = null;
        fromOuter = false;
        uri = null;
    }
}
