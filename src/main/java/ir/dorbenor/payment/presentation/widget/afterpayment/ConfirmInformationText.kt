package ir.dorbenor.payment.presentation.widget.afterpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import components.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import resources.stringResource

@Composable
fun ConfirmInformationText(){
    // Centred, using the very small content style with only its colour replaced by the theme's
    // iGreenDark.
    RTLText(
        text = stringResource(R.string.debts_confirm_information),
        style = LocalTypography.current.contentVerySmall.copy(color = LocalColors.current.iGreenDark),
        textAlign = TextAlign.Center
    )
}
