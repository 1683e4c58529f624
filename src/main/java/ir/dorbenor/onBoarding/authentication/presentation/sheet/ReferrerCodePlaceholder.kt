/*
 * Shows the referrer code placeholder text from string resources through the right-to-left text
 * widget.
 */
package ir.dorbenor.onBoarding.authentication.presentation.sheet

import androidx.compose.runtime.Composable
import ir.dorbenor.mycarapp.R
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
internal fun ReferrerCodePlaceholder() {
    RTLText(stringResource(R.string.referrerCodePlaceHolder))
}
