/*
 * Response body holding the card list, parsed by Moshi's generated adapter.
 */
package ir.dorbenor.assist.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarAssistResponseDto(val data: List<CarAssistDto>)
