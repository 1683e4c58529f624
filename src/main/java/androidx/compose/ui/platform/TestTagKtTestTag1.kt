/*
 * One Function1 class whose classId picks among unrelated bodies that all use the single tag
 * string. The bodies cover semantics setup (0–3), an equality test (4), navigation pop-up-to setup
 * (5), analytics logging (6–9) and method-signature enhancement specs (everything else). The
 * generic invoke casts its argument by classId and forwards it to a typed overload, which switches
 * on classId again. The argument type must therefore match the id, or the cast throws
 * ClassCastException. Every path returns Unit except id 4, which returns a Boolean.
 */
package androidx.compose.ui.platform

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.`NavController$activity$1`
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ir.dorbenor.service.analytics.AnalyticsEvents
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

// Several lambdas share this class; classId selects which body runs.
class `TestTagKt$testTag$1`(
    @JvmField val tag: String,
    @JvmField val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ids 0–3 cast to SemanticsPropertyReceiver, 4 compares with tag, 5 configures navigation and
     * 6–9 cast to AnalyticsEvents. Every other id, negatives included, casts to
     * FunctionEnhancementBuilder.
     */
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0, 1, 2, 3 -> {
                invoke(value as SemanticsPropertyReceiver)
                Unit
            }

            4 -> {
                (value as String?) == tag
            }

            5 -> {
                val builder = value as NavOptionsBuilder
                val popUpToBlock = `NavController$activity$1`.`INSTANCE$29`
                // isBlank rejects both "" and whitespace-only routes such as "  " before any
                // builder field is changed.
                if (tag.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.popUpToRoute = tag
                builder.popUpToId = -1
                val popUpToBuilder = PopUpToBuilder()
                // The shared block runs on a fresh PopUpToBuilder, and only its saveState is
                // copied back, so nothing else that block sets reaches the builder.
                popUpToBlock.invoke(popUpToBuilder)
                builder.saveState = popUpToBuilder.saveState
                Unit
            }

            6, 7, 8, 9 -> {
                invoke(value as AnalyticsEvents)
                Unit
            }

            else -> {
                invoke(value as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)
                Unit
            }
        }
    }

    /**
     * Id 0 sets the test-tag property, and 1 and 2 set role 5 after the content description. Every
     * other id, which is 3 when reached through the generic invoke, sets only the content
     * description.
     */
    fun invoke(builder: SemanticsPropertyReceiver) {
        when (classId) {
            0 -> {
                SemanticsProperties.TestTag.setValue(builder, SemanticsPropertiesKt.`$$delegatedProperties`[9], tag)
            }

            1, 2 -> {
                SemanticsPropertiesKt.setContentDescription(builder, tag)
                SemanticsPropertiesKt.setRole_kuIjeqM(builder, 5)
            }

            else -> {
                SemanticsPropertiesKt.setContentDescription(builder, tag)
            }
        }
    }

    /**
     * Each id logs one event with tag as its argument; 9 and any id other than 6, 7 or 8 reach
     * logUniqueLogin.
     */
    fun invoke(events: AnalyticsEvents) {
        when (classId) {
            6 -> events.logAddLicense(tag)
            7 -> events.logLogin(tag)
            8 -> events.logSubmitPhoneForLogin(tag)
            else -> events.logUniqueLogin(tag)
        }
    }

    /**
     * Each case describes one signature, with tag passed as the type for every parameter and
     * return it declares. Parameters are added in call order, and the qualifier count per call
     * differs by case: 14 adds two parameters and a return, and 24 passes four qualifiers to a
     * single parameter.
     */
    fun invoke(functionInfo: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) {
        when (classId) {
            10 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            11 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            12 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            13 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            14 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            15 -> {
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            16 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                // Same parameter shape as case 10, plus a primitive boolean return.
                functionInfo.returns(JvmPrimitiveType.BOOLEAN)
            }

            17, 18 -> {
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            19 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            20 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            21, 22 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                // Ids 21 and 22 share this body, and their return after two parameters is marked
                // NULLABLE.
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NULLABLE)
            }

            23 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.returns(JvmPrimitiveType.BOOLEAN)
            }

            24 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_PLATFORM)
            }

            25 -> {
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_NULLABLE)
            }

            26 -> {
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NOT_NULLABLE)
            }

            27 -> {
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM, PredefinedEnhancementInfoKt.NOT_NULLABLE)
            }

            28 -> {
                functionInfo.returns(tag, PredefinedEnhancementInfoKt.NULLABLE)
            }

            else -> {
                // Any id not listed, such as 29 and above or a negative id, declares one parameter
                // and a primitive boolean return.
                functionInfo.parameter(tag, PredefinedEnhancementInfoKt.NOT_PLATFORM)
                functionInfo.returns(JvmPrimitiveType.BOOLEAN)
            }
        }
    }
}
