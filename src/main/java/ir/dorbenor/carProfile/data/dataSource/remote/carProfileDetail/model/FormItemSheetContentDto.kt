/*
 * Holds a required title text and a required list of sheet items, read from the JSON key "item"
 * rather than "items".
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class FormItemSheetContentDto(

    val title: TextDto,
    @Json(name = "item") val items: List<ServiceFormSheetItemDto>

)
