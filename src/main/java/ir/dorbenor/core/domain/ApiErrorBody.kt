/*
 * Holds an error response body whose fields are all optional, so error JSON missing any of them
 * still parses, and isCancellationException defaults to false.
 */
package ir.dorbenor.core.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorBody(
    val code: String? = null,
    val errorCode: Any? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
    val errorMessage: String? = null,
    val details: Map<String, Any>? = null,
    val isCancellationException: Boolean = false
)
