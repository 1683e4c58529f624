/*
 * Holds a brand read from JSON as four required strings. asDomain copies id, logo, name and slug
 * into a BrandModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
  @Json(name = "id") val id: String,
  @Json(name = "logo") val logo: String,
  @Json(name = "name") val name: String,
  @Json(name = "slug") val slug: String
) {
  fun asDomain(): BrandModel {
    return BrandModel(id, logo, name, slug)
  }
}
