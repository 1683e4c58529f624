/*
 * Describes a car read from JSON. Only appDescription and model may be null, and brand is a nested
 * Brand object.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
  @Json(name = "appDescription") val appDescription: String?,
  @Json(name = "brand") val brand: Brand,
  @Json(name = "model") val model: String?,
  @Json(name = "image") val image: String,
  @Json(name = "name") val name: String,
  @Json(name = "thumbnail") val thumbnail: String,
  @Json(name = "type") val type: String
) {
  /**
   * Builds the UI model with named arguments and turns the nested brand into a BrandModel through
   * Brand.asDomain.
   */
  fun asDomain(): CarPriceUiModel {
    return CarPriceUiModel(
      appDescription = appDescription,
      brand = brand.asDomain(),
      image = image,
      name = name,
      thumbnail = thumbnail,
      type = type,
      model = model
    )
  }
}
