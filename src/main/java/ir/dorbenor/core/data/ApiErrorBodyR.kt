/*
 * Holds an API error body as Moshi parses it and converts it to the domain ApiErrorBody, copying
 * its lists and maps into immutable ones.
 */
package ir.dorbenor.core.data

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.ApiErrorBody
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

@JsonClass(generateAdapter = true)
data class ApiErrorBodyR(
    val code: String? = null,
    val errorCode: Any? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
    val errorMessage: String? = null,
    val details: Map<String, Any>? = null,
    val isCancellationException: Boolean = false,
) {
    /**
     * Moshi reads an untyped JSON number as a Double, so an errorCode of 404 arrives as 404.0;
     * whole values go through Long to give "404", while 12.5 stays "12.5" and strings pass through
     * unchanged.
     */
    fun map(): ApiErrorBody = ApiErrorBody(
        code,
        (errorCode as? Double)?.takeIf { it % 1.0 == 0.0 }?.toLong()?.toString() ?: errorCode?.toString(),
        message,
        errors?.mapValues { it.value.toImmutableList() }?.toImmutableMap(),
        errorMessage,
        details?.toImmutableMap(),
        isCancellationException,
    )
}
