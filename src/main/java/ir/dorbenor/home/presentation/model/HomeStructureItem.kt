/*
 * Models each home screen section as one subtype of a sealed class, so an exhaustive when over a
 * section covers all six kinds. Every subtype carries a key and a type string. All but Ignore also
 * carry a value. That value is an untyped ImmutableList for banners, car debts and car status, a
 * tile list for tiles, and a mission model for onboarding.
 */
package ir.dorbenor.home.presentation.model

import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The sections of the home screen (HomeStructureItem.java and HomeStructureItem$*.java are the
 * decompiled form of this class).
 */
sealed class HomeStructureItem {
    /**
     * Declared on the base class, so a list of sections can read each key without matching on the
     * subtype.
     */
    abstract val key: String

    data class Banners(override val key: String, val type: String, val value: ImmutableList<*>) : HomeStructureItem()

    data class CarDebts(override val key: String, val type: String, val value: ImmutableList<*>) : HomeStructureItem()

    data class CarStatus(override val key: String, val type: String, val value: ImmutableList<*>) : HomeStructureItem()

    data class Ignore(override val key: String, val type: String) : HomeStructureItem()

    data class OnboardingMission(override val key: String, val type: String, val value: MissionOnBoardingUiModel) : HomeStructureItem()

    data class Tiles(override val key: String, val type: String, val value: ImmutableList<HomeTileUiModel>) : HomeStructureItem()
}
