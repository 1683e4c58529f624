/*
 * Tells the rate-app repository that a first successful payment happened.
 */
package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.storeFirstSuccessfulPaymentPassed() {
    rateAppRepository.setFirstPaymentSuccess(true)
}
