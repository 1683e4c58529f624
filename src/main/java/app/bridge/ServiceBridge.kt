/*
 * Formats numeric input text with Arabic-comma thousands grouping for display, checks whether a
 * code is exactly five digits, and passes log messages, session ids, session numbers and user ids
 * on to platform logging or ServiceApi. Each callback acts alone with no shared state, so calls
 * can come in any order.
 */
package app.bridge

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ir.dorbenor.core.presentation.widget.textField.`NumberCommaVisualTransformation$filter$1`
import ir.dorbenor.service.ServiceApi
import ir.dorravo.UserIdListener
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class ServiceBridge : VisualTransformation, SessionIdListener, SessionNumberListener, UserIdListener, HttpLoggingInterceptor.Logger {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text

        // Inserts an Arabic comma as the thousands separator.
        val formatedNumber = originalText.toLongOrNull()?.let {
            // The lookahead matches a digit only when a multiple of three digits follows up to the
            // end, so "1234567" becomes "1،234،567". Text that is not a Long, including overflow,
            // gives an empty string, and leading zeros vanish, so "007" shows as "7".
            val pattern: Pattern = Pattern.compile("(\\d)(?=(\\d{3})+$)")
            val matcher: Matcher = pattern.matcher(it.toString())
            matcher.replaceAll("$1،")
        }.orEmpty()

        val offsetMapping = `NumberCommaVisualTransformation$filter$1`(formatedNumber, text)

        return TransformedText(AnnotatedString(formatedNumber), offsetMapping)
    }

    // Runs success for a five-digit code, failure otherwise.
    suspend operator fun invoke(orderId: String, success: suspend () -> Unit,
                                failure: suspend () -> Unit) {
        if (orderId.length == 5) {
            for (c in orderId.indices) {
                // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones.
                if (!Character.isDigit(orderId[c])) {
                    // Returning here keeps success from running after the first non-digit.
                    failure()
                    return
                }
            }
            success()
        } else {
            failure()
        }
    }

    override fun log(message: String) {
        Platform.get().log(message)
    }

    override fun onSessionIdChanged(sessionId: String) {
        ServiceApi.emitMetrixSessionId(sessionId)
    }

    override fun onSessionNumberChanged(sessionNumber: Int) {
        val s = sessionNumber.toString()
        ServiceApi.emitMetrixSessionNumber(s)
    }

    override fun onUserIdReceived(userId: String) {
        ServiceApi.emitMetrixUserId(userId)
    }
}
