package ir.dorbenor.home.presentation.viewmodel

private fun HomeViewModel.onDismissGeneralLoading() {
    // Turns the general loading indicator off, whichever call turned it on.
    setGeneralLoading(false)
}
