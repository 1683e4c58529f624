/*
 * Keeps a reference to the Android CookieManager passed in; no null check is made.
 */
package ir.dorbenor.webView.domian.usecase;

import android.webkit.CookieManager;

public final class ResetCookieManagerUseCase {
    public final CookieManager cookieManager;

    public ResetCookieManagerUseCase(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
