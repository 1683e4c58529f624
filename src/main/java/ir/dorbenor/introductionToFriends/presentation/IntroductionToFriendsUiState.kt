package ir.dorbenor.introductionToFriends.presentation

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

/**
 * The sheet's state: the referral content as it loads.
 */
data class IntroductionToFriendsUiState(
    val data: UiState<IntroductionToFriendsModel>,
)
