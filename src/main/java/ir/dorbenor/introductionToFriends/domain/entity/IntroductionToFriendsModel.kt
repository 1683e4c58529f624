/*
 * Carries the introduction-to-friends response as five non-null strings, read and written through
 * Moshi.
 */
package ir.dorbenor.introductionToFriends.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroductionToFriendsModel(
    val title: String,
    val description: String,
    @Json(name = "referral_code")
    val referralCode: String,
    @Json(name = "share_text")
    val shareText: String,
    @Json(name = "share_subject")
    val shareSubject: String,
)
