package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonClass

/**
 * A missing "color" key and an explicit null both leave color null.
 */
@JsonClass(generateAdapter = true)
/**
 * Visual style for a debt item.
 */
data class CarDebtsItemStyle(
    val color: String?=null,
)
