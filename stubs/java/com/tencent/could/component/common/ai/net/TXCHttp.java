/*
 * Stand-in for the OCR SDK's network component (com.tencent.could.component.common.ai), which no
 * registry serves. Sends a NetWorkParam with OkHttp on a worker thread. The hosts and addresses
 * the SDK names are not called: the request goes to the server that the system property
 * "ocr.server" names (default http://127.0.0.1:8080, this machine), keeping the URL's path.
 */
package com.tencent.could.component.common.ai.net;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class TXCHttp {
    /** 指向本机服务的设置 */
    public static final String SERVER_PROPERTY = "ocr.server";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TXCHttp() {
    }

    public static void sendRequest(final NetWorkParam param, final IJsonDataListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(param, listener);
            }
        });
    }

    static void send(NetWorkParam param, IJsonDataListener listener) {
        String error = "request failed";
        int times = Math.max(1, param.retryTimes);
        for (int i = 0; i < times; i++) {
            try (Response response = client(param).newCall(buildRequest(param)).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    if (listener != null) {
                        listener.onSuccess(body);
                    }
                } else if (listener != null) {
                    listener.onFailed(body.isEmpty() ? "http code " + response.code() : body);
                }
                return;
            } catch (IOException | IllegalArgumentException e) {
                error = String.valueOf(e.getMessage());
            }
        }
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    /** 把请求地址换到设置里的本机服务，保留路径与参数。 */
    public static HttpUrl localUrl(String url) {
        HttpUrl target = HttpUrl.get(url);
        HttpUrl server = HttpUrl.get(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080"));
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static OkHttpClient client(NetWorkParam param) {
        return new OkHttpClient.Builder()
                .callTimeout(param.timeOutTimes, TimeUnit.MILLISECONDS)
                .build();
    }

    private static Request buildRequest(NetWorkParam param) throws IOException {
        Request.Builder builder = new Request.Builder().url(localUrl(param.url));
        String contentType = "application/json; charset=utf-8";
        if (param.requestHeaders != null) {
            for (Map.Entry<String, String> header : param.requestHeaders.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    contentType = header.getValue();
                } else if (!"Host".equalsIgnoreCase(header.getKey())) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        if (param.httpMethod == HttpMethod.GET) {
            return builder.get().build();
        }
        byte[] data = param.requestData == null ? new byte[0] : param.requestData.getBytes(StandardCharsets.UTF_8);
        if (param.gzip) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(data);
            }
            data = out.toByteArray();
            builder.header("Content-Encoding", "gzip");
        }
        return builder.post(RequestBody.create(data, MediaType.get(contentType))).build();
    }
}
