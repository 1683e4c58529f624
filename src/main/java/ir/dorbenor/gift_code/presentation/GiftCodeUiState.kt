/*
 * Holds the gift code sheet's input, and code stays null until the user types.
 */
package ir.dorbenor.gift_code.presentation

data class GiftCodeUiState(
    val code: String? = null,
)
