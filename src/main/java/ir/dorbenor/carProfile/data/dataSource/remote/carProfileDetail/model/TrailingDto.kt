/*
 * Holds a JSON object whose type string is required while button, iconUrl and text are nullable;
 * Moshi generates its adapter from the annotation.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class TrailingDto(
    val button: ButtonDto?,
    val iconUrl: String?,
    val text: TextDto?,
    val type: String
)
