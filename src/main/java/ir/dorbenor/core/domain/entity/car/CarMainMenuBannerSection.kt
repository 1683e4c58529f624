/*
 * Groups banner items under an optional title and passes "banner" to CarMainMenuSection.
 */
package ir.dorbenor.core.domain.entity.car

public data class CarMainMenuBannerSection(
    override val title: String? = null,
    val items: List<CarMainMenuBannerItem>,
) : CarMainMenuSection("banner", title = title)
