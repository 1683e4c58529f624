/*
 * Holds one form input parsed from JSON; placeHolder, trailing and sheetContent may be null, while
 * every other property is required by its adapter.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class ServiceFormItemDto(
    val key: String,
    val title: List<TextDto>,
    val iconUrl: String,
    val placeHolder: TextDto?,
    val trailing: TrailingDto?,
    val target: String,
    val sheetContent: FormItemSheetContentDto?,
    val isMultiLine: Boolean
)
