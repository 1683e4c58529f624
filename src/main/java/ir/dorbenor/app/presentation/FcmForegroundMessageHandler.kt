/*
 * Fills the state behind an in-app dialog for a Firebase message received in the foreground, then
 * opens it. The pair holds the message and a flag marking it as WebEngage-originated. For those,
 * the message_data payload is parsed with the view model's Moshi adapter and its CTA link
 * unwrapped.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.service.cloudMessaging.WebEngageCTAModel
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

@Suppress("ktlint:standard:function-naming")
suspend fun handleFcmForegroundMessage(
    pair: Pair<RemoteMessage, Boolean>,
    dorbenorAppViewModel: DorbenorAppViewModel,
    fcmForegroundMessage: MutableState<RemoteMessage?>,
    isMessageFromWebEngage: MutableState<Boolean>,
    webEngageFcmForegroundMessage: MutableState<WebEngageModel?>,
    showFcmForegroundMessageDialog: MutableState<Boolean>,
) {
    fcmForegroundMessage.value = pair.first
    isMessageFromWebEngage.value = pair.second

    if (pair.second) {
        val webEngageModel = dorbenorAppViewModel.moshi
            .adapter(WebEngageModel::class.java)
            .fromJson(pair.first.data["message_data"].toString())
        // When actionLink contains "browser/", the text after the first occurrence is URL-decoded
        // and becomes the link, so "x/browser/a%20b" gives "a b"; otherwise the link is kept. A
        // null cta keeps the parsed model.
        webEngageFcmForegroundMessage.value = webEngageModel?.cta?.let { cta ->
            webEngageModel?.copy(
                cta = WebEngageCTAModel(
                    cta.actionLink.split("browser/").getOrNull(1)?.let {
                        URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
                    } ?: cta.actionLink,
                ),
            )
        } ?: webEngageModel
    }

    // Raised last, after the message fields are set, so the dialog reads filled state.
    showFcmForegroundMessageDialog.value = true
}
