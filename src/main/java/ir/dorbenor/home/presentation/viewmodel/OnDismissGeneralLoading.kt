/*
 * Hides the general loading indicator by setting it to false.
 */
package ir.dorbenor.home.presentation.viewmodel

internal fun HomeViewModel.onDismissGeneralLoading() {
    setGeneralLoading(false)
}
