/*
 * Sends each logging call to five LoggingEvent services. Every public method wraps its arguments
 * in a function and passes it to runMethodOfServices, which applies that function to each service
 * in list order. The list is filled in init, so it is complete once construction finishes. Some
 * methods build lambdas, while others reuse action objects whose classId picks the LoggingEvent
 * method.
 */
package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.framework.logging.domain.EventLogRepository
import java.util.concurrent.CopyOnWriteArrayList

class EventLogRepositoryImpl(
    googleAnalyticsLogger: LoggingEvent,
    appMetricaLogger: LoggingEvent,
    metrixLogger: LoggingEvent,
    val sentryLogger: LoggingEvent,
    webEngageLogger: LoggingEvent
) : EventLogRepository {

    /**
     * Filled once in init; list order is the order in which runMethodOfServices reaches each
     * service. The feature availability may take Sentry out on another thread while a log runs,
     * so a change copies the list and a running loop keeps its own.
     */
    val loggers = CopyOnWriteArrayList<LoggingEvent>()

    /**
     * forEach walks the list's snapshot and catches nothing, so an exception thrown by one service
     * stops every service after it.
     */
    override fun runMethodOfServices(function: (event: LoggingEvent) -> Unit) {
        loggers.forEach { service -> function(service) }
    }

    /**
     * This block must stay below the loggers declaration, because property initializers and init
     * blocks run top to bottom and loggers would otherwise still be null here. The order here is
     * not the constructor order: appMetricaLogger is second there but last here.
     */
    init {
        loggers.add(googleAnalyticsLogger)
        loggers.add(metrixLogger)
        loggers.add(sentryLogger)
        loggers.add(webEngageLogger)
        loggers.add(appMetricaLogger)
    }

    override fun appOpen(hasToken: Boolean) = runMethodOfServices(AppOpenAction(hasToken, 0))

    override fun homeTileClicked(eventName: String, attributes: Map<String, Any?>) =
        runMethodOfServices(HomeTileClickedAction(eventName, attributes, 0))

    override fun licenseLogAction(license: String) =
        runMethodOfServices { it.logOnBoardingRegisterLicense(license) }

    override fun logAddLicense(license: String) = runMethodOfServices { it.logAddLicense(license) }

    override fun logDebtsView() = runMethodOfServices(LogLogOutAction.logDebtsView)

    override fun logGasStationDetailClicked(gasStationName: String) =
        runMethodOfServices { it.viewGasStation(gasStationName) }

    override fun logGasStationNavigationClicked(gasStationName: String) =
        runMethodOfServices { it.navigateToGasStation(gasStationName) }

    override fun logLogOut() = runMethodOfServices(LogLogOutAction.logLogOut)

    override fun logSelectGasStationCityConfirm(cityName: String) =
        runMethodOfServices { it.gasStationCitySelected(cityName) }

    override fun logSkipAddLicense() = runMethodOfServices(LogLogOutAction.logSkipAddLicense)

    override fun logViewItem(name: String, slug: String) =
        runMethodOfServices { it.logViewItem(name, slug) }

    /**
     * toMutableMap makes one new map that every service shares. A change one service makes to it
     * is seen by the services after it, and the caller's map is left untouched.
     */
    override fun openGasStation(attributes: Map<String, Any>) =
        runMethodOfServices(OpenGasStationAction(attributes.toMutableMap(), 0))

    override fun logFBLogin(phoneNumber: String) = runMethodOfServices { it.logLogin(phoneNumber) }

    override fun logSuccessLoginToAnalytics(phoneNumber: String) =
        runMethodOfServices { it.setUserId(phoneNumber) }

    override fun logCancelReferralCode(phoneNumber: String) =
        runMethodOfServices { it.logCancelReferralCodeSheet(phoneNumber) }

    override fun logFBSendAgainOtp(phoneNumber: String) = runMethodOfServices { it.logSendOTP(phoneNumber) }

    override fun logRegisterReferralCode(phoneNumber: String, referralCode: String) =
        runMethodOfServices { it.logRegisterReferralCode(phoneNumber, referralCode) }

    override fun logViewReferralCodeSheet(phoneNumber: String) =
        runMethodOfServices { it.logShowReferralSheet(phoneNumber) }
}
