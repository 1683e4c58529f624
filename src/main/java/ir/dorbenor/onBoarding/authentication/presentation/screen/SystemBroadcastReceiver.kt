/*
 * Ties a runtime broadcast receiver to a composable's lifetime. It registers in a DisposableEffect
 * and unregisters in onDispose, so the receiver exists only while the composable stays in
 * composition with the same context and action.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Registers a receiver for systemAction (the SMS Retriever's broadcast, sent with its permission)
 * while in composition; a successful broadcast hands its SMS text to onSystemEvent.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (String) -> Unit,
) {
    val context = LocalContext.current
    // rememberUpdatedState lets the registered receiver call the latest onSystemEvent without
    // registering again when the caller passes a new lambda on recomposition.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)
    // A change of context or systemAction disposes the old receiver and registers a new one.
    DisposableEffect(context, systemAction) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts with no Status extra, a non-success code or no message text are
                // dropped without calling onSystemEvent.
                val status = intent?.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { currentOnSystemEvent(it) }
                }
            }
        }
        val filter = IntentFilter(systemAction)
        // API 33 added the overload that takes an export flag; older versions use the
        // four-argument call. SEND_PERMISSION limits which senders may deliver to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        onDispose { context.unregisterReceiver(receiver) }
    }
}
