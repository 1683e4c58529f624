/*
 * Holds two strings and a classId and applies them to a LoggingEvent for classId 0 to 2, or to a
 * FunctionEnhancementBuilder for any other value. The untyped invoke only routes by classId and
 * casts, and the typed overloads choose the exact call. In the first case both strings are event
 * arguments, and in the second they are the strings given to each parameter and returns call.
 */
package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_PLATFORM
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder

// classId 0..2 act on a LoggingEvent, higher values on a FunctionEnhancementBuilder.
class LogViewItemAction(val destination: String, val itemCategory: String, val classId: Int) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (classId) {
            // The cast makes the call bind to the typed overload instead of this method, which
            // would otherwise call itself without end. A receiver of the other type throws
            // ClassCastException.
            0, 1, 2 -> invoke(receiver as LoggingEvent)
            else -> invoke(receiver as FunctionEnhancementBuilder)
        }
    }

    /**
     * The router sends only 0 to 2 here, so else then means 2, but a direct call with any other
     * classId also reaches logTechnicalStatusEvent.
     */
    fun invoke(event: LoggingEvent) {
        when (classId) {
            0 -> event.logViewItem(destination, itemCategory)
            1 -> event.logRegisterReferralCode(destination, itemCategory)
            else -> event.logTechnicalStatusEvent(destination, itemCategory)
        }
    }

    /**
     * classId 3 to 7 each have their own branch. Values of 8 and above, and negative values, which
     * the router also sends here, take the else branch.
     */
    fun invoke(builder: FunctionEnhancementBuilder) {
        when (classId) {
            3 -> {
                builder.parameter(destination, NOT_PLATFORM)
                builder.parameter(itemCategory, NOT_PLATFORM, NOT_PLATFORM, NULLABLE, NULLABLE)
                builder.returns(destination, NULLABLE)
            }
            4 -> {
                builder.parameter(destination, NOT_PLATFORM)
                builder.parameter(itemCategory, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM)
                builder.returns(destination, NOT_PLATFORM)
            }
            5 -> {
                builder.parameter(destination, NOT_PLATFORM)
                builder.parameter(itemCategory, NOT_PLATFORM, NOT_PLATFORM, NOT_NULLABLE, NULLABLE)
                builder.returns(destination, NULLABLE)
            }
            6 -> {
                builder.parameter(destination, NOT_PLATFORM)
                builder.parameter(destination, NOT_NULLABLE)
                builder.parameter(itemCategory, NOT_PLATFORM, NOT_NULLABLE, NOT_NULLABLE, NULLABLE)
                builder.returns(destination, NULLABLE)
            }
            7 -> {
                builder.parameter(destination, NOT_NULLABLE)
                builder.returns(itemCategory, NOT_PLATFORM, NOT_NULLABLE)
            }
            else -> {
                builder.parameter(destination, NULLABLE)
                builder.returns(itemCategory, NOT_PLATFORM, NOT_NULLABLE)
            }
        }
    }
}
