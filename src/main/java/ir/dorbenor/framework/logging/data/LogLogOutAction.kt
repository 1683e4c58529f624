/*
 * Maps twelve fixed classId values to parameterless LoggingEvent calls. The companion object holds
 * one shared instance per call, so call sites pass it without allocating a new action.
 */
package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// Parameterless logging actions, one shared instance per classId.
class LogLogOutAction(val classId: Int) : (LoggingEvent) -> Unit {
    /**
     * Each constant's number must match its branch in invoke. For example, logDebtsView is 5, and
     * branch 5 calls logDebtsView.
     */
    companion object {
        val logLogOut = LogLogOutAction(0)
        val carRoadAddServiceButton = LogLogOutAction(1)
        val logDebtClickBankPayment = LogLogOutAction(2)
        val logDebtClickPayment = LogLogOutAction(3)
        val logDebtClickWalletPayment = LogLogOutAction(4)
        val logDebtsView = LogLogOutAction(5)
        val logSkipAddLicense = LogLogOutAction(6)
        val logUserAppOpening = LogLogOutAction(7)
        val openDrawerMenu = LogLogOutAction(8)
        val openNotification = LogLogOutAction(9)
        val scrollCarAssistant = LogLogOutAction(10)
        val scrollCarDebtShortcut = LogLogOutAction(11)
    }

    /**
     * Any classId outside 0 to 10, including 11, reaches the else branch and calls
     * scrollCarDebtShortcut.
     */
    override fun invoke(event: LoggingEvent) {
        when (classId) {
            0 -> event.logLogOut()
            1 -> event.carRoadAddServiceButton()
            2 -> event.logDebtClickBankPayment()
            3 -> event.logDebtClickPayment()
            4 -> event.logDebtClickWalletPayment()
            5 -> event.logDebtsView()
            6 -> event.logSkipAddLicense()
            7 -> event.logUserAppOpening()
            8 -> event.openDrawerMenu()
            9 -> event.openNotification()
            10 -> event.scrollCarAssistant()
            else -> event.scrollCarDebtShortcut()
        }
    }
}
