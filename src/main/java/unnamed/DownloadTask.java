/*
 * Downloads a URL with a new OkHttpClient and streams the body to targetPath in 8 KB chunks. It
 * reports to the DownloadListener stored in the callback handler's holder. execute() blocks, so
 * run() must not be called on the Android main thread.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到本地路径，把进度和结果交给回调持有的 DownloadListener
 */
public final class DownloadTask implements Runnable
{
    public final RetrofitCallbackHandler callback;

    public final String targetPath;

    public final String url;

    public final int type;

    public DownloadTask(RetrofitCallbackHandler callback, String targetPath, String url, int type)
    {
        this.callback = callback;
        this.targetPath = targetPath;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run()
    {
        // The holder is cast before the try, so a holder that is not a DownloadListener throws
        // ClassCastException before any request is made.
        DownloadListener listener = (DownloadListener) callback.holder;
        File target = new File(targetPath);
        // try-with-resources closes the response on every path, including the early failure
        // return.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute())
        {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null)
            {
                listener.onFailure();
                return;
            }
            // contentLength is -1 when the length is unknown. Progress is then never reported, but
            // the file is still written and onSuccess still fires.
            int total = (int) body.contentLength();
            int progress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target))
            {
                int read;
                while ((read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, read);
                    progress += read;
                    if (total > 0)
                    {
                        listener.onProgress(progress, total);
                    }
                }
            }
            listener.onSuccess(targetPath);
        }
        catch (Exception e)
        {
            Log.e("Repair", "Download file failed.", e);
            // Any exception, including a write error, deletes the partly written file before
            // onFailure is called.
            target.delete();
            listener.onFailure();
        }
    }
}
