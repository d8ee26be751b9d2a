/*
 * Stand-in for the OCR SDK's network component (com.tencent.could.component.common.ai), which no
 * registry serves: receives the answer of a TXCHttp request.
 */
package com.tencent.could.component.common.ai.net;

public interface IJsonDataListener {
    void onFailed(String error);

    void onSuccess(String data);
}
