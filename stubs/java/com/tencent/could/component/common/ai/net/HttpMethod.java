/*
 * Stand-in for the OCR SDK's network component (com.tencent.could.component.common.ai), which no
 * registry serves: the HTTP methods TXCHttp sends.
 */
package com.tencent.could.component.common.ai.net;

public enum HttpMethod {
    GET,
    POST
}
