/*
 * Shape of the home-screen JSON payload. The JSON key "quickActions" is read into bottomBarItems.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStructureResponse(
    val homeStructure: List<HomeStructureItem>,
    val homeTiles: List<List<HomeTile>>,
    val notificationsCount: String?,
    @Json(name = "quickActions")
    val bottomBarItems: List<QuickAction>,
    val onboardingMissionProgress: MissionOnBoardingDto?
)
