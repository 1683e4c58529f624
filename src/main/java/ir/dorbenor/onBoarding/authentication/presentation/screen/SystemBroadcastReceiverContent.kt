package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.carinformation.presentation.components.ExpandedCarInfoTitleComponent

@Composable
fun SystemBroadcastReceiverContent(
    systemAction: String,
    onSystemEvent: (String) -> Unit,
) {
    SystemBroadcastReceiver(systemAction, onSystemEvent)
}

/**
 * Forwards the same action and callback as SystemBroadcastReceiverContent, but to
 * ExpandedCarInfoTitleComponent.
 */
@Composable
fun ExpandedCarInfoTitleContent(
    systemAction: String,
    onSystemEvent: (String) -> Unit,
) {
    ExpandedCarInfoTitleComponent(systemAction, onSystemEvent)
}
