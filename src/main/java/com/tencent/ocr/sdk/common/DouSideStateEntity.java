/*
 * Tracks which side of a two-sided capture is current and keeps one Base64 image per side plus the
 * two-sided configuration. The current state, moved by updateState, decides which image slot
 * setBase64Image fills.
 */
package com.tencent.ocr.sdk.common;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class DouSideStateEntity {

    public static final int NO_STATE = 0;
    public static final int CURRENT_FIRST_STATE = 1;
    public static final int CURRENT_SECOND_STATE = 2;

    private static final String TAG = "DouSideStateEntity"; //使用 aicomponet 统一的 log 时的 tag。

    private int currentState = NO_STATE;
    private DoubleSideConfig doubleSideConfig;

    private String firstBase64Image;
    private String secondBase64Image;

    /**
     * Returns the image for the given side. NO_STATE and unknown values give an empty string, and
     * unknown values are also logged when debug is on.
     */
    public String getBase64Image(int state) {
        switch (state) {
            case CURRENT_FIRST_STATE:
                return this.firstBase64Image;
            case CURRENT_SECOND_STATE:
                return this.secondBase64Image;
            case NO_STATE:
                break;
            default:
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, "error state");
                }
        }
        return "";
    }

    public int getCurrentState() {
        return this.currentState;
    }

    public DoubleSideConfig getDoubleSideConfig() {
        return this.doubleSideConfig;
    }

    /**
     * Clears the configuration and both images but leaves the state at the first side, not
     * NO_STATE, so the next setBase64Image stores the first image.
     */
    public void reset() {
        this.currentState = this.CURRENT_FIRST_STATE;
        this.doubleSideConfig = null;
        this.firstBase64Image = null;
        this.secondBase64Image = null;
    }

    public void setBase64Image(String base64Image) {
        switch (this.currentState) {
            case NO_STATE:
                return;
            case CURRENT_FIRST_STATE:
                this.firstBase64Image = base64Image;
                return;
            // Any state other than NO_STATE and the first side, including unknown values, stores
            // the second image.
            default:
                this.secondBase64Image = base64Image;
        }
    }

    public void setDoubleSideConfig(DoubleSideConfig doubleSideConfig) {
        this.doubleSideConfig = doubleSideConfig;
    }

    public void updateState(int nextState) {
        this.currentState = nextState;
    }
}
