/*
 * Shows the debts confirm-information string as centered right-to-left text, taking its style and
 * color from the current theme.
 */
package ir.dorbenor.payment.presentation.widget.afterpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

@Composable
fun ConfirmInformationText(){
    RTLText(
        text = stringResource(R.string.debts_confirm_information),
        style = LocalTypography.current.contentVerySmall.copy(color = LocalColors.current.iGreenDark),
        textAlign = TextAlign.Center
    )
}
