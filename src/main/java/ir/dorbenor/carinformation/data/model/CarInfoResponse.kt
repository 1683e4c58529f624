/*
 * Models the top-level car information reply: one config object and one constants object, both
 * required.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInfoResponse(
    @Json(name = "config")
    val config: CarInfoConfigData,
    @Json(name = "constants")
    val constants: CarInfoConstantData
)
