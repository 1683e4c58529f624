package ir.dorravo.internal

import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.DBUtils

class LegacySupportPatch(
    private val legacyDatabase: DBUtils,
    private val sessionIdProvider: SessionIdProvider,
) {
    companion object {
        private const val METRIX_USER_ID = "metrix_user_id"
        private const val PREVIOUS_SESSION_NUM_KEY = "previous_session_num"
    }

    fun checkForLegacySessions() {
        // This runs only on the first session, so an existing counter is never overwritten.
        if (sessionIdProvider.isFirstSession()) {
            // Check if there is any session number from previous SDK versions,
            // so when this is the first session of the new SDK,
            // we continue the session num counter from it.
            val previousSessionNum = getLegacySessionNum()
            // A value of -1 means the key is absent. A stored 0 still counts and is carried over.
            if (previousSessionNum >= 0) {
                sessionIdProvider.setCurrentSessionNum(previousSessionNum)
            }
        }
    }
    /**
     * A getter for old SDK versions' last session number.
     * This is being used to continue from the same number.
     */
    fun getLegacySessionNum(): Int =
        legacyDatabase.getIntValue(
            PREVIOUS_SESSION_NUM_KEY,
            -1,
        )

    /**
     * Getter for a user id managed by an older SDK.
     */
    fun getLegacyUserId(): String? = legacyDatabase.getStringValue(METRIX_USER_ID, null)

}
