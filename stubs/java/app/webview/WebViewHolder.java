package app.webview;

import app.core.AdWebView;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. Holds an ad web view. */
public final class WebViewHolder {
    public final AdWebView webView;

    public WebViewHolder(AdWebView webView) {
        this.webView = webView;
    }
}
