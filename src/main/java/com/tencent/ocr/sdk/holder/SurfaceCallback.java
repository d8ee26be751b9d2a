/*
 * Ties a TextureView's surface lifecycle to a BaseFragment's camera: the preview starts once the
 * surface texture is ready, and the camera closes when the texture is destroyed. Size changes and
 * frame updates are ignored.
 */
package com.tencent.ocr.sdk.holder;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.fragment.BaseFragment;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class SurfaceCallback implements TextureView.SurfaceTextureListener {

    public static final String TAG = "b";
    public BaseFragment fragment;

    public SurfaceCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "onSurfaceTextureAvailable");
        }
        // The preview can only start here, because the fragment needs the now-available
        // SurfaceTexture as its target.
        fragment.startPreview(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "onSurfaceTextureDestroyed");
        }
        fragment.closeCamera();
        // Returning false tells TextureView not to release the SurfaceTexture itself, so releasing
        // it is left to whoever holds it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

}
