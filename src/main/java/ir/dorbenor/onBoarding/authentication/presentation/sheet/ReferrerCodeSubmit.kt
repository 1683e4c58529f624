/*
 * Submits the referrer code by reading the shared state once and awaiting the suspend callback
 * with that value.
 */
package ir.dorbenor.onBoarding.authentication.presentation.sheet

import androidx.compose.runtime.MutableState

internal suspend fun submitReferrerCode(
    code: MutableState<String>,
    onRegisterReferrerClicked: suspend (String) -> Unit,
) {
    val c = code.value
    onRegisterReferrerClicked(c)
}
