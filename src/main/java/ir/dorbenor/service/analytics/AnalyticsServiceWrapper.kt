/*
 * Lets callers log each analytics event once and have it reach several backends. Every
 * AnalyticsEvents method is forwarded with its arguments unchanged through runMethodOfServices to
 * each entry of services. Only the first two constructor arguments are in that list.
 */
package ir.dorbenor.service.analytics

class AnalyticsServiceWrapper(
    service: CustomMetrixService,
    firebaseAnalyticsService: AnalyticsEvents,
    customAppMetricaService: AnalyticsEvents
) : AnalyticsEvents {
    // customAppMetricaService is accepted but not notified.
    val services = listOf(
        service,
        firebaseAnalyticsService
    )

    /**
     * If one service throws, forEach stops, so the services after it miss the event and the
     * exception reaches the caller.
     */
    fun runMethodOfServices(function: (AnalyticsEvents) -> Unit) {
        services.forEach(function)
    }

    override fun logUserAppOpening() {
        runMethodOfServices { it.logUserAppOpening() }
    }

    /**
     * The same attributes map instance is handed to every service, so a service that mutates it
     * would affect the ones after it.
     */
    override fun logEvent(eventName: String, attributes: Map<String, String>) {
        runMethodOfServices { it.logEvent(eventName, attributes) }
    }

    override fun logSubmitPhoneForLogin(phoneNumber: String) {
        runMethodOfServices { it.logSubmitPhoneForLogin(phoneNumber) }
    }

    override fun logChangeLicense(oldLicense: String, newLicense: String) {
        runMethodOfServices { it.logChangeLicense(oldLicense, newLicense) }
    }

    override fun logAutoPayToggling(debtType: String, value: Boolean) {
        runMethodOfServices { it.logAutoPayToggling(debtType, value) }
    }

    override fun logUniqueLogin(phoneNumber: String) {
        runMethodOfServices { it.logUniqueLogin(phoneNumber) }
    }

    override fun logLogin(phoneNumber: String) {
        runMethodOfServices { it.logLogin(phoneNumber) }
    }

    override fun logAddLicense(license: String) {
        runMethodOfServices { it.logAddLicense(license) }
    }

    override fun logDebtsView() {
        runMethodOfServices { it.logDebtsView() }
    }

    override fun logDebtClickPayment() {
        runMethodOfServices { it.logDebtClickPayment() }
    }

    override fun logDebtClickWalletPayment() {
        runMethodOfServices { it.logDebtClickWalletPayment() }
    }

    override fun logDebtClickBankPayment() {
        runMethodOfServices { it.logDebtClickBankPayment() }
    }

    override fun setUserId(userId: Int) {
        runMethodOfServices { it.setUserId(userId) }
    }

    override fun logViewItem(destination: String, itemCategory: String) {
        runMethodOfServices { it.logViewItem(destination, itemCategory) }
    }
}
