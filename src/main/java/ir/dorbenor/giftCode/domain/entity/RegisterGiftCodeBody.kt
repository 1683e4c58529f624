package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonClass

/**
 * The request of v1/profile/register-discount-code: {"code": ...}.
 */
@JsonClass(generateAdapter = true)
data class RegisterGiftCodeBody(
    val code: String,
)
