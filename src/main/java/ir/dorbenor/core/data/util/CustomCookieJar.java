package ir.dorbenor.core.data.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a single cookie list shared by every host and request.
 */
public final class CustomCookieJar implements CookieJar {
    public final ArrayList cookies = new ArrayList();

    @Override // okhttp3.CookieJar
    public final void saveFromResponse(HttpUrl httpUrl, List list) {
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        ArrayList cookies = this.cookies;
        // Each response replaces the whole stored list rather than merging, so only the latest
        // response's cookies survive.
        cookies.clear();
        cookies.addAll(list);
    }

    @Override // okhttp3.CookieJar
    public final List loadForRequest(HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        // Returns the same live list for any url, unfiltered by host or path.
        return this.cookies;
    }
}
