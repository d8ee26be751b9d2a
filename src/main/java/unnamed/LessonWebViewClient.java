package unnamed;

import android.webkit.WebViewClient;

/**
 * 课程介绍网页：页面里的链接在同一个 WebView 里打开
 */
public final class LessonWebViewClient extends WebViewClient {
}
