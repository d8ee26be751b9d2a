/*
 * Holds credentials, recognition type and mode for the SDK, and is built through Builder. The
 * credentials are package-private so OcrSDKKit can replace them in place. Most processing options
 * are fixed values returned by getters rather than stored state.
 */
package com.tencent.ocr.sdk.common;

import android.graphics.Point;

import com.tencent.ocr.sdk.entity.BankCard;
import com.tencent.ocr.sdk.entity.BusinessCard;
import com.tencent.ocr.sdk.entity.IdCard;
import com.tencent.ocr.sdk.entity.MlIdCard;

/**
 * SDK 的初始化配置：鉴权信息、识别类型、识别模式和图片处理选项。
 */
public class OcrSDKConfig {
    /**
     * Package-private and not final: OcrSDKKit.updateFederationToken overwrites these three fields
     * on the held instance.
     */
    String secretId;
    String secretKey;
    String tempToken;
    /**
     * These defaults apply when the builder never sets a value: COMMON_OCR, and automatic
     * recognition with a manual fallback.
     */
    private OcrType ocrType = OcrType.COMMON_OCR;
    private OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;
    /**
     * There is one entity of each card type per config, and the getters return the same object
     * each time.
     */
    private final IdCard idCard = new IdCard();
    private final BankCard bankCard = new BankCard();
    private final MlIdCard mlIdCard = new MlIdCard();
    private final BusinessCard businessCard = new BusinessCard();

    private OcrSDKConfig() {
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTempToken() {
        return tempToken;
    }

    /**
     * 识别接口名
     */
    public String getAction() {
        return ocrType.action;
    }

    public OcrType getOcrTypeValue() {
        return ocrType;
    }

    /**
     * 识别类型在请求配置里的名字
     */
    public String getOcrType() {
        // The front and back ID types both map to "id_card". Unlisted types fall back to the
        // constant name, so COMMON_OCR gives "COMMON_OCR".
        switch (ocrType) {
            case IDCardOCR_FRONT:
            case IDCardOCR_BACK:
                return "id_card";
            case BankCardOCR:
                return "bank_card";
            case BusinessCardOCR:
                return "business_card";
            case IDCardOCR_ML:
                return "ML_id_card";
            default:
                return ocrType.name();
        }
    }

    /**
     * 识别模式的序号：0 手动，1 自动，2 自动转手动
     */
    public int getModeType() {
        // The ordinal depends on declaration order in OcrModeType. The default
        // OCR_DETECT_AUTO_MANUAL gives 2, so reordering that enum changes this number.
        return modeType.ordinal();
    }

    public IdCard getIdCard() {
        return idCard;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public MlIdCard getMlIdCard() {
        return mlIdCard;
    }

    public BusinessCard getBusinessCard() {
        return businessCard;
    }

    /**
     * This getter and the ones below return constants, and the builder cannot change them.
     */
    public OcrCompressLevel getCompressLevel() {
        return OcrCompressLevel.DEFAULT_LEVEL;
    }

    public float getCompressionRatio() {
        return 0.9f;
    }

    public Point getMinCompressSize() {
        return null;
    }

    public int getMinCompressUpperLimitKb() {
        return 0;
    }

    public long getAutoTimeout() {
        return 20000;
    }

    public String getLicenseFile() {
        return "";
    }

    public int getZoomLevel() {
        return 0;
    }

    public boolean isCanCancelWaiting() {
        return false;
    }

    public boolean isEnableReflectDetail() {
        return false;
    }

    public boolean isOpenClipImage() {
        return false;
    }

    public boolean isOpenDebugLog() {
        return false;
    }

    public boolean isOpenGzip() {
        return false;
    }

    public boolean isShowBestImgConfirmDialog() {
        return false;
    }

    public boolean isShowPrivacyPolicyDialog() {
        return false;
    }

    public boolean isSupportOnlyAlbumMode() {
        return false;
    }

    public boolean isUseCompressRatioInsteadOfLevel() {
        return false;
    }

    public boolean isUseSystemClip() {
        return false;
    }

    public static class Builder {
        /**
         * Each builder owns one config from the start, and its setters write into that config
         * directly.
         */
        private final OcrSDKConfig config = new OcrSDKConfig();

        Builder(String secretId, String secretKey, String tempToken) {
            config.secretId = secretId;
            config.secretKey = secretKey;
            config.tempToken = tempToken;
        }

        public Builder setOcrType(OcrType ocrType) {
            config.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            config.modeType = modeType;
            return this;
        }

        public OcrSDKConfig build() {
            // Returns that same object, not a copy, so setter calls made after build still change
            // the built config.
            return config;
        }
    }
}
