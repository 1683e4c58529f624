package ir.dorbenor.app.presentation

/**
 * An alert is Visible while shown, then Disposed for its exit before AlertHandler removes it.
 */
enum class InAppAlertState {
    Visible,
    Disposed,
}
