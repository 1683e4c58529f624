/*
 * Thin composable wrappers that hand an SMS callback to shared components, and the nav bar variant
 * reuses that same callback for back navigation.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.components.NavBar
import app.components.OtpCodeRetrieverComposable
import app.components.SmsReceiverComposable
import androidx.compose.ui.res.stringResource

@Composable
fun SmsReceiverComposableContent(onSmsReceived: (String?) -> Unit) {
    SmsReceiverComposable(onSmsReceived)
}

@Composable
fun SmsReceiverNavBarContent(
    @StringRes titleRes: Int,
    onSmsReceived: (String?) -> Unit,
) {
    // Pressing back reports null through the SMS callback, so callers must treat null as meaning
    // no message.
    NavBar(
        title = stringResource(titleRes),
        onBack = { onSmsReceived(null) },
    )
}

@Composable
fun OtpCodeRetrieverContent(onSmsReceived: (String?) -> Unit) {
    OtpCodeRetrieverComposable(onSmsReceived)
}
