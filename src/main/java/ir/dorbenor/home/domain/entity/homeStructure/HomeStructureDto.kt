/*
 * Holds the home screen layout as parsed from JSON, where the keys upgradeBar and quickActions
 * fill upgradeAppData and bottomBarItems, and turns it into a HomeStructureUiModel.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class HomeStructureDto(
    @Json(name = "upgradeBar")
    val upgradeAppData: UpgradeAppDto?,
    val homeStructure: List<HomeStructureItemDto>,
    val homeTiles: List<List<HomeTileDto>>,
    val notificationsCount: String?,
    @Json(name = "quickActions")
    val bottomBarItems: List<HomeTileDto>,
    val onboardingMissionProgress: MissionOnBoardingDto?,
) {
    /**
     * Each nested DTO is converted by its own asDomain, and every list becomes an immutable list,
     * including each row of the two-level homeTiles grid, so a 2x3 tile grid stays 2 rows of 3.
     * Null optional parts stay null.
     */
    fun asDomain(): HomeStructureUiModel {
        return HomeStructureUiModel(
            upgradeAppData = upgradeAppData?.asDomain(),
            homeStructure = homeStructure.map { it.asDomain() }.toImmutableList(),
            homeTiles = homeTiles.map { row -> row.map { it.asDomain() }.toImmutableList() }.toImmutableList(),
            notificationsCount = notificationsCount,
            bottomBarItems = bottomBarItems.map { it.asDomain() }.toImmutableList(),
            missionOnBoardingModel = onboardingMissionProgress?.asDomain(),
        )
    }
}
