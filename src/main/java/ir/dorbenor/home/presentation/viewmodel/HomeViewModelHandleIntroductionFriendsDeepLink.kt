package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

internal suspend fun HomeViewModel.handleIntroductionFriendsDeepLink() {
    // The route pattern's own placeholder (the app navigates to Home by the pattern) is no value.
    val isDeepLinkable: String? = savedStateHandle.get<String>("introductionFriends")?.takeIf { it != "{introductionFriends}" }
    // Any non-blank value opens the sheet; a missing or blank argument does nothing.
    if (!isDeepLinkable.isNullOrBlank()) {
        openMainBottomSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS)
    }
}
