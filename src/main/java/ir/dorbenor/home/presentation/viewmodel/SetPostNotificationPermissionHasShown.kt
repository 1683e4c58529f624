/*
 * Marks on the profile repository whether the post-notification permission prompt has already been
 * shown.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.data.repository.ProfileRepositoryImpl

internal suspend fun HomeViewModel.setPostNotificationPermissionHasShown(hasShown: Boolean) {
    (profileRepository as ProfileRepositoryImpl)._isPostNotificationPermissionShown = hasShown
}
