/*
 * Event value carrying one URL. Two events are equal, and hash alike, exactly when their URLs are
 * equal.
 */
package ir.dorbenor.webView.presentation.viewmodel;

import kotlin.jvm.internal.Intrinsics;


public final class WebViewContract$Event$InitializeHeadersAndCookies implements WebViewContract$Event {
    public final String url;

    public WebViewContract$Event$InitializeHeadersAndCookies(String str) {
        // Rejecting null here is what lets hashCode call url.hashCode without a guard.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public final String toString() {
        // Prints as InitializeHeadersAndCookies(url=...), in Kotlin data-class style.
        return new StringBuilder("InitializeHeadersAndCookies(url=").append(this.url).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewContract$Event$InitializeHeadersAndCookies)) {
            return false;
        }
        // Intrinsics.areEqual is a null-tolerant equals, and it is applied to url only.
        if (!Intrinsics.areEqual(this.url, ((WebViewContract$Event$InitializeHeadersAndCookies) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
}
