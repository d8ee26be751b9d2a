/*
 * Stand-in for the OCR SDK's camera component (com.tencent.could.aicamare), which no registry
 * serves. It is no camera: once the preview starts it hands the SDK, as a camera hands a preview
 * frame, the picture from the image file that the system property "ocr.camera.image" names,
 * scaled to the configured preview size and converted to NV21. Without that file it reports a
 * camera open error.
 */
package com.tencent.could.aicamare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;

import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.could.aicamare.entity.CameraConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CameraHolder {
    /** 指定"拍到"的图片文件的设置 */
    public static final String IMAGE_PROPERTY = "ocr.camera.image";

    private CameraConfig config = new CameraConfig();
    private CameraEventListener eventListener;
    private CameraLoggerCallBack loggerCallBack;
    private Camera camera;
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;

    public void setLoggerCallBack(CameraLoggerCallBack callBack) {
        this.loggerCallBack = callBack;
    }

    public void setEventListener(CameraEventListener listener) {
        this.eventListener = listener;
    }

    public void initCameraHolder(Context context, CameraConfig cameraConfig) {
        if (cameraConfig != null) {
            this.config = cameraConfig;
        }
    }

    public void openCamera(Context context) {
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap bitmap = null;
        try {
            byte[] image = path == null ? null : Files.readAllBytes(Paths.get(path));
            bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (IOException e) {
            log("image can not be read: " + e.getMessage());
        }
        if (bitmap == null) {
            log("no image for " + IMAGE_PROPERTY + ": " + path);
            if (eventListener != null) {
                eventListener.onEventError(1, "camera open error");
            }
            return;
        }
        frameWidth = config.preWidth > 0 ? config.preWidth : bitmap.getWidth();
        frameHeight = config.preHeight > 0 ? config.preHeight : bitmap.getHeight();
        frame = toNv21(Bitmap.createScaledBitmap(bitmap, frameWidth, frameHeight, true));
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (eventListener != null) {
            eventListener.onCameraSucceed();
        }
    }

    /**
     * Both arguments are ignored and nothing is drawn on screen. Each call hands over the one
     * stored frame once, whereas the SDK's holder streams frames from the running camera preview.
     */
    public void startPreviewWithTexture(TextureView textureView, SurfaceTexture texture) {
        if (frame == null || eventListener == null) {
            return;
        }
        eventListener.onPreviewSucceed();
        eventListener.onDataFrameCallBack(frame.clone());
    }

    /**
     * The auto flag is ignored and no camera focus takes place. Success is reported whenever a
     * frame exists, and a touch event ends up here the same way, whatever point was touched.
     */
    public void doFocus(boolean auto) {
        if (eventListener != null && frame != null) {
            eventListener.onAutoFocusSucceed();
        }
    }

    public void onTouchEvent(MotionEvent event) {
        doFocus(false);
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (eventListener != null) {
            eventListener.onCameraClosed();
        }
    }

    public void release() {
        closeCamera();
        frame = null;
        eventListener = null;
    }

    /** 相机正拍到的一帧（NV21）；没有打开相机时为 null。单拍时由扮演相机硬件的一方交给预览回调。 */
    public byte[] previewFrame() {
        return frame == null ? null : frame.clone();
    }

    public Camera getCurrentCamera() {
        return camera;
    }

    public int getCameraId() {
        return config.backCamera ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getCurrentRotate() {
        return 0;
    }

    /** 预览帧的尺寸；没有打开相机时为 null。 */
    public Camera.Size getCameraSize() {
        if (camera == null) {
            return null;
        }
        return camera.new Size(frameWidth, frameHeight);
    }

    private void log(String message) {
        if (loggerCallBack != null) {
            loggerCallBack.logger("CameraHolder", message);
        }
    }

    private static byte[] toNv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                nv21[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0 && uv + 1 < nv21.length) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
