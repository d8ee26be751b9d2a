/*
 * Stand-in for the OCR SDK's network component (com.tencent.could.component.common.ai), which no
 * registry serves: what TXCHttp sends, built with NetWorkParamBuilder.
 */
package com.tencent.could.component.common.ai.eventreport.entry;

import com.tencent.could.component.common.ai.net.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public class NetWorkParam {
    public String url;
    public HttpMethod httpMethod = HttpMethod.POST;
    public String requestData = "";
    public boolean gzip;
    public Map<String, String> requestHeaders = new HashMap<>();
    public int retryTimes = 1;
    public int timeOutTimes = 30 * 1000;
    public String httpsVerifyHost;
    public String backUpIpStringUrl;

    public static class NetWorkParamBuilder {
        private final NetWorkParam param = new NetWorkParam();

        public static NetWorkParamBuilder newBuilder() {
            return new NetWorkParamBuilder();
        }

        public NetWorkParamBuilder setUrl(String url) {
            param.url = url;
            return this;
        }

        public NetWorkParamBuilder setHttpMethod(HttpMethod httpMethod) {
            param.httpMethod = httpMethod;
            return this;
        }

        public NetWorkParamBuilder setRequestData(String requestData) {
            param.requestData = requestData;
            return this;
        }

        public NetWorkParamBuilder setGzip(boolean gzip) {
            param.gzip = gzip;
            return this;
        }

        public NetWorkParamBuilder setRequestHeaders(Map<String, String> headers) {
            param.requestHeaders = headers;
            return this;
        }

        public NetWorkParamBuilder setRetryTimes(int retryTimes) {
            param.retryTimes = retryTimes;
            return this;
        }

        public NetWorkParamBuilder setTimeOutTimes(int timeOutTimes) {
            param.timeOutTimes = timeOutTimes;
            return this;
        }

        public NetWorkParamBuilder setHttpsVerifyHost(String host) {
            param.httpsVerifyHost = host;
            return this;
        }

        public NetWorkParamBuilder setBackUpIpStringUrl(String url) {
            param.backUpIpStringUrl = url;
            return this;
        }

        public NetWorkParam createNetWorkParam() {
            return param;
        }
    }
}
