/*
 * Shows the full agreement page in a JavaScript-enabled WebView. initWebView configures storage,
 * window and file access, loads a fixed agreement address and installs two clients. These keep
 * link navigation inside this view and answer JavaScript alerts without a dialog. The system back
 * key steps back through page history before closing, while the on-screen back button closes at
 * once.
 */
package com.tencent.ocr.sdk.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.utils.DebugConfig;

import unnamed.StringConcatUtil;

public class ShowAllAgreementActivity extends PublicBaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_agreement);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        webView = findViewById(R.id.txy_ocr_agreement_web_view);
        WebSettings webSettings=webView.getSettings();

        //让WebView支持JavaScript，以使您的web应用使用的任何JavaScript正常工作
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //禁用content URL访问
        webSettings.setAllowContentAccess(false);
        //禁替换H5文件里的js访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Pages loaded from file URLs may not read other file URLs or reach any other origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl("https://privacy.example/document/preview/agreement");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
                String logMessage = StringConcatUtil.concat("onJsAlert: ", message);
                if (debugConfig.debug) {
                    AiLog.debug("OcrAgreementShowActivity", logMessage);
                }
                // Confirming the result and returning true tells WebView the alert is handled, so
                // no dialog appears and the page continues.
                result.confirm();
                return true;
            }
        });
        findViewById(R.id.txy_show_back_action_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view){
        finish();
    }


    @Override
    public void onBackPressed() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrAgreementShowActivity", "onBackPressed!");
        }
        // History is checked first, so back moves one page back in the WebView and finishes the
        // activity only at the first page. webView is null only before onCreate has set it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
