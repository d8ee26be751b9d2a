/*
 * Settings read when the OCR flow starts: the token, the card type, whether the back side is
 * needed, switches for warnings and the agreement page, two timings in milliseconds, a warning
 * retry count and an optional custom UI object. Every field starts from a default, so a caller
 * sets only what differs. warnRetryTimes is the only field whose setter checks its input, raising
 * negatives to zero; the other setters store exactly what they are given.
 */
package com.tencent.ocr.sdk.entity;

import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.enums.OcrProcessType;

/**
 * 启动配置类
 */
public class OcrProcessStartConfig {
    /**
     * Empty rather than null by default, so getOcrToken returns "" until a token is set.
     */
    private String ocrToken = "";
    private OcrProcessType ocrProcessType = OcrProcessType.ID_CARD;    //证件类型，默认身份证
    private boolean isNeedBackSide = true;                  //是否需要证件反面
    private boolean needWarn = true;                        //是否需要警告
    private boolean isShowWarnDialog = true;                //是否展示警告弹窗
    private boolean isShowAgreementPage = true;             //是否展示 协议页
    private boolean isHiddenProtocolPage = false;           //是否隐藏协议页
    private long ocrWarnExitTime = 2000;                    //警告退出时间，默认2000毫秒
    private long ocrIntervalTime = 3000;                    //OCR间隔时间，默认3000毫秒
    private int warnRetryTimes = 2;                         //警告重试次数，默认2次，不小于0
    /**
     * Left null unless setCustomConfigUi is called, so any reader of getCustomConfigUi must allow
     * for null.
     */
    private CustomConfigUi customConfigUi;                  //自定义UI相关,默认：null


    public long getOcrIntervalTime() {
        return ocrIntervalTime;
    }

    public OcrProcessType getOcrProcessType() {
        return ocrProcessType;
    }

    public String getOcrToken() {
        return ocrToken;
    }

    public long getOcrWarnExitTime() {
        return ocrWarnExitTime;
    }

    public int getWarnRetryTimes() {
        return warnRetryTimes;
    }

    public boolean isHiddenProtocolPage() {
        return isHiddenProtocolPage;
    }

    public boolean isNeedWarn() {
        return needWarn;
    }

    public boolean isShowAgreementPage() {
        return isShowAgreementPage;
    }

    public boolean isNeedBackSide() {
        return isNeedBackSide;
    }

    public boolean isShowWarnDialog() {
        return isShowWarnDialog;
    }

    public CustomConfigUi getCustomConfigUi() {
        return customConfigUi;
    }

    public void setCustomConfigUi(CustomConfigUi customConfigUi) {
        this.customConfigUi = customConfigUi;
    }

    /**
     * Stored separately from isShowAgreementPage, and this class does not tie the two flags to
     * each other.
     */
    public void setHiddenProtocolPage(boolean hiddenProtocolPage) {
        isHiddenProtocolPage = hiddenProtocolPage;
    }

    public void setNeedBackSide(boolean needBackSide) {
        isNeedBackSide = needBackSide;
    }

    public void setNeedWarn(boolean needWarn) {
        this.needWarn = needWarn;
    }

    /**
     * No range check is made, so zero or a negative interval is stored as given; the same holds
     * for setOcrWarnExitTime.
     */
    public void setOcrIntervalTime(long ocrIntervalTime) {
        this.ocrIntervalTime = ocrIntervalTime;
    }

    public void setOcrProcessType(OcrProcessType ocrProcessType) {
        this.ocrProcessType = ocrProcessType;
    }

    public void setOcrToken(String ocrToken) {
        this.ocrToken = ocrToken;
    }

    public void setOcrWarnExitTime(long ocrWarnExitTime) {
        this.ocrWarnExitTime = ocrWarnExitTime;
    }

    public void setShowAgreementPage(boolean showAgreementPage) {
        isShowAgreementPage = showAgreementPage;
    }

    public void setShowWarnDialog(boolean showWarnDialog) {
        isShowWarnDialog = showWarnDialog;
    }

    public void setWarnRetryTimes(int warnRetryTimes) {
        // Raises a negative count to zero and keeps any other value, so -3 stores 0 while 5 stores
        // 5, and the count is never below zero.
        if (warnRetryTimes < 0) {
            this.warnRetryTimes = 0;
        } else {
            this.warnRetryTimes = warnRetryTimes;
        }
    }
}
