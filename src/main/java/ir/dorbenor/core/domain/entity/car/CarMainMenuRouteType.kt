/*
 * A closed set of three route kinds: Activity, WebView and Sheet.
 */
package ir.dorbenor.core.domain.entity.car

enum class CarMainMenuRouteType {
    Activity,
    WebView,
    Sheet,
}
