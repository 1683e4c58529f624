/*
 * Sealed base whose subtypes share a type string and a nullable title.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json

sealed class CarMainMenuSection(
    @param:Json(name = "type")
    val type: String,
    @param:Json(name = "title")
    open val title: String? = null,
)
