package ir.dorbenor.onBoarding.signup.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

/**
 * Hint text showing an example phone number.
 */
val exampleTextLambda: @Composable () -> Unit = {
    RTLText(
        text = "\u0645\u062b\u0627\u0644: \u06f0\u06f9\u06f1\u06f2\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7",
        style = LocalTypography.current.content,
    )
}
