/*
 * Holds one car record that Moshi reads from or writes to JSON, with snake_case keys mapped onto
 * camelCase properties through the @Json names. The license has no default and cannot be null, so
 * the generated adapter rejects any payload that lacks it.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.PlateModel

/**
 * The generated adapter fills any missing key from its default: false for the two payment flags,
 * and null for every other optional field.
 */
@JsonClass(generateAdapter = true)
data class CarBody(
    val id: Int? = null,
    val title: String? = null,
    val license: String,
    val vin: String? = null,
    val status: String? = null,
    @Json(name = "has_automatic_freeway_payment") val hasAutomaticFreewayPayment: Boolean = false,
    @Json(name = "has_automatic_tehran_payment") val hasAutomaticTehranPayment: Boolean = false,
    val debts: List<CarDebt>? = null,
    @Json(name = "national_code") val nationalCode: String? = null,
    @Json(name = "plate_string") val plateString: String? = null,
    val plate: PlateModel? = null,
    @Json(name = "car_image") val carImage: String? = null,
    @Json(name = "build_year") val buildYear: String? = null,
    @Json(name = "car_type_id") val carTypeId: String? = null,
    @Json(name = "body_status") val bodyStatus: String? = null,
    @Json(name = "replaced_parts") val replacedParts: String? = null,
    val kilometer: Int? = null,
    val color: String? = null,
    @Json(name = "remind_every") val remindEvery: String? = null,
    val model: String? = null,
)
