/*
 * Holds a status JSON object of two colour strings and two TextDto texts, all four required and
 * non-null.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class ServiceStatusDto(
    val backgroundColor: String,
    val borderColor: String,
    val status: TextDto,
    val title: TextDto
)
