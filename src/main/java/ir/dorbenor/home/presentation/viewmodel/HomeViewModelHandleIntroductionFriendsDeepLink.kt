package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

internal suspend fun HomeViewModel.handleIntroductionFriendsDeepLink() {
    val isDeepLinkable: String? = savedStateHandle["introductionFriends"]
    // Any non-blank value opens the sheet; a missing or blank argument does nothing.
    if (!isDeepLinkable.isNullOrBlank()) {
        openMainBottomSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS)
    }
}
