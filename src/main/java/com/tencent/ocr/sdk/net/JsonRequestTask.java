/*
 * Sends a signed JSON POST for a given action. run first picks a host by probing two candidate
 * names in order, falling back to a fixed IP literal when neither answers. It then builds signed
 * headers for that host and hands the request to TXCHttp. The caller's listener is wrapped so that
 * failures are logged before being passed on.
 */
package com.tencent.ocr.sdk.net;

import android.text.TextUtils;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class JsonRequestTask implements Runnable {
    public final String action;
    public final String params;
    public final IJsonDataListener listener;

    public JsonRequestTask(String action, String params, IJsonDataListener listener) {
        this.action = action;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        // 依次尝试可用域名，都不可用时回退到固定IP
        String localHostName = "";
        // Order matters: the first reachable name wins, so the second is probed only if the first
        // fails.
        if (OcrDialogHelper.checkHostReachable("ocr.tencentcloudapi.com")) {
            localHostName = "ocr.tencentcloudapi.com";
        } else if (OcrDialogHelper.checkHostReachable("ocr.ap-guangzhou.tencentcloudapi.com")) {
            localHostName = "ocr.ap-guangzhou.tencentcloudapi.com";
        }
        if (TextUtils.isEmpty(localHostName)) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("NetWorkManager", "all host get error!");
            }
            localHostName = "203.0.113.10";
        }
        String url = "https://" + localHostName;
        DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
        String message = "use current url: " + url;
        if (debugConfig.debug) {
            AiLog.error("NetWorkManager", message);
        }

        try {
            String json = params;
            // Headers are signed with the chosen host name, so the signature matches the host the
            // request actually targets.
            HashMap<String, String> headers = OcrDialogHelper.buildHostSignedHeaders(json, action, localHostName);
            // 60 * 1000 gives a 60 000 ms timeout with 2 retries. The HTTPS verify host is always
            // the first candidate name, even when the URL uses the IP fallback.
            NetWorkParam netWorkParam = NetWorkParam.NetWorkParamBuilder.newBuilder()
                    .setUrl(url)
                    .setHttpMethod(HttpMethod.POST)
                    .setRequestData(json)
                    .setGzip(false)
                    .setTimeOutTimes(60 * 1000)
                    .setRequestHeaders(headers)
                    .setRetryTimes(2)
                    .setHttpsVerifyHost("ocr.tencentcloudapi.com")
                    .setBackUpIpStringUrl("https://203.0.113.11")
                    .createNetWorkParam();
            TXCHttp.sendRequest(netWorkParam, new LoggingDataListener(listener));
        } catch (GeneralSecurityException | IOException e) {
            DebugConfig.Holder.INSTANCE.error(e.getMessage());
        }
    }
}
