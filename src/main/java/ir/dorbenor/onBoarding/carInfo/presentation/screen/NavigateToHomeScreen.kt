/*
 * Calls the home-screen navigation callback directly, with no state checks.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

internal fun navigateToHomeScreen(onNavigateToHomeScreen: () -> Unit) {
    onNavigateToHomeScreen()
}
