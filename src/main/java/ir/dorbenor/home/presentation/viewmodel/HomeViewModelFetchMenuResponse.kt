package ir.dorbenor.home.presentation.viewmodel

/** Fetches the drawer menu items. */
private suspend fun HomeViewModel.fetchMenuResponse() = homeRepository.fetchDrawerItems()
