/*
 * Holds an integer id and a title string, both required when parsed.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceFormSheetItemDto(
    val id: Int,
    val title: String
)
