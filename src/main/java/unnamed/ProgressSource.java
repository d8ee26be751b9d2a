/*
 * Wraps a download body's source to report progress. Each read updates a running byte count. If
 * ProgressManager has a listener for the URL with its query string removed, the read sends start,
 * percentage, and finish events. Sent percentages are stored per URL, so a repeated value is not
 * sent again.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.HttpUrl;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead = 0;

    public final DownloadResponseBody body;

    public ProgressSource(DownloadResponseBody body, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.body = body;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        long contentLength = body.responseBody.contentLength();
        // At end of stream (-1), the total is set to the content length instead of being added to.
        this.bytesRead = bytesRead != -1L ? this.bytesRead + bytesRead : contentLength;
        HttpUrl url = body.url;
        String url1 = url.toString().split("\\?")[0];
        ProgressListener listener = (ProgressListener) ProgressManager.listeners.get(url1);
        if (listener == null) {
            return bytesRead;
        } else {
            HashMap percents = ProgressManager.percents;
            Integer percent = (Integer) percents.get(url1);
            if (percent == null) {
                listener.onStart();
            }
            // Finish fires at end of stream, or once the count reaches a known content length.
            if (bytesRead == -1L || (contentLength != -1L && contentLength <= this.bytesRead)) {
                listener.onDownloadFinish();
                ProgressManager.remove(url1);
                return bytesRead;
            } else if (contentLength == -1L) {
                percents.put(url1, 0);
                return bytesRead;
            } else {
                // For example, 512 of 2048 bytes gives 25; the float division avoids integer
                // truncation to 0.
                int val = (int) ((float) this.bytesRead / contentLength * 100.0F);
                if (percent != null && val == percent.intValue()) {
                    return bytesRead;
                } else {
                    percents.put(url1, val);
                    listener.onProgress(val);
                    return bytesRead;
                }
            }
        }
    }
}
