package ir.dorbenor.app.presentation

/**
 * Data class, so equality compares all four fields, including the alert list.
 */
data class DorbenorAppUiState(
    val alertItems: List<AlertModel>,
    val adsId: String?,
    val unAuthorizedError: Pair<*, *>?,
    val previousDestination: String?,
)
