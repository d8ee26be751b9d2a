/*
 * Draws the scanning overlay: four dark bands around a centred frame, a coloured frame border, and
 * tips text above the frame. frameIn computes the frame from the card layout's aspect ratio and is
 * used both for on-screen drawing and, through getDetectRect, for the camera frame size set by
 * setCurrentCamera. setScanStatus changes the border colour to report the detection result, and
 * every visual setter calls postInvalidate so onDraw repaints with the new state.
 */
package com.tencent.ocr.sdk.component;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.ocr.sdk.R;

/**
 * 相机预览上的遮罩：暗色背景中留出识别框，框上方显示提示文字。
 * 预览区域是相机帧的大小（竖屏时宽高互换），识别框按证件类型的宽高比居中。
 */
public class CameraMaskView extends View {
    /**  提示文字  */
    public String maskTips = "";
    public final Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    /**  扫描动画  */
    public ValueAnimator scanAnimator;
    /**  是否在播放扫描动画  */
    public boolean animating;

    private int maskViewType;
    private int cardLayout;
    private int state;
    private boolean showIdcardLogo = true;
    private Rect previewRect;

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x99 in the alpha byte makes the bands semi-transparent black over the preview.
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels through the screen density.
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        framePaint.setColor(getResources().getColor(R.color.txy_blue));
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setTextAlign(Paint.Align.CENTER);
        setTitleSize(1);
    }

    /**
     * 相机帧的尺寸；竖屏界面中帧旋转了 90 度，宽高互换。
     */
    public void setCurrentCamera(Camera.Size size) {
        if (size == null) {
            previewRect = null;
            return;
        }
        // Before layout both sizes are 0, so the view counts as portrait and the frame's width and
        // height are swapped.
        boolean landscape = getWidth() > getHeight();
        previewRect = landscape ? new Rect(0, 0, size.width, size.height) : new Rect(0, 0, size.height, size.width);
    }

    /**
     * 提示文字大小：1 为标准，数值越大字越大。
     */
    public void setTitleSize(int level) {
        // Levels below 1 are raised to 1; level 2 gives 32 sp, converted to pixels with
        // scaledDensity so the user's font scale applies.
        tipsPaint.setTextSize(Math.max(1, level) * 16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Rect getPreViewRect() {
        return previewRect;
    }

    /**
     * 识别框在预览帧中的位置
     */
    public Rect getDetectRect() {
        // Uses the same sizing rule as the on-screen frame but on the camera frame size, so it is
        // not a scaled copy of getCenterMarkRect.
        return previewRect == null ? null : frameIn(previewRect.width(), previewRect.height());
    }

    /**
     * 识别框在本视图中的位置
     */
    public Rect getCenterMarkRect() {
        return frameIn(getWidth(), getHeight());
    }

    /**
     * 证件样式：3 为 VIN 码等长条，2 为文字，4、5 为驾驶证、行驶证，其余为卡片。
     */
    public void setCardLayout(Activity activity, int layout) {
        // Only layouts 3 and 2 change the frame's ratio in frameIn; every other value uses the
        // card ratio.
        this.cardLayout = layout;
        postInvalidate();
    }

    public void setMaskViewType(int type) {
        this.maskViewType = type;
    }

    public void setIsShowIdcardLogo(boolean show) {
        this.showIdcardLogo = show;
    }

    public void setMaskTips(String tips) {
        this.maskTips = tips == null ? "" : tips;
        postInvalidate();
    }

    /**
     * 识别状态，与 setScanStatus 相同
     */
    public void updateState(int state) {
        this.state = state;
        setScanStatus(state);
    }

    /**
     * 检测结果：0 未找到证件，1 通过，2 未通过
     */
    public void setScanStatus(int status) {
        int color;
        // Any status other than 1 or 2, including 0, draws the border in the default blue.
        switch (status) {
            case 1:
                color = R.color.txy_ocr_pro_mode_success;
                break;
            case 2:
                color = R.color.txy_ocr_pro_mode_warn;
                break;
            default:
                color = R.color.txy_blue;
                break;
        }
        framePaint.setColor(getResources().getColor(color));
        postInvalidate();
    }

    private Rect frameIn(int width, int height) {
        // A view not yet laid out, or a missing size, gives null; onDraw then draws nothing and
        // getDetectRect returns null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        float ratio;
        switch (cardLayout) {
            case 3:
                ratio = 0.25f;
                break;
            case 2:
                ratio = 0.8f;
                break;
            default:
                ratio = 0.63f;
                break;
        }
        // The frame width is 85% of the smaller of the width and 1.2 times the height, so it stays
        // smaller in wide views. Example 1080x1920 with the card layout: min(1080, 2304) gives
        // 1080, times 0.85 gives 918, times 0.63 gives a height of 578, so the frame is (81, 671,
        // 999, 1249).
        int frameWidth = (int) (Math.min(width, height * 1.2f) * 0.85f);
        // The height is capped at the view height, which matters for short, wide views with the
        // text ratio.
        int frameHeight = Math.min((int) (frameWidth * ratio), height);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getCenterMarkRect();
        if (frame == null) {
            return;
        }
        // Four bands (top, bottom, left, right) cover everything outside the frame, so the frame
        // area itself stays undimmed.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
        if (!maskTips.isEmpty()) {
            // The y value is the text baseline, one text size above the frame's top edge.
            canvas.drawText(maskTips, getWidth() / 2f, frame.top - tipsPaint.getTextSize(), tipsPaint);
        }
    }
}
