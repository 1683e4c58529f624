package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonClass

/**
 * The answer of v1/core/auto-login: the created link under data.
 */
@JsonClass(generateAdapter = true)
data class AutoLoginResponse(
    val data: AutoLoginData
)
