/*
 * Callbacks that SessionIdProvider posts through uiExecutor when the session id or number changes.
 */
package ir.dorravo.session

interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}
