package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

/* -------------------------------------------------------------------------- */
/*  Response                                                                  */
/* -------------------------------------------------------------------------- */

@JsonClass(generateAdapter = true)
data class ServiceResponseDto(
    val message: String
)
