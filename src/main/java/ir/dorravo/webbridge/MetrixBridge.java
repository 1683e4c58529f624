/*
 * Keeps one static MetrixBridgeInstance, created lazily and guarded by the class lock. unregister
 * drops it, so the next getter builds a fresh one.
 */
package ir.dorravo.webbridge;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public class MetrixBridge {
    private static MetrixBridgeInstance defaultInstance;

    private MetrixBridge() {
    }

    public static synchronized MetrixBridgeInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance();
        }

        return defaultInstance;
    }

    public static synchronized MetrixBridgeInstance registerAndGetInstance(WebView webView) {
        // A WebView passed when an instance already exists is ignored; use setWebView to attach it
        // instead.
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance(webView);
        }
        return defaultInstance;
    }

    public static void setWebView(WebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // Creates the instance without a WebView if none exists, then attaches this one.
        MetrixBridgeInstance metrixBridgeInstance = getDefaultInstance();
        metrixBridgeInstance.setWebView(webView);
    }

    public static synchronized void unregister() {
        MetrixBridgeInstance metrixBridgeInstance = defaultInstance;
        if (metrixBridgeInstance != null) {
            metrixBridgeInstance.unregister();
        }

        defaultInstance = null;
    }
}
