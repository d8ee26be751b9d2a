/*
 * Drives a WebView whose page-load progress is mirrored on a top progress bar, with a reload
 * control shown when loading ends unfinished. configureWebView installs a chrome client that feeds
 * progress values into the bar, and a view client that cancels SSL errors and, on load errors,
 * hides the page and animates the bar toward 80. Once progress reaches 80 or more the bar is
 * animated to 100, and finishLoading then fades the bar out and sets up the reload view. The
 * progressBar, webView and reloadView fields must be assigned before configureWebView runs,
 * because both clients and finishLoading dereference them.
 */
package com.ixvorix.repair.base;

import android.net.http.SslError;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.common.widget.TopProgressBarLoading;

import unnamed.AccessKeyStore;
import unnamed.WebErrorRetryListener;
import unnamed.HideAnimationListener;

public class WebViewNativeActivity extends ToolbarActivity {

    public TopProgressBarLoading progressBar;
    public WebView webView;
    public TextView reloadView;
    /**
     * Set while the animation to 100 is running, so further progress callbacks at 80 or above do
     * not start it again; cleared when that animation ends.
     */
    public boolean progressFinishPending = false;

    public final void configureWebView() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                final WebViewNativeActivity owner = WebViewNativeActivity.this;
                // Returns before touching any view when AccessKeyStore.isActivityAlive rejects
                // this activity.
                if (!AccessKeyStore.isActivityAlive(owner)) {
                    return;
                }

                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // 显示百分比
                if (newProgress < 80) {
                    // Below 80 the bar shows the raw value, so a callback with 45 sets 45.
                    progressBar.setNormalProgress(newProgress);
                    return;
                }

                // 平滑滚动至100%
                if (!progressFinishPending) {
                    // For callbacks of 80, 90 and 100 in turn, only the first starts this 500 ms
                    // animation; the flag is cleared after finishLoading(true), so the next page
                    // load can animate again.
                    progressBar.animateProgressTo(100, 500, new TopProgressBarLoading.OnProgressEndListener() {
                        @Override
                        public void onProgressEnd() {
                            finishLoading(true);
                            progressFinishPending = false;
                        }
                    });

                    progressFinishPending = true;
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the load fail at the certificate error instead of continuing.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.setVisibility(View.INVISIBLE);

                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // The page is hidden and the bar moves to 80 over 2000 ms; the end of that
                // animation is handed to a WebErrorRetryListener built with this activity.
                progressBar.animateProgressTo(80, 2000, new WebErrorRetryListener(WebViewNativeActivity.this));
            }
        });

        webView.setOnLongClickListener(new ConsumeLongClickListener());
    }

    public void onLoadingHidden() {
    }

    /**
     * With finished true the reload view is hidden, the bar is set GONE at once and
     * onLoadingHidden is called here. With false the reload view is shown and the bar fades over
     * 1000 ms. Clicking the reload view hides it again and reloads the page.
     */
    public final void finishLoading(boolean finished) {
        progressBar.setNormalProgress(100);
        reloadView.setVisibility(finished ? View.INVISIBLE : View.VISIBLE);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadView.setVisibility(View.INVISIBLE);
                webView.reload();
            }

        });

        AnimationSet as = new AnimationSet(this, null);

        Animation anim = new AlphaAnimation(1.0f, 0);
        anim.setDuration(1000);
        as.addAnimation(anim);
        as.setAnimationListener(new HideAnimationListener(this));
        progressBar.startAnimation(as);

        // 加载完成时立即隐藏进度条
        if (finished) {
            progressBar.setVisibility(View.GONE);

            onLoadingHidden();
        }
    }
}
