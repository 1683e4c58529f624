package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.data.repository.ProfileRepositoryImpl

/** Fetches profile data. */
internal suspend fun HomeViewModel.fetchProfileData() {
    (profileRepository as ProfileRepositoryImpl).fetchProfile()
}
