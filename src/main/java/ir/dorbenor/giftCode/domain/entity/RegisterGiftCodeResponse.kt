package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonClass

/**
 * The server's answer to a registered code: the text the sheet shows in its success alert.
 */
@JsonClass(generateAdapter = true)
data class RegisterGiftCodeResponse(
    val message: String,
)
