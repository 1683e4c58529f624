/*
 * Four nullable link strings, first, last, prev and next, with a generated JSON adapter.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceLinksModel(
    val first: String?,
    val last: String?,
    val prev: String?,
    val next: String?,
)
