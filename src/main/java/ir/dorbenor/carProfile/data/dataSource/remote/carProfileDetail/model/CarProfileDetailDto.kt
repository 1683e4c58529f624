/*
 * Pairs a required service header with a required service body for Moshi decoding.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarProfileDetailDto (

    val header:ServiceHeaderDto,
    val body : ServiceBodyDto

)
