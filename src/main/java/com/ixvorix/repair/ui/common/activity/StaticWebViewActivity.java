/*
 * Shows one web page described by the BannerLink extra "webView". Its title goes to the toolbar
 * and its URL is loaded after the inherited WebView setup.
 */
package com.ixvorix.repair.ui.common.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;

import unnamed.BannerLink;

/**
 * Web视图界面
 *
 */
public class StaticWebViewActivity extends WebViewNativeActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_webview);

        // If the extra is missing, title and URL stay null, and no page is loaded.
        BannerLink light = (BannerLink) getIntent().getSerializableExtra("webView");

        String title = null;
        String url = null;
        if (light != null) {
            title = light.title;
            url = light.url;
        }

        // The views are assigned to the inherited fields before configureWebView runs.
        this.webView = (WebView) findViewById(R.id.web_view);
        this.reloadView = (TextView) findViewById(R.id.reload_view);
        this.progressBar = (TopProgressBarLoading) findViewById(R.id.progress_bar);

        setupToolbar(title, null, null);

        // Setup runs before the first loadUrl, so the first page already loads with it.
        configureWebView();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
