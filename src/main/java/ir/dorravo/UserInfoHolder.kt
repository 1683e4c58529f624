/*
 * Keeps the user ID in persistent storage, tells the lifecycle when an ID is captured, and
 * notifies an optional listener on the UI executor. checkUserIdStatus falls back to a legacy ID
 * when none is stored, and updateUserId stores a new one.
 */
package ir.dorravo

import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor

internal class UserInfoHolder(
    private val metrixLifecycle: MetrixLifecycle,
    private val legacySupport: LegacySupportPatch,
    metrixStorage: MetrixStorage,
) {
    /**
     * An empty string means no ID yet, and the checks below rely on this default.
     */
    var userId: String by metrixStorage.storedString("metrix_user_id", "")
        private set

    private var userIdListener: UserIdListener? = null

    fun setUserIdListener(listener: UserIdListener?) {
        this.userIdListener = listener
        // A listener set after the ID is known is called at once, so it still gets the value.
        if (userId.isNotEmpty()) {
            callUserIdListener()
        }
    }

    private fun callUserIdListener() {
        userIdListener?.let { uiExecutor { it.onUserIdReceived(userId) } }
    }

    fun checkUserIdStatus() {
        if (userId.isEmpty()) {
            legacySupport.getLegacyUserId()?.let {
                Mlog.info("UserApi", "Legacy userId was found for current user", "id" to it)
                updateUserId(it)
            }
        }
        if (userId.isNotEmpty()) metrixLifecycle.userIdCaptured()
    }

    /**
     * A null id is ignored, so nothing is stored and no one is notified.
     */
    fun updateUserId(id: String? = null) {
        id?.let {
            Mlog.debug("Event", "Updating userId", "New id" to it)
            userId = it
            metrixLifecycle.userIdCaptured()
            callUserIdListener()
        }
    }
}
