package ir.dorravo

import android.net.Uri

interface UserIdListener {
    fun onUserIdReceived(userId: String)
}

interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}

interface OnDeeplinkResponseListener {
    /** Returns whether the SDK should launch the deferred deep link itself. */
    fun launchReceivedDeeplink(deeplink: Uri): Boolean
}
