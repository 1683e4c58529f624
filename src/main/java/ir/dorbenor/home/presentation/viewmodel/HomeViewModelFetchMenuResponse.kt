package ir.dorbenor.home.presentation.viewmodel

/** Fetches the drawer menu items. */
internal suspend fun HomeViewModel.fetchMenuResponse() = homeRepository.fetchDrawerItems()
