/*
 * Describes a service entry that uses snake_case JSON names. type, partName and servicedAt are
 * required, the rest may be null, and every value is a string, even price and mileage.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewServiceBodyDto(
    val type :String,
    @Json(name = "part_name") val partName:String,
    @Json(name = "model_part") val modelPart:String?,
    @Json(name = "serviced_at") val servicedAt :String,
    val price:String?,
    @Json(name = "current_mileage") val currentMileage :String?,
    @Json(name = "mileage_when_replacing") val mileageWhenReplacing: String?,
    val description:String?
)
