/*
 * Wraps ResendOTPCodeComponent, passing the modifier, click callback and countdown value through
 * unchanged, with no state or logic of its own.
 */
package ir.dorbenor.onBoarding.authentication.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ResendOTPCodeComponentContent(
    modifier: Modifier,
    onRetrieveButtonClicked: () -> Unit,
    retrieveCountDownTime: Long
) {
  ResendOTPCodeComponent(modifier, onRetrieveButtonClicked, retrieveCountDownTime)
}
