/*
 * Marker type with no members, implemented by UpdateDeepLinkUrl.
 */
package ir.dorbenor.app.presentation;

public interface MainActivityContract$Event {
}
