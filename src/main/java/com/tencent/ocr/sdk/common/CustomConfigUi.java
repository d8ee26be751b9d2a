/*
 * Carries UI overrides for the recognition screens as plain fields read through getters. Integer
 * fields start at -2, Strings at null and booleans at fixed defaults. Only seven setters exist, so
 * every other value keeps its initial value for the life of the object.
 */
package com.tencent.ocr.sdk.common;

/**
 * 自定义识别界面的配置；整数项为 -2 时表示不自定义，用 SDK 默认值。
 */
public class CustomConfigUi {
    /**
     * Resource ids, colors and sizes all share the -2 starting value. The class never checks it,
     * so whoever reads a getter decides how -2 is handled.
     */
    private int backActionIconResId = -2;
    private int cardFrameColor = -2;
    private int cardFrameDefaultColor = -2;
    private int imageSelectResId = -2;
    private int landscapeLayoutResId = -2;
    private int lightImageOffResId = -2;
    private int lightImageOnResId = -2;
    private int portraitLayoutResId = -2;
    private int remindDialogCancelColor = -2;
    private int remindDialogCommonBgColor = -2;
    private int remindDialogCommonStyle = -2;
    private int remindDialogConfirmColor = -2;
    private int remindDialogTextColor = -2;
    private int remindDialogTextSize = -2;
    private int showTipsTextColor = -2;
    private int showTipsTextSize = -2;
    private int statusBarColor = -2;
    private int successRemindTextColor = -2;
    private int takePicturesResId = -2;
    private int titleColor = -2;
    private int warnErrorTextColor = -2;
    /**
     * The text overrides have no setters and start as null, so every String getter here returns
     * null.
     */
    private String customPermissionDialogDetail;
    private String customPermissionDialogTitle;
    private String noCardTips;
    private String remindDialogCancelText;
    private String remindDialogConfirmText;
    private String remindDialogText;
    private String showTipsText;
    private String titleBarText;
    /**
     * Seven booleans start false and seven start true. showTitleBar is the only one with a setter.
     */
    private boolean landscape = false;
    private boolean needCurrentUIAfterScan = false;
    private boolean onIdCardMode = false;
    private boolean remindDialogChangeModeTextOnLeft = false;
    private boolean remindDialogShowTitle = true;
    private boolean removeAlbum = false;
    private boolean removeFlash = false;
    private boolean showCustomPermissionDialog = false;
    private boolean showIdcardLogo = true;
    private boolean showSwitchToManualToast = true;
    private boolean showTips = true;
    private boolean showTipsBackground = true;
    private boolean showTipsIcon = true;
    private boolean showTitleBar = true;

    /**
     * A constant rather than a field: the width fraction is always 0.9 and cannot be overridden.
     */
    public float getBestImgConfirmDialogWidthPercent() {
        return 0.9f;
    }

    /**
     * No setter writes backActionIconResId, so this getter always returns -2.
     */
    public int getBackActionIconResId() {
        return backActionIconResId;
    }

    public int getCardFrameColor() {
        return cardFrameColor;
    }

    public int getCardFrameDefaultColor() {
        return cardFrameDefaultColor;
    }

    public int getImageSelectResId() {
        return imageSelectResId;
    }

    public int getLandscapeLayoutResId() {
        return landscapeLayoutResId;
    }

    public int getLightImageOffResId() {
        return lightImageOffResId;
    }

    public int getLightImageOnResId() {
        return lightImageOnResId;
    }

    public int getPortraitLayoutResId() {
        return portraitLayoutResId;
    }

    public int getRemindDialogCancelColor() {
        return remindDialogCancelColor;
    }

    public int getRemindDialogCommonBgColor() {
        return remindDialogCommonBgColor;
    }

    public int getRemindDialogCommonStyle() {
        return remindDialogCommonStyle;
    }

    public int getRemindDialogConfirmColor() {
        return remindDialogConfirmColor;
    }

    public int getRemindDialogTextColor() {
        return remindDialogTextColor;
    }

    public int getRemindDialogTextSize() {
        return remindDialogTextSize;
    }

    public int getShowTipsTextColor() {
        return showTipsTextColor;
    }

    public int getShowTipsTextSize() {
        return showTipsTextSize;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getSuccessRemindTextColor() {
        return successRemindTextColor;
    }

    public int getTakePicturesResId() {
        return takePicturesResId;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getWarnErrorTextColor() {
        return warnErrorTextColor;
    }

    public String getCustomPermissionDialogDetail() {
        return customPermissionDialogDetail;
    }

    public String getCustomPermissionDialogTitle() {
        return customPermissionDialogTitle;
    }

    public String getNoCardTips() {
        return noCardTips;
    }

    public String getRemindDialogCancelText() {
        return remindDialogCancelText;
    }

    public String getRemindDialogConfirmText() {
        return remindDialogConfirmText;
    }

    public String getRemindDialogText() {
        return remindDialogText;
    }

    public String getShowTipsText() {
        return showTipsText;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isNeedCurrentUIAfterScan() {
        return needCurrentUIAfterScan;
    }

    public boolean isOnIdCardMode() {
        return onIdCardMode;
    }

    public boolean isRemindDialogChangeModeTextOnLeft() {
        return remindDialogChangeModeTextOnLeft;
    }

    /**
     * remindDialogShowTitle starts true and has no setter, so this returns true.
     */
    public boolean isRemindDialogShowTitle() {
        return remindDialogShowTitle;
    }

    public boolean isRemoveAlbum() {
        return removeAlbum;
    }

    public boolean isRemoveFlash() {
        return removeFlash;
    }

    public boolean isShowCustomPermissionDialog() {
        return showCustomPermissionDialog;
    }

    public boolean isShowIdcardLogo() {
        return showIdcardLogo;
    }

    public boolean isShowSwitchToManualToast() {
        return showSwitchToManualToast;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public boolean isShowTipsBackground() {
        return showTipsBackground;
    }

    public boolean isShowTipsIcon() {
        return showTipsIcon;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    /**
     * Stores any int, including -2, without checking it; a color set here replaces the sentinel.
     */
    public void setCardFrameColor(int cardFrameColor) {
        this.cardFrameColor = cardFrameColor;
    }

    public void setCardFrameDefaultColor(int cardFrameDefaultColor) {
        this.cardFrameDefaultColor = cardFrameDefaultColor;
    }

    /**
     * Layout ids are kept exactly as given, and nothing checks that they name real layouts.
     */
    public void setLandscapeLayoutResId(int landscapeLayoutResId) {
        this.landscapeLayoutResId = landscapeLayoutResId;
    }

    public void setPortraitLayoutResId(int portraitLayoutResId) {
        this.portraitLayoutResId = portraitLayoutResId;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setSuccessRemindTextColor(int successRemindTextColor) {
        this.successRemindTextColor = successRemindTextColor;
    }

    public void setWarnErrorTextColor(int warnErrorTextColor) {
        this.warnErrorTextColor = warnErrorTextColor;
    }
}
