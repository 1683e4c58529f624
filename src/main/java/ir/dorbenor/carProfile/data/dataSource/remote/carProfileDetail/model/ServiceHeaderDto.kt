package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

/* -------------------------------------------------------------------------- */
/*  Header                                                                    */
/* -------------------------------------------------------------------------- */

@JsonClass(generateAdapter = true)
data class ServiceHeaderDto(
    val items: List<ServiceTypeItemDto>
)
