package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonClass

/**
 * Holds the required link nested under the response's data key.
 */
@JsonClass(generateAdapter = true)
data class AutoLoginData(
    val link: String
)
