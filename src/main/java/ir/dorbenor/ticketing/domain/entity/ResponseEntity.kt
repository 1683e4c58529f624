/*
 * Generic wrapper that holds a single data payload, serialized by a generated Moshi adapter.
 */
package ir.dorbenor.ticketing.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseEntity<T>(
    val data: T
)
