/*
 * Pairs a message string with one TicketModel; both are required.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTicketResponseModel(
    val message: String,
    val data: TicketModel,
)
