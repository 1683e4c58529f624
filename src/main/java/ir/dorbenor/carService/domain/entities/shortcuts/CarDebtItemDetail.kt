package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonClass

/**
 * Missing keys and explicit nulls both leave a field null.
 */
@JsonClass(generateAdapter = true)
/**
 * Nested detail content for a debt item.
 */
data class CarDebtItemDetail(
    val text: String?=null,
    val style: CarDebtsItemStyle? = null,
)
