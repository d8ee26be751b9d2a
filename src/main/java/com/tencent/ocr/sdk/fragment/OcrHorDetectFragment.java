/*
 * Runs the landscape OCR detection screen. It inflates the default or custom landscape layout,
 * collects the views into fields inherited from BaseFragment, and configures a 30 fps back camera
 * marked as landscape and sized to the texture view. Preview frames are cropped straight to the
 * mask view's preview rect with no rotation. setCurrentSize hands the mask view's rects to k.a()
 * once cameraHolder exists. Back presses release the camera before cancelling OCR, the status bar
 * colour is ignored, and touches from OcrLandDetectActivity reach the camera through
 * bindActivityEventListener.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.activity.OcrLandDetectActivity;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.utils.DebugConfig;
import com.tencent.ocr.sdk.utils.Nv21Clipper;
import com.tencent.youtu.sdkkitframework.pub.framework.k;

/**
 * Has no action bar layout field, so title bar visibility and colour are left to whatever the
 * layout defines.
 */
public class OcrHorDetectFragment extends BaseFragment {

    public TextView titleView;

    /**
     * 顶部导航左侧返回键
     */
    public ImageButton backActionButton;

    @Override
    public void setFragmentView() {
        // A custom landscape layout id other than -2 replaces the built-in one. initViews has to
        // follow setView because its lookups search the inflated layout.
        int orientationLayout = R.layout.txy_ocr_detect_hor_fragment;
        int layoutId = orientationLayout;
        final CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi != null && customConfigUi.getLandscapeLayoutResId() != -2) {
            layoutId = customConfigUi.getLandscapeLayoutResId();
        }
        setView(layoutId);
        initViews();
    }


    /**
     * Uses the landscape view ids, so a custom landscape layout has to provide these ids rather
     * than the portrait ones.
     */
    public final void initViews() {
        tipsView = (OcrDetectTipsView) findViewByXmlId(R.id.ocr_tips_tv_land);
        albumButton = (ImageButton) findViewByXmlId(R.id.album_image_button_land);
        textureView = (TextureView) findViewByXmlId(R.id.camera_surface_land_view);
        maskView = (CameraMaskView) findViewByXmlId(R.id.ocr_hor_mask_view);
        flashButton = (ImageButton) findViewByXmlId(R.id.txy_ocr_light_off_land);
        backButton = (ImageView) findViewByXmlId(R.id.txy_land_back_action_btn);
        takePictureButton = (ImageButton) findViewByXmlId(R.id.take_picture_button_land);
        backButton.setOnClickListener((v) -> {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrHorDetectFragment", "click back!");
            }
            closeCamera();
            OcrDialogHelper.cancelOcr(getActivity());
        });
        // The action bar back button is optional. When it is present it takes the same path as the
        // back view: release the camera, then cancelOcr.
        backActionButton = (ImageButton) findViewByXmlId(R.id.txy_action_left_ib);
        if (backActionButton != null) {
            backActionButton.setOnClickListener((v) -> {
                finishOnBack(v);
            });
        }
        titleView = (TextView) findViewByXmlId(R.id.txy_action_title_tv);
    }

    private void finishOnBack(View v) {
        closeCamera();
        OcrDialogHelper.cancelOcr(getActivity());
    }


    @Override
    public byte[] changeCurrentFrame(byte[] datas, Camera.Size size) {
        // Frames are cropped as delivered, with width and height in their original order and no
        // pooled buffer. A null preview rect, or a failed clip, yields null.
        Rect rect = maskView.getPreViewRect();
        if (rect == null) {
            return null;
        }
        byte[] modifyData = Nv21Clipper.clip(datas, size.width, size.height,
            rect.left, rect.top, rect.width(), rect.height());
        if (modifyData == null) {
            return null;
        }
        return modifyData;
    }


    @Override
    public CameraConfig createCameraConfig() {
        // The same camera settings as portrait, plus setLand(true).
        CameraConfig cameraConfig = new CameraConfig();
        cameraConfig.setBackCamera(true);
        cameraConfig.setMainThread(false);
        cameraConfig.setLand(true);
        cameraConfig.setMinFps(30);
        cameraConfig.setMaxFps(30);
        // 设置摄像头分辨率
        cameraConfig.setPreWidth(textureView.getWidth());
        // Read at call time, so the texture view must already have been laid out.
        cameraConfig.setPreHeight(textureView.getHeight());
        cameraConfig.setByteDataBuffer(true);
        cameraConfig.setSupportZoom(true);
        OcrSDKConfig config = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        if (config != null) {
            cameraConfig.setZoom(config.getZoomLevel());
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrHorDetectFragment", "is land!");
        }
        return cameraConfig;
    }

    @Override
    public void setCurrentSize() {
        // Without a camera holder nothing is set up.
        if (cameraHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrHorDetectFragment", "setCurrentSize cameraHolder is null!");
            }
            return;
        }
        Camera.Size cameraSize = cameraHolder.getCameraSize();
        maskView.setCurrentCamera(cameraSize);
        // Unlike portrait, setTitleSize is not called here; the rects are read only after the
        // camera size has reached the mask view.
        Rect previewRect = maskView.getPreViewRect();
        Rect detectRect = maskView.getDetectRect();
        // Missing rects go to notifyError and stop here, before k.a() receives anything.
        if (previewRect == null || detectRect == null) {
            notifyError("OcrSdk.InnerOcrError", "create rect error\uff01");
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrHorDetectFragment", "previewRect: " + previewRect);
        }

        // Moved to the origin while keeping its size, e.g. (80,0,1200,720) becomes (0,0,1120,720).
        // The detect rect goes on unchanged, and both reach k.a() only when youTuSdkHolder is set.
        Rect newPreviewRect = new Rect(0, 0, previewRect.width(), previewRect.height());

        if (youTuSdkHolder != null) {
            k.a().a = newPreviewRect;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrHorDetectFragment", "detectRect: " + detectRect);
        }
        if (youTuSdkHolder != null) {
            k.a().b = detectRect;
        }
        CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi != null) {
            maskView.setIsShowIdcardLogo(customConfigUi.isShowIdcardLogo());
        }
    }

    /**
     * The body is empty, so no status bar or background colour is applied on this screen.
     */
    @Override
    public void updateStatusBar(int color) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The generated title is set first, and a non-empty custom title bar text then overrides
        // it. No visibility or colour changes are made here.
        OcrSdkHolder sdkHolder = OcrSdkHolder.Instance.INSTANCE;
        OcrType ocrType = sdkHolder.getOcrType();
        Context appContext = sdkHolder.getAppContext();
        // 生成标题
        String title = OcrDialogHelper.buildIdentifyTitle(appContext, ocrType);
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        CustomConfigUi customConfigUi = sdkHolder.customConfigUi;
        if (customConfigUi != null) {
            String customTitle = customConfigUi.getTitleBarText();
            if (titleView != null && !TextUtils.isEmpty(customTitle)) {
                titleView.setText(customTitle);
            }
        }
    }

    @Override
    public Context getCurrentActivityContext() {
        // Prefers the host activity and falls back to getContextOrNull when the fragment has no
        // activity.
        Activity activity = this.getActivity();
        if (activity != null) {
            return activity;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("OcrHorDetectFragment", "get activity use getCurrentContext");
        }
        return getContextOrNull();
    }

    @Override
    public void bindActivityEventListener(boolean isCancel) {
        // Binds only to an OcrLandDetectActivity host. With isCancel true the listener is cleared,
        // and with false a listener is installed that forwards touches to the camera.
        Activity activity = getActivity();
        if (activity instanceof OcrLandDetectActivity) {
            OcrLandDetectActivity detectActivity = (OcrLandDetectActivity) activity;
            if (isCancel) {
                detectActivity.eventListener = null;
            } else {
                OcrLandDetectActivity.EventListener eventListener = (event) -> {
                    forwardTouchEvent(event);
                };
                detectActivity.eventListener = eventListener;
            }
        }
    }

    /**
     * Touches are dropped while the camera holder does not exist yet.
     */
    public void forwardTouchEvent(MotionEvent event) {
        if (cameraHolder != null) {
            cameraHolder.onTouchEvent(event);
        }
    }


}
