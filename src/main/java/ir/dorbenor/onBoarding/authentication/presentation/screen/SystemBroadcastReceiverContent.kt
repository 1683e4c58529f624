package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.compose.runtime.Composable

@Composable
fun SystemBroadcastReceiverContent(
    systemAction: String,
    onSystemEvent: (String) -> Unit,
) {
    SystemBroadcastReceiver(systemAction, onSystemEvent)
}

/**
 * Forwards the same action and callback as SystemBroadcastReceiverContent, to the same receiver.
 */
@Composable
fun ExpandedCarInfoTitleContent(
    systemAction: String,
    onSystemEvent: (String) -> Unit,
) {
    SystemBroadcastReceiver(systemAction, onSystemEvent)
}
