/*
 * Performs one of several unrelated jobs, chosen by the stored mode. Mode 0 downloads a notice
 * file into the external cache and tracks its status. Mode 1 sets up the PDF view of a document
 * activity. Mode 2 hands a string to a download listener, and mode 3 queues a stat event and
 * either flushes or schedules a flush. Any other mode reports network validation to a monitor.
 * Each branch casts target and data to the types it expects, so a mismatched pair fails with a
 * ClassCastException inside run.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixvorix.repair.base.BaseApplication;
import com.ixvorix.repair.ui.document.activity.DocumentPDFFileViewActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

// Runnable whose work is selected by the mode passed in at construction.
public final class NoticeTask implements Runnable {
    /**
     * Chooses the branch in run; target and data are read differently for each value.
     */
    public final int mode;
    public final Object data;
    public final Object target;

    /**
     * The caller must pair the mode with a target and data of the types that branch casts to.
     */
    public NoticeTask(int mode, Object target, Object data) {
        this.mode = mode;
        this.data = data;
        this.target = target;
    }

    /**
     * Fixes mode 2: the target's holder must be a DownloadListener, and the third argument is the
     * string passed to its onSuccess.
     */
    public NoticeTask(RetrofitCallbackHandler response, String data, String content) {
        this.mode = 2;
        this.data = content;
        this.target = response;
    }

    /**
     * Fixes mode 0; the item is both read and updated by getCachePath, downloadFile and run.
     */
    public NoticeTask(NoticeItem data, CacheEntry target) {
        this.mode = 0;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {

        int mode = this.mode;

        Object target = this.target;

        Object data = this.data;

        switch (mode) {
            case 0:
                CacheEntry entry = (CacheEntry) target;
                LoadCallback callback = entry.callback;
                NoticeItem interstitialAD = (NoticeItem) data;
                String path = null;

                try {

                    // A null path means the cache directory could not be created, so the item is
                    // marked Failure without any download.
                    path = this.getCachePath();
                    if (path == null) {

                        interstitialAD.noticeStatus = NoticeStatus.Failure;

                    } else {

                        // The path must be stored before downloadFile runs, because downloadFile
                        // reads it from the item.
                        interstitialAD.filePath = path;

                        interstitialAD.noticeStatus = NoticeStatus.Loading;

                        // The status reaches Loaded only if this returns normally. Any Throwable,
                        // including the DownloadException it raises, falls to the catch and leaves
                        // the item at Failure.
                        this.downloadFile();

                        interstitialAD.noticeStatus = NoticeStatus.Loaded;

                        callback.getClass();

                    }

                } catch (Throwable e) {
                    Log.e("Repair", "Interstitial ad load failed.", e);
                    interstitialAD.noticeStatus = NoticeStatus.Failure;

                    callback.getClass();
                }


                return;
            case 1:
                DocumentPDFFileViewActivity activity = (DocumentPDFFileViewActivity) target;
                // The views are touched only while the activity is neither destroyed nor
                // finishing.
                if (!activity.isDestroyed()) {
                    if (!activity.isFinishing()) {
                        // A zoom of 0 hides the zoom and share labels, but the file is still
                        // loaded with the fallback zoom below.
                        if (activity.document.getZoom() == 0) {
                            activity.zoomText.setVisibility(View.GONE);
                            activity.shareText.setVisibility(View.GONE);
                        }

                        activity.loadingDialog.dismiss();
                        activity.rootLayout.setVisibility(View.VISIBLE);
                        int zoom = activity.document.getZoom();
                        String filePath = (String) data;
                        PDFView pdfView = activity.pdfView;
                        TextView pageNumberText = activity.pageNumberText;

                        try {
                            File file = new File(filePath);
                            // zoom values outside 10..100 fall back to 10
                            int zoomLevel;
                            inRange:
                            {
                                if (zoom >= 10) {
                                    zoomLevel = zoom;
                                    if (zoom <= 100) {
                                        break inRange;
                                    }
                                }

                                zoomLevel = 10;
                            }

                            // Worked example: a zoom of 50 gives a mid zoom of 25 and a max zoom
                            // of 50. A zoom of 0 or 150 falls back to 10, giving a mid zoom of 5
                            // and a max zoom of 10.
                            int midZoom = zoomLevel / 2;
                            int maxZoom;
                            if (zoom >= 10 && zoom <= 100) {
                                maxZoom = zoom;
                            } else {
                                maxZoom = 10;
                            }

                            pdfView.setMidZoom(midZoom);
                            pdfView.setMaxZoom(maxZoom);
                            FileHolder source = new FileHolder();
                            source.file = file;
                            PDFView.Configurator configurator = pdfView.fromFile(source.file);
                            // The page index is shown 1-based, so page 0 of 12 displays as "1/12".
                            configurator.onPageChange((page, pageCount) -> pageNumberText.setText((page + 1) + "/" + pageCount));
                            configurator.enableAnnotationRendering(true);
                            configurator.spacing(10);
                            // Render errors arrive through this callback after loading starts;
                            // exceptions during setup are caught below instead.
                            configurator.onError(t -> Log.e("Repair", "Render pdf file failed.", t));
                            configurator.load();
                        } catch (Throwable e) {
                            Log.e("Repair", "Load pdf file failed.", e);
                        }
                    }

                }


                return;
            case 2:
                ((DownloadListener) ((RetrofitCallbackHandler) target).holder).onSuccess((String) data);
                return;
            case 3:
                EventReporter reporter = (EventReporter) target;
                Context context = reporter.context;
                // Events are grouped by their eventId as a string key. A new list is created when
                // none exists, and the list is put back after the add.
                StatEvent event = (StatRecord) data;
                EventCache cache = reporter.eventCache;
                if (cache != null) {
                    if (cache.eventsByKey != null) {
                        String key = String.valueOf(event.eventId);
                        ArrayList events = (ArrayList) cache.eventsByKey.get(key);
                        ArrayList list = events;
                        if (events == null) {
                            list = new ArrayList();
                        }

                        list.add(event);
                        cache.eventsByKey.put(key, list);
                    }

                    // The whole step is skipped when the reporter has no cache. With 10 or more
                    // pending events it flushes at once and cancels the scheduled job under that
                    // key. Otherwise it schedules a FlushJob after the shared flushDelay.
                    if (reporter.getPendingCount() >= 10) {
                        reporter.flush();
                        ScheduleManager.getInstance(context).cancelJob("100888");
                    } else {
                        FlushJob job = new FlushJob(reporter);
                        int delay = EventReporter.flushDelay;
                        ScheduleManager.getInstance(context).scheduleOnce(job, delay);
                    }
                }

                return;
            // Every mode other than 0 to 3 lands here, expecting a monitor target and a Context as
            // data. Failures are logged rather than thrown.
            default:
                try {

                    ((ConnectStatMonitor) target).onNetworkValidated((Context) data, System.currentTimeMillis());
                } catch (Throwable e) {

                    LogHelper.log("ConnectStatMonitor", "on network validated exception: " + e.getMessage());
                }
        }
    }

    /**
     * Builds the path <external cache>/interstitial-ad/<item id>, so id 42 gives
     * ".../interstitial-ad/42". It creates the directory when missing and returns null only if
     * that creation fails.
     */
    public String getCachePath() {
        BaseApplication application = BaseApplication.getInstance();
        File cacheDir = application.getExternalCacheDir();
        File dir = new File(cacheDir, "interstitial-ad");
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            if (!created) {
                Log.e("Repair", "Interstitial ad directory create failed.");
                return null;
            }
        }
        String name = String.valueOf(((NoticeItem) data).id);
        dir = new File(dir, name);
        return dir.getAbsolutePath();

    }

    /**
     * An existing file at the target path counts as already downloaded, so nothing is fetched.
     * Otherwise any leftover .tmp file is deleted first, and the body is copied into a fresh .tmp
     * file before being renamed to the final name.
     */
    public void downloadFile() throws DownloadException {
        NoticeItem internal = (NoticeItem) data;

        File file = new File(internal.filePath);

        if (file.exists()) {
            return;
        }

        File tempFile = new File(internal.filePath + ".tmp");
        if (tempFile.exists()) {
            tempFile.delete();
        }

        InputStream input = null;
        HttpURLConnection conn = null;
        try {
            // write into the temporary file, then move it into place
            try (FileOutputStream output = new FileOutputStream(tempFile)) {
                URL url = new URL(internal.noticeUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Both connect and read time out after 10 seconds; a timeout is caught below and
                // rethrown as DownloadException.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                int responseCode = conn.getResponseCode();
                if (HttpURLConnection.HTTP_OK != responseCode) {
                    throw new DownloadException("File not found.");
                }
                byte[] buffer = new byte[4096];
                int read;

                input = new BufferedInputStream(conn.getInputStream());
                // The copy runs in 4096-byte chunks and stops when read returns -1 at end of
                // stream.
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }

                tempFile.renameTo(file);
            }
        } catch (Throwable e) {
            Log.e("Repair", "Download file failed.", e);
            throw new DownloadException("File not found.");
        } finally {
            AccessKeyStore.closeQuietly(input);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
