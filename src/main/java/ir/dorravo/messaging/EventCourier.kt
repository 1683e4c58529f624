/*
 * Turns calls from trackers into concrete Event objects and hands each one to
 * PostOffice.sendEvent, the single exit for everything built here. Each event gets a fresh id from
 * IdGenerator, the current network type name and, except for the session stop, the time of the
 * call. Custom event attributes and global user attributes first pass checkAttributesLimits
 * against the server config; if they are over the limits they are dropped with a warning.
 * Reattribution and push token messages skip null or empty tokens and carry no session id, while
 * session, custom and revenue events read the current id and number from SessionIdProvider.
 */
package ir.dorravo.messaging

import android.util.Log
import ir.dorravo.UserConfiguration
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.session.LastSessionHolder
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.NetworkInfoHelper

/**
     * This class is responsible for receiving events from various classes in
     * the Metrix module and sending them one by one to [PostOffice] to be
     * delivered. For any event there is a specific method, and whenever an
     * event should occur, one of these methods is called by the sender
     * class (or tracker).
     * Each method should create appropriate [Event] and
     * forward it to [PostOffice].
     */
    internal class EventCourier(
        private val postOffice: PostOffice,
        private val sessionIdProvider: SessionIdProvider,
        private val serverConfig: ServerConfig,
        private val userConfiguration: UserConfiguration,
        private val lastSessionHolder: LastSessionHolder,
        private val networkInfoHelper: NetworkInfoHelper
    ) {

        /**
         * checks size of user attributes or params and returns false if they exceed the limit
         */
        private fun checkAttributesLimits(attributes: Map<String, String?>): Boolean =
            attributes.size <= serverConfig.config.maxEventAttributesCount &&
                    attributes.keys.map { it.toByteArray().size <= serverConfig.config.maxEventAttributesLength }
                        .run { if (isNotEmpty()) all { it } else true } &&
                    attributes.map {
                        (it.value?.toByteArray()?.size ?: 0) <= serverConfig.config.maxEventAttributesLength
                    }.run { if (isNotEmpty()) all { it } else true }

        /**
         * Needs a non-empty token; the message pairs it with the last session end time, in
         * milliseconds written as a string, under last_session.
         */
        fun callForReAttribution(token: String?) {
            if (token.isNullOrEmpty()) return
            Mlog.info("Attribution", "Deeplink received. Calling for reAttribution")
            postOffice.sendEvent(SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                messageName = MetrixMessage.DEEPLINK_RE_ATTRIBUTION,
                data = mapOf(
                    "metrix_token" to token,
                    LAST_SESSION_KEY to (lastSessionHolder.lastSessionEndTime.toMillis().toString())
                ),
                connectionType = networkInfoHelper.networkType.name
            ))
        }

        fun newCustomEvent(
            name: String,
            attributes: Map<String, String?>?
        ) {
            // Null attributes are checked, and sent, as an empty map. Otherwise the count must not
            // exceed maxEventAttributesCount, and every key and every non-null value must fit
            // maxEventAttributesLength in UTF-8 bytes; a null value counts as 0. With a limit of
            // 512, a value of 300 Persian letters takes 600 bytes, so the whole event is dropped.
            if (checkAttributesLimits(attributes.orEmpty())) {
                Mlog.info(
                    "Event",
                    "New custom event received",
                    "Slug" to name,
                    "Attributes" to attributes
                )
                // The event keeps the caller's name and attributes unchanged and always sends an
                // empty metrics map.
                postOffice.sendEvent(CustomEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNumber = sessionIdProvider.sessionNumber,
                    time = now(),
                    sendPriority = SendPriority.WHENEVER,
                    name = name,
                    attributes = attributes.orEmpty(),
                    metrics = emptyMap(),
                    connectionType = networkInfoHelper.networkType.name
                ))
            } else {
                // A rejected event is logged twice, once through Mlog and once to Android logcat
                // under the tag Metrix, and nothing reaches the post office.
                Mlog.warn(
                    "Event",
                    "Event attributes exceed the limits. The event will be ignored",
                    "EventName" to name
                )
                Log.w("Metrix", "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name")
            }
        }

        /**
         * The currency defaults to IRR; the amount and the order id are passed on without checks,
         * and the order id may be null.
         */
        fun newRevenue(
            slug: String,
            revenue: Double,
            currency: RevenueCurrency = RevenueCurrency.IRR,
            orderId: String?
        ) {
            Mlog.info(
                "Event",
                "New revenue received",
                "Slug" to slug,
                "Revenue" to revenue,
                "Currency" to currency,
                "OrderId" to orderId
            )
            postOffice.sendEvent(Revenue(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNumber = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                slug = slug,
                revenue = revenue,
                orderId = orderId,
                currency = currency,
                connectionType = networkInfoHelper.networkType.name
            ))
        }

        fun newSession(firstSession: Boolean) {
            // Every session, the first or a later one, sends SessionStartEvent, as each one sends
            // its SessionStopEvent. Session start and stop use IMMEDIATE, while custom, revenue
            // and system events use WHENEVER.
            postOffice.sendEvent(SessionStartEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNumber = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.IMMEDIATE,
                connectionType = networkInfoHelper.networkType.name
            ))
        }

        /**
         * Null or empty tokens are ignored; otherwise the token goes out as an FCM_TOKEN system
         * message under the key token.
         */
        fun pushTokenReceived(token: String?) {
            if (token.isNullOrEmpty()) return
            postOffice.sendEvent(SystemEvent(
                id = IdGenerator.generateId(),
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                messageName = MetrixMessage.FCM_TOKEN,
                data = mapOf(FCM_TOKEN_KEY to token),
                connectionType = networkInfoHelper.networkType.name
            ))
        }

        /**
         * Uses stopTime rather than now(), so a stop reported late still carries the real end
         * time. The flow lists activity names in the given order, and duration is the sum of
         * theirs: durations 3000 and 1500 give 4500.
         */
        fun sessionStopped(sessionFlow: List<SessionActivity>, stopTime: Time) {
            postOffice.sendEvent(SessionStopEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNumber = sessionIdProvider.sessionNumber,
                time = stopTime,
                sendPriority = SendPriority.IMMEDIATE,
                flow = sessionFlow.map { it.name },
                duration = sessionFlow.map { it.duration }.sum(),
                connectionType = networkInfoHelper.networkType.name
            ))
        }

        /**
         * Runs the same limit check as custom events; on failure the whole map is rejected, so
         * none of its entries reach the user configuration.
         */
        fun setGlobalUserAttributes(attributes: Map<String, String?>?) {
            if (checkAttributesLimits(attributes.orEmpty())) {
                userConfiguration.addUserGlobalAttributes(attributes.orEmpty())
            } else {
                Mlog.warn(
                    "Event",
                    "User attributes exceed the limits. They will be ignored."
                )
                Log.w("Metrix", "User attributes exceed the Metrix limits. They will be ignored.")
            }
        }

        /**
         * Key names used inside SystemEvent data maps.
         */
        companion object {
            private const val FCM_TOKEN_KEY = "token"
            private const val LAST_SESSION_KEY = "last_session"
        }
    }
