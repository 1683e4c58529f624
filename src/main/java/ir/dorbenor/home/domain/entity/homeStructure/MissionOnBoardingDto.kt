/*
 * Holds mission onboarding counts and an optional hint read from JSON, and maps them unchanged to
 * MissionOnBoardingUiModel.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonClass

import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingUiModel

/**
 * The three counts are non-null Ints, so JSON missing any of them fails to parse. Only hintText
 * may be absent.
 */
@JsonClass(generateAdapter = true)
data class MissionOnBoardingDto(
  val totalMissionsCount: Int,
  val remainingMissionsCount: Int,
  val completedMissionsCount: Int,
  val hintText: String?
) {
    /**
     * Copies the fields in order, with no check that remaining plus completed equals the total.
     */
    fun asDomain() = MissionOnBoardingUiModel(
        totalMissionsCount,
        remainingMissionsCount,
        completedMissionsCount,
        hintText
    )
}
