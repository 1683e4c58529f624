/*
 * A single function object whose behaviour is picked by an integer classId, with one lazily
 * created, shared instance per id in the companion. invoke(Any?) casts its argument to the type
 * that id expects and forwards it to a typed overload. Some ids return null without touching the
 * argument. The overloads produce JVM descriptors and rendered reflection signatures, fire
 * LoggingEvent analytics calls, and pull the id, key or type out of app models. They also build
 * Persian UI text around an amount, format minutes as HH:MM and render map entries as key=value.
 */
package kotlin.reflect.jvm.internal

import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoneItem

import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.Arrays

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

/**
 * Arity 1 matches the single-argument invoke. An argument of the wrong type for the classId fails
 * with ClassCastException.
 */
class SignatureLambda(private val classId: Int): Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each lazy instance is created on first access and then reused. Ids 17 and 20 have no cached
     * instance, although invoke(Any?) handles both.
     */
    companion object {
    val instance by lazy {
        SignatureLambda(0)
    }
    val instance1 by lazy {
        SignatureLambda(1)
    }
    val instance2 by lazy {
        SignatureLambda(2)
    }
    val instance3 by lazy {
        SignatureLambda(3)
    }
    val instance4 by lazy {
        SignatureLambda(4)
    }
    val instance5 by lazy {
        SignatureLambda(5)
    }
    val instance6 by lazy {
        SignatureLambda(6)
    }
    val instance7 by lazy {
        SignatureLambda(7)
    }
    val instance8 by lazy {
        SignatureLambda(8)
    }
    val instance9 by lazy {
        SignatureLambda(9)
    }
    val instance10 by lazy {
        SignatureLambda(10)
    }
    val instance11 by lazy {
        SignatureLambda(11)
    }

    val instance12 by lazy {
        SignatureLambda(12)
    }

    val instance13 by lazy {
        SignatureLambda(13)
    }

    val instance14 by lazy {
        SignatureLambda(14)
    }

    val instance15 by lazy {
        SignatureLambda(15)
    }
    val instance16 by lazy {
        SignatureLambda(16)
    }
    val instance18 by lazy {
        SignatureLambda(18)
    }
    val instance19 by lazy {
        SignatureLambda(19)
    }
    val instance21 by lazy {
        SignatureLambda(21)
    }
    val instance22 by lazy {
        SignatureLambda(22)
    }
    val instance23 by lazy {
        SignatureLambda(23)
    }
    val instance24 by lazy {
        SignatureLambda(24)
    }
    val instance25 by lazy {
        SignatureLambda(25)
    }
    val instance26 by lazy {
        SignatureLambda(26)
    }
    val instance27 by lazy {
        SignatureLambda(27)
    }

    val instance28 by lazy {
        SignatureLambda(28)
    }

    val instance29 by lazy {
        SignatureLambda(29)
    }
}

// Dispatches to the behaviour selected by classId
override fun invoke(p1: Any?): Any? {
    // Ids above 28, including 29, fall to the else branch, which expects a Map.Entry.
    return when (classId) {
        0 -> invoke(p1 as Class<*>)
        // Ids 1 to 8 all go to the logging overload, which branches on classId again. The result
        // is replaced by Unit.
        1, 2, 3, 4, 5, 6, 7, 8 -> {
            invoke(p1 as LoggingEvent)
            Unit
        }
        9 -> invoke(p1 as String?)
        // Ids 10, 12, 13 and 15 ignore the argument and return null.
        10 -> null
        11 -> invoke(p1 as HomeStructureItem)
        12, 13 -> null
        14 -> invoke(p1 as MissionDoingModel)
        15 -> null
        16 -> invoke(p1 as MissionDoneItem)
        17 -> invoke(p1 as String?)
        18 -> invoke(p1 as Invoice)
        // Any Number is truncated to Int, so 90L becomes 90 and 90.7 becomes 90.
        19 -> invoke((p1 as Number).toInt())
        // Ids 20 and 21 have their own text. Id 22 falls to the last template of the String
        // overload.
        20, 21, 22 -> invoke(p1 as String?)
        23 -> invoke(p1 as Method)
        24 -> invoke(p1 as Class<*>)
        25 -> invoke(p1 as FunctionDescriptor)
        26 -> invoke(p1 as PropertyDescriptor)
        27, 28 -> invoke(p1 as ValueParameterDescriptor)
        else -> invoke(p1 as Map.Entry<*, *>)
    }
}

operator fun invoke(c: Class<*>): String {
    // Gives the JVM type descriptor, for example "Ljava/lang/String;" for String or "I" for int.
    return c.desc
}

operator fun invoke(logEvent: LoggingEvent) {
    when (classId) {
        // The else branch handles id 8 and any other id that calls this overload directly.
        1 -> logEvent.logDebtClickPayment()
        2 -> logEvent.logDebtClickWalletPayment()
        3 -> logEvent.logDebtsView()
        4 -> logEvent.logLogOut()
        5 -> logEvent.logUserAppOpening()
        6 -> logEvent.openDrawerMenu()
        7 -> logEvent.scrollCarAssistant()
        else -> logEvent.scrollCarDebtShortcut()
    }
}

operator fun invoke(amount: String?): String {
    // Ids 9, 17, 20 and 21 each pick their own template. Every other id uses the last one, and a
    // null amount is printed as "null" in all templates except id 17's.
    return when (classId) {
        9 -> "آیا از حذف بنزین با مبلغ $amount برای پلاک زیر اطمینان دارید؟"
        // A null or empty amount leaves the value blank. Otherwise the amount is parsed and
        // grouped by DecimalFormat with the default locale, so "1500000" becomes "1,500,000 ریال"
        // under comma grouping. An unparsable amount yields just " ریال".
        17 -> {
            "سقف تراکنش: ${
                if(
                    amount.isNullOrEmpty()
                ) "" else {
                    val df = DecimalFormat("#,###")
                    try{
                        df.format(amount.toDouble())
                    }catch (e : Exception){""} + " ریال"
                }
            }"
        }
        20 -> {
            "پرداخت ($amount)"
        }

        21 -> {
            "لطفا کد تایید ارسالی برای شماره $amount را وارد کنید: "
        }
        else -> {
            "هزینه استعلام خلافی $amount ریال است. لازم به ذکر است که اپ نمونه دخل و تصرفی در تعیین این هزینه ندارد."
        }
    }
}

operator fun invoke(it: MissionDoneItem) = it.id

operator fun invoke(it: HomeStructureItem) = it.key

operator fun invoke(it: Invoice) = it.type

operator fun invoke(it: Int): String {
    // Treats the value as minutes and pads each part to two digits: 125 gives "02:05" and 600
    // gives "10:00". Hours do not wrap at 24, so 1500 gives "25:00".
    val hours = (it / 60)
    val minutes = (it % 60)

    return "${if (hours >= 10) hours else "0$hours"}:${if (minutes >= 10) minutes else "0$minutes"}"
}

operator fun invoke(it: MissionDoingModel) = it.id

operator fun invoke(it: Method): String {
    // The descriptor of the return type, for example "V" for a void method.
    val returnType = it.returnType
    return returnType.desc
}

/**
 * Casts to VariableDescriptorImpl to read the type, so a descriptor of another implementation
 * throws ClassCastException.
 */
fun invoke(descriptor: ValueParameterDescriptor) =
    ReflectionObjectRenderer.renderType((descriptor as VariableDescriptorImpl).type)

operator fun invoke(it: Map.Entry<*, *>): String {
    val key = it.key as String
    val value = it.value
    // Arrays are printed element by element instead of by identity, so key "ids" with
    // intArrayOf(1, 2) gives "ids=[1, 2]". A null value prints "null", and a non-String key throws
    // ClassCastException.
    val actual = when (value) {
        is BooleanArray -> Arrays.toString(value)
        is CharArray -> Arrays.toString(value)
        is ByteArray -> Arrays.toString(value)
        is ShortArray -> Arrays.toString(value)
        is IntArray -> Arrays.toString(value)
        is FloatArray -> Arrays.toString(value)
        is LongArray -> Arrays.toString(value)
        is DoubleArray -> Arrays.toString(value)
        is Array<*> -> Arrays.toString(value)
        else -> value.toString()
    }
    return "$key=$actual"
}

/**
 * Joins the debug rendering of the function with its mapped JVM signature, separated by " | ".
 */
operator fun invoke(descriptor: FunctionDescriptor): String =
    DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapSignature(
        descriptor
    ).asString()

/**
 * Same layout as the function case, using the property's mapped signature.
 */
operator fun invoke(descriptor: PropertyDescriptor): String =
    DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapPropertySignature(
        descriptor
    ).asString()
}
