/*
 * Marker type shared by web view event classes such as InitializeHeadersAndCookies.
 */
package ir.dorbenor.webView.presentation.viewmodel;

public interface WebViewContract$Event {
}
