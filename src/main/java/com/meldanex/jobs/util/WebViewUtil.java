/*
 * Wraps the fragment in a fixed page with a UTF-8 charset, a device-width viewport and CSS that
 * caps image and table widths. The page is then loaded into the WebView with zoom turned off.
 */
package com.meldanex.jobs.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the server's rich text (an HTML fragment) in a WebView, with images scaled to the width.
 */
public class WebViewUtil {

    private static final String PAGE_HEAD = "<!DOCTYPE html><html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;word-wrap:break-word;}"
            + "img{max-width:100%;width:auto;height:auto;}"
            + "table{max-width:100%;}</style>"
            + "</head><body>";
    private static final String PAGE_FOOT = "</body></html>";

    public static void loadHtml(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        String body = html == null ? "" : html;
        // Passing a null base URL means relative links in the fragment have no page to resolve
        // against; a null html gives an empty page.
        webView.loadDataWithBaseURL(null, PAGE_HEAD + body + PAGE_FOOT, "text/html", "UTF-8", null);
    }
}
