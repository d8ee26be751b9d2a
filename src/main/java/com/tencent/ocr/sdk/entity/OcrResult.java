/*
 * Base for all recognition results: it carries the RequestId and decodes a service answer into a
 * result subclass with Gson. decodeResult unwraps the Response object, turns an Error object into
 * an OcrNetException, and otherwise maps the fields through the subclass's SerializedName
 * annotations.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.ocr.sdk.net.OcrNetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各类识别结果的基类
 */
public class OcrResult {
    /**
     * 请求 ID
     */
    @SerializedName("RequestId")
    protected String requestId = "";

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * 解析识别服务的应答 {"Response": {...}}：带 Error 时抛出含错误码与请求 ID 的异常，
     * 否则把 Response 解析为给定的结果类型。
     *
     * @param answer 应答 JSON
     * @param type   结果类型
     * @throws OcrNetException 应答带错误，或不是 JSON
     */
    public static <T extends OcrResult> T decodeResult(String answer, Class<T> type) throws OcrNetException {
        JSONObject response;
        try {
            JSONObject root = new JSONObject(answer);
            // A root without a Response key is used as the response itself.
            response = root.has("Response") ? root.getJSONObject("Response") : root;
        } catch (JSONException | NullPointerException e) {
            throw new OcrNetException("OcrSdk.InnerOcrError", "json is error!", "");
        }
        // A missing RequestId gives an empty string.
        String requestId = response.optString("RequestId");
        JSONObject error = response.optJSONObject("Error");
        if (error != null) {
            throw new OcrNetException(error.optString("Code"), error.optString("Message"), requestId);
        }
        // Gson maps only the fields declared in type; unknown keys in the response are ignored.
        return new Gson().fromJson(response.toString(), type);
    }
}
