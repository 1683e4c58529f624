/*
 * Vehicle record decoded by a generated Moshi adapter; only vin may be null, and plateString uses
 * the key plate_string.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    val barcode: String,
    val id: Int,
    val license: String,
    val plate: Plate,
    @Json(name = "plate_string")
    val plateString: String,
    val vin: String?
)
