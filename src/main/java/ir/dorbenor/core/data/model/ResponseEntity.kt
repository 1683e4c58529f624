/*
 * Wraps a response payload of any type T under the JSON key data.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseEntity<T>(
    val data: T,
)
