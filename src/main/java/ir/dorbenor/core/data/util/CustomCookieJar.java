package ir.dorbenor.core.data.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a single cookie list and sends each request only the cookies that match its url.
 */
public final class CustomCookieJar implements CookieJar {
    public final ArrayList cookies = new ArrayList();

    @Override // okhttp3.CookieJar
    public final synchronized void saveFromResponse(HttpUrl httpUrl, List list) {
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        ArrayList cookies = this.cookies;
        // Each response replaces the whole stored list rather than merging, so only the latest
        // response's cookies survive.
        cookies.clear();
        cookies.addAll(list);
    }

    @Override // okhttp3.CookieJar
    public final synchronized List loadForRequest(HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        // Returns a copy holding only the unexpired cookies that match the url.
        ArrayList result = new ArrayList();
        for (Object cookie : this.cookies) {
            if (((Cookie) cookie).matches(httpUrl) && ((Cookie) cookie).expiresAt() > System.currentTimeMillis()) {
                result.add(cookie);
            }
        }
        return result;
    }
}
