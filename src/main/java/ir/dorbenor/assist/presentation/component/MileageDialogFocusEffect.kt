package ir.dorbenor.assist.presentation.component

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Moves focus to the mileage input once the dialog is shown.
class MileageDialogFocusEffect(
  private val focusRequester: FocusRequester,
) {
  /**
   * The requester must be attached to the input before this runs.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    focusRequester.requestFocus()
  }
}
