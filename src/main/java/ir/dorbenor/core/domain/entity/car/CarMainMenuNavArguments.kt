package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The key is renamed to debts_filter_types and has no default.
 */
@JsonClass(generateAdapter = true)
data class CarMainMenuNavArguments(
    @Json(name = "debts_filter_types")
    val debtsFilterTypes: List<String>,
)
