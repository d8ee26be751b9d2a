/*
 * Wraps an OkHttp response body so that reads pass through a ProgressSource built with this
 * wrapper, which keeps the request URL. The content type and length come from the wrapped body.
 */
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 下载响应体：读取时经 ProgressSource 向该地址的监听报告进度
 */
public final class DownloadResponseBody extends ResponseBody {
    public final HttpUrl url;
    public final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public DownloadResponseBody(HttpUrl url, ResponseBody responseBody) {
        this.url = url;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built on the first call and cached, so every later source() call returns
        // the same buffered stream.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, responseBody.source()));
        }
        return bufferedSource;
    }
}
