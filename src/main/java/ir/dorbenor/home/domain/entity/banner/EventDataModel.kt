/*
 * Banner data whose URL, license and target may all be null.
 */
package ir.dorbenor.home.domain.entity.banner

data class EventDataModel(
    val bannerUrl: String?,
    val License: String?,
    val Target: String?
)
