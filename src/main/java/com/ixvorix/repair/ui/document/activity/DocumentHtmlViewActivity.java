/*
 * Shows a document's download URL in a WebView with JavaScript and pinch zoom, with toolbar
 * actions to collect, share, report an error and rotate the screen. onCreate reads the document,
 * folder and detail objects from the intent extras, sets up the WebView, gives both web clients
 * this activity and starts loading. finishLoading fills the top progress bar and fades it out. The
 * orientation picked by onTurnScreen is kept in screenOrientation and saved in
 * onSaveInstanceState. onRestoreInstanceState reads it back, hides the collect, share and correct
 * buttons in landscape and sets the toggle label to the other orientation.
 */
package com.ixvorix.repair.ui.document.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;

import unnamed.DocumentItem;
import unnamed.DocumentWebChromeClient;
import unnamed.DocumentWebViewClient;
import unnamed.FadeOutListener;
import unnamed.HintClickListener;
import unnamed.Navigator;
import unnamed.ProductItem;
import unnamed.RepairHelper;
import unnamed.ShareDialog;

public class DocumentHtmlViewActivity extends BaseDocumentViewActivity {

    public static final int PORTRAIT = 0;

    public TextView correctText;
    public TextView orientationText;
    public TopProgressBarLoading progressBar;
    public TextView collectText;
    public TextView shareText;
    public WebView webView;
    public TextView hintText;
    public RelativeLayout containerLayout;

    public boolean hasLoaded = false;
    /**
     * Starts at 1 for portrait; onTurnScreen passes it straight to setRequestedOrientation, where
     * 0 and 1 are Android's landscape and portrait values.
     */
    public int screenOrientation = 1;    // 1为竖屏，0为横屏

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_document_html_view);
        containerLayout = (RelativeLayout) findViewById(R.id.layout_content);
        webView = (WebView) findViewById(R.id.webview_view);
        hintText = (TextView) findViewById(R.id.textview_hint);
        progressBar = (TopProgressBarLoading) findViewById(R.id.progressbar_loading);
        collectText = (TextView) findViewById(R.id.textview_collect);
        shareText = (TextView) findViewById(R.id.textview_share);
        correctText = (TextView) findViewById(R.id.textview_correct);
        orientationText = (TextView) findViewById(R.id.textview_orientation);

        // document and documentDetail are dereferenced below, so a missing extra throws
        // NullPointerException; folder is only handed to ShareDialog.
        document = (ProductItem) getIntent().getSerializableExtra("document");
        folder = (ProductItem) getIntent().getSerializableExtra("folder");
        documentDetail = (DocumentItem) getIntent().getSerializableExtra("documentDetail");

        setupToolbar(document.getName(), null, null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        // Wide viewport with overview mode lays the page out at its own width and scales it to fit
        // the screen; zoom is by pinch only, because the on-screen controls are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new DocumentWebChromeClient(this));
        webView.setWebViewClient(new DocumentWebViewClient(this));

        String downloadUrl = documentDetail.getDownloadUrl();
        webView.loadUrl(downloadUrl);
        // The label reads 收藏 (collect) or 已收藏 (collected) from the detail flag; the same TextView
        // is passed to RepairHelper.collectDocument2 on click.
        collectText.setText(documentDetail.isCollected() ? "已收藏" : "收藏");
    }

    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and falls through to the default handling only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key defaults to 0, the landscape layout; any value other than 0 or 1 leaves
        // the buttons and label as they were inflated.
        int orientation = savedInstanceState.getInt("orientation", 0);
        screenOrientation = orientation;
        if (orientation == 0) {
            collectText.setVisibility(View.INVISIBLE);
            shareText.setVisibility(View.INVISIBLE);
            correctText.setVisibility(View.INVISIBLE);
            orientationText.setText("竖屏");
        } else if (orientation == 1) {
            collectText.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
            correctText.setVisibility(View.VISIBLE);
            orientationText.setText("横屏");
        }
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("orientation", screenOrientation);
    }

    public void onClickCollectDocument(View v) {
        RepairHelper.collectDocument2(collectText, document, documentDetail, this);
    }

    public void onClickShareDocument(View v) {
        Dialog dialog = new ShareDialog(this, document, folder, false, "document-file");
        dialog.create();
        dialog.show();
    }

    public void onClickCorrectFault(View v) {
        Navigator.correctFault(this, document);
    }

    public void onTurnScreen(View v) {
        int orientation;
        // Toggles between 0 and 1, so from the initial 1 (portrait) a tap requests 0 (landscape).
        // The field changes before the request, so if the rotation recreates the activity, the
        // saved state already holds the new value.
        if (screenOrientation == 0) {
            orientation = 1;
            screenOrientation = 1;
        } else {
            orientation = 0;
            screenOrientation = 0;
        }
        setRequestedOrientation(orientation);
    }

    public final void finishLoading(boolean showLogo) {
        // Forces the bar to full, shows the hint only when showLogo is false, and fades the bar
        // from opaque to transparent over 1000 ms; the end of the fade goes to FadeOutListener.
        progressBar.setNormalProgress(100);
        hintText.setVisibility(showLogo ? View.INVISIBLE : View.VISIBLE);
        hintText.setOnClickListener(new HintClickListener(this));

        AnimationSet set = new AnimationSet(this, null);
        Animation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(1000L);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new FadeOutListener(this));
        progressBar.startAnimation(set);
    }
}
