package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

/**
 * key is required; value may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class FormItemDto(

    val key:String,
    val value:String?

)
