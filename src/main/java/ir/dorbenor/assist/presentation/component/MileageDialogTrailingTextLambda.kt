/*
 * Supplies composables for the mileage dialog: its kilometer unit label shown as trailing text,
 * and the whole dialog.
 */
package ir.dorbenor.assist.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.presentation.widget.TrailingText
import ir.dorbenor.mycarapp.R

object MileageDialogTrailingTextLambda {
  @Composable
  operator fun invoke() {
    // The label is looked up from resources during composition, so it follows the current locale.
    TrailingText(trailingText = stringResource(R.string.kilometer))
  }
}

// Shows the mileage dialog with all default arguments.
object MileageDialogPreviewLambda {
  @Composable
  operator fun invoke() {
    MileageDialog()
  }
}
