/*
 * Declares one method per analytics event, with the details passed as strings, a flag or attribute
 * maps, plus runMethodOfServices for work on a LoggingEvent.
 */
package ir.dorbenor.framework.logging.domain

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

/**
 * The app's analytics events; each one reaches every logging service.
 */
interface EventLogRepository {
    /**
     * Takes a callback over a LoggingEvent instead of event data, unlike every other method here.
     */
    fun runMethodOfServices(function: (event: LoggingEvent) -> Unit)
    fun appOpen(hasToken: Boolean)
    fun homeTileClicked(eventName: String, attributes: Map<String, Any?>)
    fun licenseLogAction(license: String)
    fun logAddLicense(license: String)
    fun logDebtsView()
    fun logGasStationDetailClicked(gasStationName: String)
    fun logGasStationNavigationClicked(gasStationName: String)
    fun logLogOut()
    fun logSelectGasStationCityConfirm(cityName: String)
    fun logSkipAddLicense()
    fun logViewItem(name: String, slug: String)
    /**
     * Attribute values must be non-null here, while homeTileClicked accepts nullable ones.
     */
    fun openGasStation(attributes: Map<String, Any>)
    fun logFBLogin(phoneNumber: String)
    fun logSuccessLoginToAnalytics(phoneNumber: String)
    fun logCancelReferralCode(phoneNumber: String)
    fun logFBSendAgainOtp(phoneNumber: String)
    fun logRegisterReferralCode(phoneNumber: String, referralCode: String)
    fun logViewReferralCodeSheet(phoneNumber: String)
}
