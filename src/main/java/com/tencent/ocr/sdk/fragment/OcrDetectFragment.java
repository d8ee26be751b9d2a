/*
 * Runs the portrait OCR detection screen. It inflates the default or custom portrait layout,
 * collects the camera preview, mask and buttons into fields inherited from BaseFragment, and
 * configures a 30 fps back camera sized to the texture view. Each preview frame goes through
 * changeCurrentFrame, which rotates the NV21 data a quarter turn into a pooled buffer and crops it
 * to the mask view's preview rect. setCurrentSize must run once cameraHolder exists, because it
 * gives the camera size to the mask view and then hands the resulting rects to k.a(). Back presses
 * release the camera before cancelling OCR, and touches from OcrDetectActivity reach the camera
 * through bindActivityEventListener.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.utils.BufferPool;
import com.tencent.ocr.sdk.utils.DebugConfig;
import com.tencent.ocr.sdk.utils.Nv21Clipper;
import com.tencent.youtu.sdkkitframework.pub.framework.k;

/**
 * 竖屏检测页面
 */
public class OcrDetectFragment extends BaseFragment {

    /**
     * Action bar title text; every use checks it for null before writing to it.
     */
    public TextView titleView;

    /**
     * Action bar container whose visibility and background colour updateActionBarConfig takes from
     * the custom UI config.
     */
    public RelativeLayout actionBarLayout;
    /**
     * 顶部导航左侧返回键
     */
    public ImageButton backActionButton;

    @Override
    public void setFragmentView() {
        // The built-in portrait layout is used unless a custom UI config supplies a layout id
        // other than -2.
        final int orientationLayout = R.layout.txy_ocr_detect_fragment;
        int layoutId = orientationLayout;
        final CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi != null && customConfigUi.getPortraitLayoutResId() != -2) {
            layoutId = customConfigUi.getPortraitLayoutResId();
        }
        setView(layoutId);
        // Every lookup below comes after setView because findViewByXmlId searches the layout that
        // was just inflated.
        tipsView = (OcrDetectTipsView) findViewByXmlId(R.id.ocr_tips_tv);
        albumButton = (ImageButton) findViewByXmlId(R.id.album_image_button);
        textureView = (TextureView) findViewByXmlId(R.id.camera_surface_view);
        maskView = (CameraMaskView) findViewByXmlId(R.id.ocr_mask_view);
        flashButton = (ImageButton) findViewByXmlId(R.id.light_image_button);
        backButton = (ImageView) findViewByXmlId(R.id.txy_detect_back);
        takePictureButton = (ImageButton) findViewByXmlId(R.id.take_picture_button);
        // Both back controls run the same two steps in the same order: release the camera, then
        // pass the host activity to OcrDialogHelper.cancelOcr. Only the debug log differs.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("OcrDetectFragment", "click back!");
                }
                closeCamera();
                OcrDialogHelper.cancelOcr(getActivity());
            }
        });
        // The action bar views are looked up separately. backActionButton is null-checked before a
        // listener is attached, and the other two are checked wherever they are used.
        actionBarLayout = (RelativeLayout) findViewByXmlId(R.id.txy_action_bar_rl);
        backActionButton = (ImageButton) findViewByXmlId(R.id.txy_action_left_ib);
        titleView = (TextView) findViewByXmlId(R.id.txy_action_title_tv);
        if (backActionButton != null) {
            backActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCamera();
                    OcrDialogHelper.cancelOcr(getActivity());
                }
            });
        }
    }


    @Override
    public byte[] changeCurrentFrame(byte[] datas, Camera.Size size) {
        // A null frame or size returns null before anything is taken from the pool.
        if (datas == null || size == null) {
            Log.e("OcrDetectFragment", "Invalid input: data or size is null");
            return null;
        }
        
        int width = size.width;
        int height = size.height;

        // Pool access is serialised on BufferPool.class. When the pool has nothing to give, a
        // fresh NV21-sized buffer of width*height*3/2 bytes is allocated, for example 1382400
        // bytes for 1280x720.
        BufferPool bufferPool = BufferPool.Holder.INSTANCE;
        byte[] pooled;
        synchronized (BufferPool.class) {
            pooled = bufferPool.pool.acquire();
        }
        byte[] tempYV12 = pooled == null ? new byte[width * height * 3 / 2] : pooled;
        
        // Copies the luma plane rotated a quarter turn clockwise: each source column, read bottom
        // to top, becomes one output row of height bytes. For width 4 and height 2 the output
        // begins datas[4], datas[0], datas[5], datas[1].
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                tempYV12[i] = datas[y * width + x];
                i++;
            }
        }
        
        // UV plane is filled from the end of the buffer backwards
        int uvIndex = width * height * 3 / 2 - 1;
        // Chroma starts at width*height in the source and holds height/2 rows of width bytes. Each
        // step copies one interleaved byte pair in its original order, taking columns right to
        // left and rows top to bottom. For 4x2 the region is bytes 8..11: x=3 puts datas[11] at 11
        // and datas[10] at 10, then x=1 puts datas[9] and datas[8]. With an even width x stops at
        // 1, so x-1 never drops below 0.
        int uvHeight = height / 2;
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < uvHeight; y++) {
                tempYV12[uvIndex] = datas[width * height + y * width + x];
                tempYV12[uvIndex - 1] = datas[width * height + y * width + x - 1];
                uvIndex -= 2;
            }
        }
        
        // A null preview rect returns the buffer to the pool before bailing out, so every acquire
        // still has a matching release.
        Rect rect = maskView.getPreViewRect();
        if (rect == null) {
            synchronized (BufferPool.class) {
                bufferPool.pool.release(tempYV12);
            }
            Log.e("OcrDetectFragment", "Preview rect is null");
            return null;
        }
        
        // Width and height are passed swapped because the rotated frame is size.height wide and
        // size.width tall. The crop therefore applies the mask view's preview rect in rotated
        // coordinates.
        byte[] modifyData = Nv21Clipper.clip(tempYV12, size.height, size.width, 
            rect.left, rect.top, rect.width(), rect.height());
            
        // The release comes only after clip has read tempYV12, so another frame cannot take the
        // buffer while it is still being read.
        synchronized (BufferPool.class) {
            bufferPool.pool.release(tempYV12);
        }
        
        // A failed clip is returned as null to the caller; the log is written only in debug mode.
        if (modifyData == null && DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("OcrDetectFragment", "Failed to clip NV21 data");
        }
        
        return modifyData;
    }

    @Override
    public CameraConfig createCameraConfig() {
        // Back camera at a fixed 30 fps, off the main thread, with byte buffers and zoom enabled.
        // Unlike the landscape screen, setLand is never called.
        CameraConfig cameraConfig = new CameraConfig();
        cameraConfig.setBackCamera(true);
        cameraConfig.setMainThread(false);
        cameraConfig.setMinFps(30);
        cameraConfig.setMaxFps(30);
        // 设置摄像头分辨率
        cameraConfig.setPreWidth(textureView.getWidth());
        // The preview size is read from the texture view at call time, so this must run after
        // layout. Before the first layout pass Android reports 0 for both dimensions.
        cameraConfig.setPreHeight(textureView.getHeight());

        cameraConfig.setByteDataBuffer(true);
        cameraConfig.setSupportZoom(true);
        OcrSDKConfig config = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        // Zoom comes from the SDK config and keeps CameraConfig's default when no config is set.
        if (config != null) {
            cameraConfig.setZoom(config.getZoomLevel());
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrDetectFragment", "is portrait !");
        }
        return cameraConfig;
    }

    @Override
    public void setCurrentSize() {
        // Without a camera holder there is no camera size, so nothing is set up and the mask view
        // keeps its previous state.
        if (cameraHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrDetectFragment", "setCurrentSize cameraHolder is null!");
            }
            return;
        }
        // The camera size goes to the mask view first, and the preview and detect rects are read
        // only after that.
        Camera.Size cameraSize = cameraHolder.getCameraSize();
        maskView.setCurrentCamera(cameraSize);
        maskView.setTitleSize(1);
        Rect previewRect = maskView.getPreViewRect();
        Rect detectRect = maskView.getDetectRect();
        // Missing rects are reported through notifyError and stop here, before k.a() receives
        // anything or the logo flag is applied.
        if (previewRect == null || detectRect == null) {
            notifyError("OcrSdk.InnerOcrError", "create rect error\uff01");
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrDetectFragment", "previewRect: " + previewRect);
        }

        // The preview rect is moved to the origin while keeping its size: (100,50,500,350) becomes
        // (0,0,400,300). The detect rect is passed on unchanged. Both reach k.a() only when
        // youTuSdkHolder is set.
        Rect newPreviewRect = new Rect(0, 0, previewRect.width(), previewRect.height());

        if (youTuSdkHolder != null) {
            k.a().a = newPreviewRect;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrDetectFragment", "detectRect: " + detectRect);
        }
        if (youTuSdkHolder != null) {
            k.a().b = detectRect;
        }
        // The ID-card logo flag is applied last, and only when a custom UI config exists.
        CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi != null) {
            maskView.setIsShowIdcardLogo(customConfigUi.isShowIdcardLogo());
        }
    }

    @Override
    public void updateStatusBar(int color) {
        // A value of -2 leaves the window as it is. Any other value becomes the decor view
        // background, but only while the fragment still has an activity.
        if (color == -2) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setBackgroundColor(color);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The generated title is set first; updateActionBarConfig then replaces it with the custom
        // title bar text when that text is non-empty, so custom text wins.
        BaseActivity activity = (BaseActivity) getActivity();
        OcrSdkHolder sdkHolder = OcrSdkHolder.Instance.INSTANCE;
        OcrType ocrType = sdkHolder.getOcrType();
        if (activity != null) {
            // 生成标题
            String title = OcrDialogHelper.buildIdentifyTitle(sdkHolder.getAppContext(), ocrType);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            updateActionBarConfig();

            if (backButton == null) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("OcrDetectFragment", "backActionBtn in not init!");
                }
                return;
            }
            CustomConfigUi customConfigUi = sdkHolder.customConfigUi;
            if (customConfigUi == null) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("OcrDetectFragment", "customConfigUi is null");
                }
                return;
            }
            // When the title bar is shown, its left button handles back, so the layout's own back
            // view is hidden with INVISIBLE and keeps its space. If the back view or the config is
            // missing, the visibility stays as the layout defined it.
            if (customConfigUi.isShowTitleBar()) {
                backButton.setVisibility(View.INVISIBLE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新ActionBar配置信息
     */
    public void updateActionBarConfig() {
        // Without an action bar in the layout or a custom config, the layout's defaults for
        // visibility, title and colour stay in place.
        if (actionBarLayout == null) {
            return;
        }
        CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi == null) {
            return;
        }
        // The bar is hidden with INVISIBLE rather than GONE, so it still occupies its space in the
        // layout.
        if (customConfigUi.isShowTitleBar()) {
            actionBarLayout.setVisibility(View.VISIBLE);
        } else {
            actionBarLayout.setVisibility(View.INVISIBLE);
        }
        String titleStr = customConfigUi.getTitleBarText();
        if (titleView != null && !TextUtils.isEmpty(titleStr)) {
            titleView.setText(titleStr);
        }
        // A title colour of -2 keeps the layout's own background.
        if (actionBarLayout != null && customConfigUi.getTitleColor() != -2) {
            actionBarLayout.setBackgroundColor(customConfigUi.getTitleColor());
        }
    }

    @Override
    public Context getCurrentActivityContext() {
        // Prefers the host activity and falls back to getContextOrNull when the fragment has no
        // activity.
        Activity activity = getActivity();
        if (activity != null) {
            return activity;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("OcrDetectFragment", "get activity use getCurrentContext");
        }
        return getContextOrNull();
    }

    @Override
    public void bindActivityEventListener(boolean isCancel) {
        // Only an OcrDetectActivity host is bound; any other host is ignored. With isCancel true
        // the listener is cleared, and with false it is replaced by one that forwards touches to
        // the camera.
        Activity activity = getActivity();
        if (activity instanceof OcrDetectActivity) {
            OcrDetectActivity detectActivity = (OcrDetectActivity) activity;
            if (isCancel) {
                detectActivity.eventListener = null;
            } else {
                OcrDetectActivity.EventListener eventListener = new OcrDetectActivity.EventListener() {
                    @Override
                    public void onTouchEvent(MotionEvent event) {
                        forwardTouchEvent(event);
                    }
                };
                detectActivity.eventListener = eventListener;
            }
        }
    }

    /**
     * Touches that arrive before the camera holder exists are dropped.
     */
    private void forwardTouchEvent(MotionEvent event) {
        if (cameraHolder != null) {
            cameraHolder.onTouchEvent(event);
        }
    }

}
