/*
 * Asks appRepository to fetch feature availability, leaving this view model's state untouched.
 */
package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.fetchFeatureAvailabilityFromRepository() {
    appRepository.fetchFeatureAvailability()
}
