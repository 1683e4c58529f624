package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

/**
 * The element type of inputs is unchecked; nothing here constrains what each entry holds.
 */
@JsonClass(generateAdapter = true)
data class ServiceBodyDto (

    val inputs : List<*>

)
