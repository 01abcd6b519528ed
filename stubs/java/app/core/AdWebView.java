package app.core;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. An ad web view: it runs JS functions and can be refreshed. */
public interface AdWebView extends JsTarget {
    void refresh();
}
