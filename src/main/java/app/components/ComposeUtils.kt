/*
 * Helpers for Jetpack Compose internals: appending intervals to a lazy grid's interval content,
 * building weight modifiers for rows and columns, storing freshly built objects as remembered
 * values in a ComposerImpl, and running fixed sequences of group end and start calls, plus small
 * string and arithmetic utilities. Each remember helper that returns a value builds a new
 * instance, passes it to updateRememberedValue and returns that same instance. The grid helpers
 * cast their scope to LazyGridIntervalContent, so they need a scope of that concrete type. The
 * group helpers assume the composer currently has matching groups open.
 */
package app.components

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.`LazyListIntervalContent$item$1`
import androidx.compose.foundation.lazy.`LazyListIntervalContent$item$3`
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.`LazyGridIntervalContent$item$2$1`
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.`LazyGridScope$items$1`
import androidx.compose.foundation.lazy.grid.`LazyGridState$Companion$Saver$1`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetDensity$1`
import androidx.compose.ui.node.`NodeCoordinator$updateLayerParameters$1`
import ir.dorbenor.calendar.presentation.screen.CalendarContentCallback
import ir.dorbenor.splash.presentation.screen.SplashScreenCallback
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.`ExceptionsConstructorKt$safeCtor$1`

/**
 * Appends an interval covering exactly one item, with a null key. If onFocus is given, a span
 * object is built from it and hasCustomSpans is set; otherwise the shared default span instance is
 * used and the flag is left unchanged.
 */
fun item(
    scope: LazyGridScope,
    onFocus: CalendarContentCallback? = null,
    impl: ComposableLambdaImpl
) {
    // The cast throws ClassCastException for any other LazyGridScope implementation.
    val intervalContent = scope as LazyGridIntervalContent
    val span = if (onFocus != null)
        `LazyGridIntervalContent$item$2$1`(0, onFocus)
    else
        `LazyGridState$Companion$Saver$1`.`INSTANCE$1`
    val contentType = `LazyListIntervalContent$item$1`(4, null)
    val content = `LazyListIntervalContent$item$3`(impl, 1)
    // The wrapper is marked tracked (true) and receives content, which wraps the caller's impl.
    val composableContent = ComposableLambdaImpl(-34608120, content, true)
    val interval = LazyGridInterval(null, span, contentType, composableContent)
    intervalContent.intervals.addInterval(1, interval)
    if (onFocus != null) {
        intervalContent.hasCustomSpans = true
    }
}

// Bit 2 of mask drops the key; bit 8 selects the default content type, otherwise none is used.
fun items(
    scope: LazyGridScope,
    count: Int,
    key: Function1<Int, Any>?,
    impl: ComposableLambdaImpl,
    mask: Int
) {
    // Example: mask 10 sets both bits, giving a null key and the default content type. Mask 0
    // keeps the key and uses no content type.
    val itemKey = if ((mask and 2) != 0) null else key
    val contentType = if ((mask and 8) != 0) `LazyGridScope$items$1`.INSTANCE else null
    val intervalContent = scope as LazyGridIntervalContent
    val interval = LazyGridInterval(itemKey, `LazyGridState$Companion$Saver$1`.`INSTANCE$1`, contentType, impl)
    // The interval covers count items after the existing intervals. Its span is always the
    // default, so hasCustomSpans is not touched.
    intervalContent.intervals.addInterval(count, interval)
}

/**
 * Linear remap. Example: value 5, from 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun scaleAndOffset(value: Float, from: Float, scale: Float, offset: Float): Float {
    return (value - from) * scale + offset
}

/**
 * Any value other than 1 or 2, including 0, returns the text "null" rather than a null reference.
 */
fun stringValueOf(value: Int): String {
    return when (value) {
        1 -> "Horizontal"
        2 -> "Vertical"
        else -> "null"
    }
}

fun stringValueOfWrap(value: Int): String {
    return when (value) {
        1 -> "Wrap"
        2 -> "Expand"
        else -> "null"
    }
}

fun weight(scope: ColumnScope, modifier: Modifier, weight: Float): Modifier {
    // Zero, negative and NaN weights fail here with IllegalArgumentException, because NaN > 0 is
    // false. Infinite weights pass and are then capped at Float.MAX_VALUE. The flag true is passed
    // as fill.
    require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
    return modifier.then(
        LayoutWeightElement(
            weight.coerceAtMost(Float.MAX_VALUE),
            true
        )
    )
}

fun hashFloat(x: Float, y: Int, z: Int): Int {
    // Int arithmetic wraps on overflow. Example: floatToIntBits(1.0f) is 0x3F800000, and adding y
    // and then multiplying by z can exceed Int range without throwing.
    return (java.lang.Float.floatToIntBits(x) + y) * z
}



fun rememberMutableInteractionSource(impl: ComposerImpl): MutableInteractionSourceImpl {
    // A new instance is stored on every call. No previously remembered value is read back.
    val rememberedValue = MutableInteractionSourceImpl()
    impl.updateRememberedValue(rememberedValue)
    return rememberedValue
}

fun rememberCoroutineScopeCanceller(
    scope: ContextScope,
    impl: ComposerImpl
): CompositionScopedCoroutineScopeCanceller {
    val rememberedValue = CompositionScopedCoroutineScopeCanceller(scope)
    impl.updateRememberedValue(rememberedValue)
    return rememberedValue
}

fun weight(scope: RowScope, modifier: Modifier, weight: Float): Modifier {
    // Same rules as the ColumnScope variant.
    require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
    return modifier.then(
        LayoutWeightElement(
            weight.coerceAtMost(Float.MAX_VALUE),
            true
        )
    )
}

fun rememberLayerUpdater(
    value: Int,
    block: Function1<Any, Any?>,
    impl: ComposerImpl
): `NodeCoordinator$updateLayerParameters$1` {
    val layerUpdater = `NodeCoordinator$updateLayerParameters$1`(value,block)
    impl.updateRememberedValue(layerUpdater)
    return layerUpdater
}

fun rememberSplashCallback(
    id: Int,
    onRemove: Function1<Any?, Unit>,
    impl: ComposerImpl
): SplashScreenCallback {
    val rememberedValue = SplashScreenCallback(id,onRemove)
    impl.updateRememberedValue(rememberedValue)
    return rememberedValue
}

/**
 * The order matters: rememberedValue reads the slot inside the replaceable group that was just
 * started, not the one that end closed.
 */
fun endGroupAndGetValue(impl: ComposerImpl, insertTo: Boolean, composer: Int): Any? {
    impl.end(insertTo)
    impl.startReplaceableGroup(composer)
    return impl.rememberedValue()
}

/**
 * fromEnd(1) returns the last element. A value of 0, or one larger than size, throws
 * IndexOutOfBoundsException.
 */
fun ArrayList<Any?>.fromEnd(value: Int): Any? {
    return get(size - value)
}

fun concatInt(x: String,  y: Int): String {
    return StringBuilder().append(x).append(y).toString()
}

fun concatIntAndString(x: String, y: Int, z: String): String {
    return StringBuilder().append(x).append(y).append(z).toString()
}

/**
 * These receiver extensions mutate the builder and return its whole contents, not only the
 * appended part.
 */
fun StringBuilder.appendFloatChar(f: Float, char: Char): String {
    append(f)
    append(char)
    return toString()
}

fun StringBuilder.appendIntChar(value: Int, char: Char): String {
    append(value)
    append(char)
    return toString()
}

fun StringBuilder.appendStrings(x: String, y: String): String {
    append(x)
    append(y)
    return toString()
}

fun StringBuilder.appendBooleanChar(x: Boolean, y: Char): String {
    append(x)
    append(y)
    return toString()
}

fun StringBuilder.appendBooleanString(x: Boolean, y: String): String {
    append(x)
    append(y)
    return toString()
}

/**
 * Returns the builder rather than a String, so the caller can keep appending.
 */
fun concatIntString(x: String,  y: Int, z: String): StringBuilder {
    return StringBuilder().append(x).append(y).append(z)
}

fun concatString(x: String, y: String, z: String): StringBuilder {
    return StringBuilder().append(x).append(y).append(z)
}

fun Any?.requireNull() {
    // Any non-null receiver throws ClassCastException. Null returns normally.
    if(this != null) throw ClassCastException()
}

fun rememberSafeCtorCallback(id: Int, onFree: Function1<Any?, Unit>, impl: ComposerImpl): `ExceptionsConstructorKt$safeCtor$1` {
    val rememberedValue = `ExceptionsConstructorKt$safeCtor$1`(id,onFree)
    impl.updateRememberedValue(rememberedValue)
    return rememberedValue
}


fun rememberAndApplyDensity(density: Int, impl: ComposerImpl, id: Int, block: `ComposeUiNode$Companion$SetDensity$1`) {
    // The density is stored first, then apply runs block with id.
    impl.updateRememberedValue(density)
    return impl.apply(id,block)
}

fun invokeLambdaInGroup(lambdaImpl: Int, impl: ComposableLambdaImpl, value1: SkippableUpdater, value2: ComposerImpl, int: Int) {
    // lambdaImpl is passed as the third argument to invoke. The replaceable group keyed by int
    // starts only after the lambda returns.
    impl.invoke(value1, value2, lambdaImpl)
    value2.startReplaceableGroup(int)
}

fun invokeAndEndGroups(id: Int, text: Function2<ComposerImpl, Int, Unit>, scriptText: ComposerImpl, remotePort: Boolean, interfaceDescriptor: Boolean,) {
    // The two groups are closed after text runs, with remotePort used first.
    text.invoke(scriptText, id)
    scriptText.end(remotePort)
    scriptText.end(interfaceDescriptor)
}

fun invokeWithUpdater(value1: ComposerImpl, impl: ComposableLambdaImpl, value2: ComposerImpl, int: Int?, i: Int) {
    // value1 is wrapped in a new SkippableUpdater, and the nullable int is passed through
    // unchanged.
    impl.invoke(SkippableUpdater(value1), value2, int)
    value1.startReplaceableGroup(i)
}

fun endGroups(value1: ComposerImpl, value2: Boolean, value3: Boolean, value4: Boolean, value5: Boolean) {
        // Closes four nested groups in argument order, innermost first.
        value1.end(value2)
        value1.end(value3)
        value1.end(value4)
        value1.end(value5)
}
