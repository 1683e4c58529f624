/*
 * Holds three nullable strings, a nullable rate-app flag and an optional dismiss callback.
 */
package ir.dorbenor.home.presentation.model

data class PaymentResultData(
    val status: String?,
    val title: String?,
    val description: String?,
    val askUserToRateApp: Boolean?,
    val onDismiss: (() -> Unit)?
)
