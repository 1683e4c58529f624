/*
 * Gives the public entry points to the SDK. Each one hands its work to cpuExecutor and returns at
 * once with no result. The queued block looks up the MetrixComponent and forwards the arguments to
 * the matching service. If the component or service is null, the call does nothing beyond the
 * optional log in getMetrixOrFail. Exceptions thrown by the services surface inside the queued
 * block, not to the caller.
 */
package ir.dorravo

import android.util.Log
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.messaging.RevenueCurrency
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

internal object MetrixApi {

    /**
     * Tries to retrieve the [MetrixComponent] and returns it while logging the failure.
     * If any part of the initialization has failed, `null` will be returned.
     */
    internal fun getMetrixOrFail(failMessage: String?): MetrixComponent? {
        // This is null when initialization did not produce a component.
        val component = MetrixInternals.getComponent(MetrixComponent::class.java)

        // The failure is only logged outside developer mode and when a message is given
        if (component == null && !MetrixInternals.developerMode && !failMessage.isNullOrEmpty()) {
            // Passing a MetrixException adds a stack trace to the log entry.
            Log.e(
                "Metrix", failMessage,
                MetrixException("Unable to obtain the Metrix component. This probably means Metrix initialization has failed.")
            )
        }
        return component
    }

    fun addUserAttributes(userAttrs: Map<String, String>) {
        cpuExecutor {
            // The safe calls skip the update when either the component or its event courier is
            // null.
            getMetrixOrFail("Unable to add user attributes")?.eventCourier()?.setGlobalUserAttributes(userAttrs)
        }
    }

    fun newEvent(
        slug: String,
        customAttributes: Map<String, String>?
    ) {
        cpuExecutor {
            getMetrixOrFail("Unable to send event")?.eventCourier()?.newCustomEvent(slug, customAttributes)
        }
    }

    fun newRevenue(
        slug: String, revenue: Double,
        currency: RevenueCurrency,
        orderId: String?
    ) {
        cpuExecutor {
            // Revenue, currency and orderId are passed on here without checks.
            getMetrixOrFail("Unable to send revenue")?.eventCourier()?.newRevenue(slug, revenue, currency, orderId)
        }
    }

    fun setAppSecret(
        secretId: Int,
        info1: Long,
        info2: Long,
        info3: Long,
        info4: Long
    ) {
        cpuExecutor {
            // An invalid value makes setSDKSignature throw MetrixException inside this block, so
            // the caller of setAppSecret does not receive it.
            getMetrixOrFail("Unable to set app secret")?.authenticationHelper()
                ?.setSDKSignature(secretId, info1, info2, info3, info4)
        }
    }

    fun setDefaultTracker(trackerToken: String) {
        cpuExecutor {
            // The tracker token is written straight into the user configuration with no validation
            // at this level.
            getMetrixOrFail("Unable to set default tracker")?.userConfiguration()?.trackerToken = trackerToken
        }
    }

    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener?) {
        cpuExecutor {
            getMetrixOrFail("Unable to set attribution listener")?.attributionManager()
                ?.setAttributionListenerCallback(listener)
        }
    }

    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener?) {
        cpuExecutor {
            // Setting a listener can immediately deliver a deferred deep link that arrived
            // earlier, via setDeepLinkResponseListener.
            getMetrixOrFail("Unable to set deeplink listener")?.deeplinkLauncher()
                ?.setDeepLinkResponseListener(listener)
        }
    }

    fun setPushToken(pushToken: String?) {
        cpuExecutor {
            // A null push token is forwarded unchanged.
            getMetrixOrFail("Unable to set push token")?.eventCourier()?.pushTokenReceived(pushToken)
        }
    }

    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor {
            getMetrixOrFail("Unable to set session id listener")?.sessionIdProvider()
                ?.setSessionIdListener(listener)
        }
    }

    fun setSessionNumberListener(listener: SessionNumberListener) {
        cpuExecutor {
            getMetrixOrFail("Unable to set session number listener")?.sessionIdProvider()
                ?.setSessionNumberListener(listener)
        }
    }

    fun setStore(store: String) {
        cpuExecutor {
            getMetrixOrFail("Unable to set store")?.userConfiguration()?.storeName = store
        }
    }

    fun setUserIdListener(listener: UserIdListener?) {
        cpuExecutor {
            getMetrixOrFail("Unable to set user id listener")?.userIdHolder()?.setUserIdListener(listener)
        }
    }

    fun setAppSecret(signature: String) {
        cpuExecutor {
            // A signature that cannot be decoded makes setSDKSignature throw inside this block,
            // and any earlier signature is kept.
            getMetrixOrFail("Unable to set app secret")?.authenticationHelper()?.setSDKSignature(signature)
        }
    }
}
