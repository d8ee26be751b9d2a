/*
 * Callback pair for a pop-up tip, with one method for the OK answer and one for cancel.
 */
package com.tencent.ocr.sdk.fragment;

public interface IPopTipsHandler {
    void onOK();

    void onCancel();
}
