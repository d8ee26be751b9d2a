/*
 * Downloads a document's PDF into the app cache on a background thread while a non-cancelable
 * horizontal progress dialog is shown. It also offers collect, share, report and stepwise zoom
 * actions. The activity is itself the DownloadListener: DownloadTask reports through a
 * RetrofitCallbackHandler built with a Handler and this activity. onSuccess, onFailure and
 * onProgress each post their work to the UI thread, and on success a NoticeTask receives the
 * downloaded file path. The zoom buttons move the PDFView zoom in steps of 5, between the view's
 * minimum zoom and the document's own zoom value.
 */
package com.ixvorix.repair.ui.document.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.tauth.Tencent;
import com.ixvorix.repair.R;

import java.io.File;

import unnamed.DocumentItem;
import unnamed.DownloadListener;
import unnamed.DownloadTask;
import unnamed.Navigator;
import unnamed.NoticeTask;
import unnamed.ProductItem;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.RetrofitCallbackHandler;
import unnamed.ShareConstants;
import unnamed.ShareDialog;
import unnamed.ToastUtils;

public final class DocumentPDFFileViewActivity extends BaseDocumentViewActivity implements DownloadListener {

    public RelativeLayout rootLayout;

    public PDFView pdfView;
    public ProgressDialog loadingDialog;

    public TextView zoomText;
    public TextView shareText;
    public TextView collectText;
    public TextView pageNumberText;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_document_pdf_view);
        rootLayout = (RelativeLayout) findViewById(2131297311);
        pdfView = (PDFView) findViewById(R.id.pdfview_view);
        pageNumberText = (TextView) findViewById(R.id.textview_number);
        zoomText = (TextView) findViewById(R.id.textview_zoom);
        shareText = (TextView) findViewById(2131297972);
        TextView zoomInText = (TextView) findViewById(R.id.textview_zoom_in);
        collectText = (TextView) findViewById(2131297966);
        TextView zoomOutText = (TextView) findViewById(R.id.textview_zoom_out);

        document = (ProductItem) getIntent().getSerializableExtra("document");
        folder = (ProductItem) getIntent().getSerializableExtra("folder");
        documentDetail = (DocumentItem) getIntent().getSerializableExtra("documentDetail");

        setupToolbar(document.getName(), null, null);

        // Not indeterminate and not cancelable, so the dialog shows the 0–100 value set in
        // onProgress and the user cannot dismiss it.
        loadingDialog = new ProgressDialog(this, R.style.DialogTheme);
        loadingDialog.setMessage("资料正在加载中......");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);

        RepairHelper.updateCollectText(collectText, documentDetail);
        loadingDialog.show();

        // Created in onCreate on the main thread, so this Handler is bound to the main looper.
        Handler handler = new Handler();
        RetrofitCallbackHandler callbackHandler = new RetrofitCallbackHandler(handler, this, 13, false);
        String downloadUrl = documentDetail.getDownloadUrl();
        // Each load writes to a new cache file named after the current time in milliseconds, so a
        // repeated open does not overwrite an earlier download unless both start in the same
        // millisecond.
        String targetPath = new File(getCacheDir(), String.valueOf(System.currentTimeMillis())).getAbsolutePath();
        new Thread(new DownloadTask(callbackHandler, targetPath, downloadUrl, 1)).start();
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            try {
                ShareConstants.QqShareListener listener = new ShareConstants.QqShareListener();
                Tencent.onActivityResultData(requestCode, resultCode, data, listener);
                Tencent.handleResultData(data, listener);
            } catch (Throwable e) {
                Log.e("Repair", "Handle share result failed.", e);
            }
        }
    }

    public void onClickCollectDocument(View v) {
        RepairHelper.collectDocument2(collectText, document, documentDetail, this);
    }

    public void onClickShareDocument(View v) {
        Dialog dialog = new ShareDialog(this, document, folder, false, "document-file");
        dialog.create();
        dialog.show();
    }

    public void onClickCorrectDocument(View v) {
        Navigator.correctFault(this, document);
    }

    public void onClickZoomIn(View v) {
        // Both zoom values are truncated to int before comparing. For example, min 1.0 and zoom
        // 3.7 become 1 and 3, and the target 3 − 5 = −2 is clamped to 1. At or below the minimum,
        // only a toast is shown.
        int minZoom = (int) pdfView.getMinZoom();
        int currentZoom = (int) pdfView.getZoom();

        if (currentZoom <= minZoom) {
            ToastUtils.show("不能再缩小了哟");
            return;
        }

        int targetZoom = currentZoom - 5;
        if (targetZoom < minZoom) {
            targetZoom = minZoom;
        }
        // loadPages follows zoomTo so the pages are rendered again at the new zoom.
        pdfView.zoomTo(targetZoom);
        pdfView.loadPages();
    }

    public void onClickZoomOut(View v) {
        // The upper bound comes from the document item, not the PDFView. For example, max 15 and
        // zoom 12 give 17, which is clamped to 15.
        int maxZoom = document.getZoom();
        int currentZoom = (int) pdfView.getZoom();

        if (currentZoom >= maxZoom) {
            ToastUtils.show("不能再放大了哟");
            return;
        }

        int targetZoom = currentZoom + 5;
        if (targetZoom > maxZoom) {
            targetZoom = maxZoom;
        }
        pdfView.zoomTo(targetZoom);
        pdfView.loadPages();
    }

    /**
     * Download callbacks may arrive off the main thread, so each one posts its work with
     * runOnUiThread.
     */
    @Override public final void onSuccess(String targetPath) {
        this.runOnUiThread(new NoticeTask(1, DocumentPDFFileViewActivity.this, targetPath));
    }

    @Override public final void onFailure() {
        this.runOnUiThread(new ReloadListener(7, DocumentPDFFileViewActivity.this));
    }

    @Override public final void onProgress(final int progress, final int total) {
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                DocumentPDFFileViewActivity activity = DocumentPDFFileViewActivity.this;
                // Skips the update once the activity is finishing or destroyed, when the dialog
                // may no longer be attached.
                if (activity.isDestroyed() || activity.isFinishing()) return;
                // Multiplies as float before dividing, so large byte counts cannot overflow int;
                // 512 of 2048 gives 25. A total of 0 gives float infinity, which the cast turns
                // into Integer.MAX_VALUE, or NaN and so 0 when progress is also 0.
                int groupProgress = (int) (100.0F * progress / total);
                loadingDialog.setProgress(groupProgress);
            }
        });
    }
}
