/*
 * Starts the Play services SMS Retriever and, only after it starts successfully, sets a shared
 * flag that tells the caller to register its receiver; on failure the flag is left unchanged.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.auth.api.phone.SmsRetriever

internal fun registerSmsRetriever(
    context: Context,
    shouldRegisterReceiver: MutableState<Boolean>,
) {
    val client = SmsRetriever.getClient(context)
    client
        .startSmsRetriever()
        .addOnSuccessListener {
            shouldRegisterReceiver.value = true
        }.addOnFailureListener {
            // Failed to start retriever.
        }
}
