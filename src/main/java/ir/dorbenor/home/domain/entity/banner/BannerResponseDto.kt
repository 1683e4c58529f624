package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.JsonClass

/**
 * BannerResponseDto Data Transfer Object, holding the banner data of a response.
 * @property height Indicates the height of the banner
 * @property id Indicates the ID of the banner
 * @property items Indicates a list of the items in the banner
 * @property width Indicates the width of the banner
 */
@JsonClass(generateAdapter = true)
data class BannerResponseDto(
    val height: Int,
    val id: String,
    val items: List<BannerItemDto>,
    val width: Int
)
