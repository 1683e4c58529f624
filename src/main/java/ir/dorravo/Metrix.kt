/*
 * Static facade for the app. Each member passes its arguments unchanged to the MetrixApi member of
 * the same name and returns that member's result, so any checking happens there.
 */
package ir.dorravo

import ir.dorravo.messaging.RevenueCurrency
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

/**
 * The SDK's public entry: each call is handed to [MetrixApi], which runs it on the CPU executor.
 */
object Metrix {
    @JvmStatic
    fun addUserAttributes(userAttrs: Map<String, String>) = MetrixApi.addUserAttributes(userAttrs)

    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, customAttributes: Map<String, String>? = null) = MetrixApi.newEvent(slug, customAttributes)

    @JvmStatic
    fun newRevenue(slug: String, revenue: Double, currency: RevenueCurrency, orderId: String?) =
        MetrixApi.newRevenue(slug, revenue, currency, orderId)

    /**
     * The secret can be set two ways: by its numeric id and four parts here, or as a single
     * signature string below.
     */
    @JvmStatic
    fun setAppSecret(secretId: Int, info1: Long, info2: Long, info3: Long, info4: Long) =
        MetrixApi.setAppSecret(secretId, info1, info2, info3, info4)

    @JvmStatic
    fun setAppSecret(signature: String) = MetrixApi.setAppSecret(signature)

    @JvmStatic
    fun setDefaultTracker(trackerToken: String) = MetrixApi.setDefaultTracker(trackerToken)

    @JvmStatic
    fun setStore(store: String) = MetrixApi.setStore(store)

    @JvmStatic
    fun setPushToken(pushToken: String?) = MetrixApi.setPushToken(pushToken)

    @JvmStatic
    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener?) =
        MetrixApi.setOnAttributionChangedListener(listener)

    @JvmStatic
    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener?) =
        MetrixApi.setOnDeeplinkResponseListener(listener)

    /**
     * Unlike the attribution, deep link and user id setters, these two accept only non-null
     * listeners.
     */
    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) = MetrixApi.setSessionIdListener(listener)

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) = MetrixApi.setSessionNumberListener(listener)

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener?) = MetrixApi.setUserIdListener(listener)
}
