/*
 * Describes the car main menu read from JSON. The header image, quick buttons and sections are
 * required keys, while shortcuts and fab may be absent and then default to null.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("ConstructorParameterNaming")
data class CarMainMenu(
    @Json(name = "header_image")
    val image: CarMainMenuImage,
    @Json(name = "quickItems")
    val quickButtonItems: List<CarMainMenuButtonItem>,
    @Json(name = "sections")
    val sections: List<CarMainMenuSection>,
    val shortcuts: List<String>? = null,
    @Json(name = "fab")
    val fab: CarMainMenuFab? = null,
)
