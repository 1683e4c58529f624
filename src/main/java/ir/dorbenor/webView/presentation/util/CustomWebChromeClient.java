/*
 * Routes a WebView file-chooser request to the app. The page's result callback goes into a static
 * field of WebViewScreenKt, and the supplied fileChooser action then runs.
 */
package ir.dorbenor.webView.presentation.util;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ir.dorbenor.webView.presentation.screen.WebViewScreenKt;

import com.google.accompanist.web.AccompanistWebChromeClient;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomWebChromeClient extends AccompanistWebChromeClient {
    public final Function0<Unit> fileChooser;

    public CustomWebChromeClient(Function0<Unit> fileChooser) {
        this.fileChooser = fileChooser;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebViewScreenKt.fileCallback = valueCallback;
        this.fileChooser.invoke();
        // Returning true tells WebView that the request is handled, so fileCallback must later
        // receive the chosen Uris or null.
        return true;
    }
}
