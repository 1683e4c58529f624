package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import java.util.UUID

/**
 * Kotlin form of AlertModel.java (which does not compile and whose constructor Kotlin callers
 * cannot pass named arguments to): same fields and defaults; equality looks at the message alone.
 */
data class AlertModel(
    val message: String,
    val errorId: String = UUID.randomUUID().toString(),
    val leading: (@Composable () -> Unit)? = null,
    val state: InAppAlertState = InAppAlertState.Visible,
    val type: AlertType = AlertType.Message,
    val actionTitle: String? = null,
    val actionCallback: (() -> Unit)? = null,
) {
    override fun equals(other: Any?): Boolean = other is AlertModel && message == other.message

    override fun hashCode(): Int = message.hashCode()
}
