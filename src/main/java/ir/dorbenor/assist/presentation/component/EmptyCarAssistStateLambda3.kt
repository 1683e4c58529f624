/*
 * Keeps two string resource ids and a click handler, and renders EmptyCarAssistState with them
 * each time it is invoked as a composable.
 */
package ir.dorbenor.assist.presentation.component

import androidx.compose.runtime.Composable

class EmptyCarAssistStateLambda3(
  private val descriptionResId: Int,
  private val buttonTextResId: Int,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    EmptyCarAssistState(
      descriptionResId = descriptionResId,
      buttonTextResId = buttonTextResId,
      onClick = onClick,
    )
  }
}
