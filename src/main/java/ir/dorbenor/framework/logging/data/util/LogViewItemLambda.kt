package ir.dorbenor.framework.logging.data.util

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// classId selects the event: 0 view item, 1 change license, otherwise register referral code
class LogViewItemLambda(
    val destination: String,
    val itemCategory: String,
    private val classId: Int
) : Function1<LoggingEvent, Unit> {
    /**
     * Being a Function1, an instance can be passed straight to runMethodOfServices; negative ids
     * also log a referral code.
     */
    override fun invoke(it: LoggingEvent) {
        when (classId) {
            0 -> it.logViewItem(destination, itemCategory)
            1 -> it.logChangeLicense(destination, itemCategory)
            else -> it.logRegisterReferralCode(destination, itemCategory)
        }
    }
}
