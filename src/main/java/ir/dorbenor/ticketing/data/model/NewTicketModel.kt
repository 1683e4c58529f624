/*
 * Holds the title and message of a new ticket; department defaults to "support".
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTicketModel(
    val title: String,
    val message: String,
    val department: String ="support"
)
