/*
 * Describes a JSON floating button: url and goes_to are required, title defaults to null and
 * route_type to WebView.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuFab(
  val url: String,
  val title: String? = null,
  @Json(name = "goes_to") val goesTo: String,
  @Json(name = "route_type") val routeType: CarMainMenuRouteType = CarMainMenuRouteType.WebView,
)
