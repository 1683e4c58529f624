/*
 * Builds the resend control's click modifier, which ignores clicks until the countdown reaches
 * zero.
 */
package ir.dorbenor.onBoarding.authentication.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Makes the receiver clickable without any indication (no ripple).
@Composable
internal fun Modifier.ResendOTPCodeComponentNoRippleClickable(
    retrieveCountDownTime: Long,
    onRetrieveButtonClicked: () -> Unit
): Modifier {
  // The interaction source is remembered so it survives recomposition.
  val interactionSource = remember({ MutableInteractionSource() })
  return run {
        // The lambda captures the countdown value of this composition, so clicks only work once
        // the caller recomposes with exactly 0.
        clickable(interactionSource, null,
        onClick = { if (retrieveCountDownTime == 0L) onRetrieveButtonClicked() }
        )
      }
}
