/*
 * Stand-in for the OCR SDK's camera component (com.tencent.could.aicamare), which no registry
 * serves: the settings CameraHolder opens the camera with.
 */
package com.tencent.could.aicamare.entity;

public class CameraConfig {
    public boolean backCamera = true;
    /**
     * Of these settings, the stub CameraHolder reads only backCamera, preWidth and preHeight. The
     * rest have no effect here.
     */
    public boolean mainThread;
    public boolean land;
    public int minFps;
    public int maxFps;
    public int preWidth = 1280;
    public int preHeight = 720;
    public boolean byteDataBuffer;
    public boolean supportZoom;
    public int zoom;

    public void setBackCamera(boolean backCamera) {
        this.backCamera = backCamera;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    public void setMinFps(int minFps) {
        this.minFps = minFps;
    }

    public void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public void setPreWidth(int preWidth) {
        this.preWidth = preWidth;
    }

    public void setPreHeight(int preHeight) {
        this.preHeight = preHeight;
    }

    public void setByteDataBuffer(boolean byteDataBuffer) {
        this.byteDataBuffer = byteDataBuffer;
    }

    public void setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
