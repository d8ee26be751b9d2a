/*
 * Holds capture-tuning values built through the nested Builder: a blur threshold, lower and upper
 * target area ratios, a valid count threshold, a shake score and an inner padding for edge search.
 * The class has no setters. Builder fields start at zero, except padding at 15 and shake score at
 * 0.1. Each build copies the builder's current values into a new object, so changing the builder
 * later does not alter configs already built.
 */
package com.tencent.ocr.sdk.common;

public class OcrStartupConfig {
    private float blurThreshold;
    private float targetAreaLowerRatio;
    private float targetAreaUpperRatio;
    private int validCountThreshold;
    private float shakeScore;
    private int edgeDetectInnerPadding; // 边缘搜索的向内偏移

    private OcrStartupConfig(Builder builder) {
        this.blurThreshold = builder.blurThreshold;
        this.targetAreaLowerRatio = builder.targetAreaLowerRatio;
        this.targetAreaUpperRatio = builder.targetAreaUpperRatio;
        this.validCountThreshold = builder.validCountThreshold;
        this.edgeDetectInnerPadding = builder.edgeDetectInnerPadding;
        this.shakeScore = builder.shakeScore;
    }

    public static Builder builder() {
        return new Builder();
    }

    public float getBlurThreshold() {
        return this.blurThreshold;
    }

    public int getEdgeDetectInnerPadding() {
        return this.edgeDetectInnerPadding;
    }

    public float getShakeScore() {
        return this.shakeScore;
    }

    public float getTargetAreaLowerRatio() {
        return this.targetAreaLowerRatio;
    }

    public float getTargetAreaUpperRatio() {
        return this.targetAreaUpperRatio;
    }

    public int getValidCountThreshold() {
        return this.validCountThreshold;
    }

    @Override
    public String toString() {
        return "OcrStartupConfig{" +
                "blurThreshold=" + blurThreshold +
                ", targetAreaLowerRatio=" + targetAreaLowerRatio +
                ", targetAreaUpperRatio=" + targetAreaUpperRatio +
                ", validCountThreshold=" + validCountThreshold +
                ", edgeDetectInnerPadding=" + edgeDetectInnerPadding +
                '}';
    }

    /**
     * Each setter returns this so calls can chain. For example,
     * builder().setBlurThreshold(0.5f).setValidCountThreshold(3).build() leaves both area ratios
     * at 0, padding at 15 and shake score at 0.1.
     */
    public static class Builder {
        private float blurThreshold = 0.0f;
        private float targetAreaLowerRatio = 0.0f;
        private float targetAreaUpperRatio = 0.0f;
        private int validCountThreshold = 0;
        private int edgeDetectInnerPadding = 15;
        private float shakeScore = 0.1f;

        /**
         * Can be called repeatedly, and each call copies the builder's current values into a new
         * config.
         */
        public OcrStartupConfig build() {
            return new OcrStartupConfig(this);
        }

        public Builder setBlurThreshold(float blurThreshold) {
            this.blurThreshold = blurThreshold;
            return this;
        }

        public Builder setEdgeDetectInnerPadding(int edgeDetectInnerPadding) {
            this.edgeDetectInnerPadding = edgeDetectInnerPadding;
            return this;
        }

        public Builder setShakeScore(float shakeScore) {
            this.shakeScore = shakeScore;
            return this;
        }

        public Builder setTargetAreaLowerRatio(float targetAreaLowerRatio) {
            this.targetAreaLowerRatio = targetAreaLowerRatio;
            return this;
        }

        public Builder setTargetAreaUpperRatio(float targetAreaUpperRatio) {
            this.targetAreaUpperRatio = targetAreaUpperRatio;
            return this;
        }

        public Builder setValidCountThreshold(int validCountThreshold) {
            this.validCountThreshold = validCountThreshold;
            return this;
        }
    }
}
