/*
 * Keeps every navigation inside the WebView by loading the requested URL itself and reporting it
 * as handled.
 */
package com.britevik.bangla.fragment

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class VideoDetailWebViewClient: WebViewClient() {
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        request: WebResourceRequest,
    ): Boolean {
        webView.loadUrl(request.url.toString())
        return true
    }
}
