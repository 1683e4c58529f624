package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

/**
 * A license plate, split into its parts.
 */
@JsonClass(generateAdapter = true)
data class PlateModel(
    val first: String,
    val last: String,
    val char: String,
    val state: String
)
