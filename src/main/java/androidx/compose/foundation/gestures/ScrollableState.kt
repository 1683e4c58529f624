/*
 * Holds small helpers for composable code, plus a scrolling-state contract. Several helpers create
 * an object, store it in the composer's current slot with updateValue and return it. Others pass
 * values to f.set_impl and wrap a composer in a SkippableUpdater, or invoke a composable lambda.
 * The measure-policy and slot helpers open replaceable groups and leave them open, and the
 * group-ending helpers close them, so every start must be matched by an end on the same composer.
 * The remaining helpers do float arithmetic and StringBuilder concatenation.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.`MagnifierKt$magnifier$4$2$1`
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.`Arrangement$Center$1`
import androidx.compose.foundation.layout.BoxChildData
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.`CombinedModifier$toString$1`
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import ir.dorbenor.core.presentation.widget.`TryAgainKt$TryAgain$1$1$1$1`
import ir.dorravo.b
import ir.dorravo.p0.f
import kotlinx.coroutines.internal.ContextScope

/**
 * Contract for a scrollable target: three read-only flags report whether a scroll is running and
 * whether each direction can still move, scroll runs a block under a MutatePriority, and
 * dispatchRawDelta takes a raw delta and returns a Float.
 */
public interface ScrollableState {
    public val isScrollInProgress: Boolean
    public val canScrollBackward: Boolean
    public val canScrollForward: Boolean
    public suspend fun scroll(mutatePriority: MutatePriority = MutatePriority.Default, block: Function2<*, *, *>): Any?
    public fun dispatchRawDelta(delta: Float): Float
}

/**
 * Returns (minuend - subtrahend) * factor + addend, which is a linear interpolation when addend
 * equals subtrahend: lerp(10f, 2f, 0.25f, 2f) gives 8 * 0.25 + 2 = 4.
 */
fun lerp(minuend: Float, subtrahend: Float, factor: Float, addend: Float): Float {
    return (minuend - subtrahend) * factor + addend
}

/**
 * Mixes the float's raw bit pattern into the hash with wrapping Int arithmetic. 0f has bits 0, so
 * hash 7 and multiplier 31 give 217, while -0f has a different bit pattern and hashes differently.
 */
fun hashFloatBits(value: Float, hash: Int, multiplier: Int): Int {
    return (value.toBits() + hash) * multiplier
}

/**
 * Creates a new observer from id and state on each call, records it with updateValue in the
 * composer's current slot, and returns that same instance.
 */
fun rememberMagnifierObserver(id: Int, state: MutableState<*>, composer: ComposerImpl): `MagnifierKt$magnifier$4$2$1` {
    val observer = `MagnifierKt$magnifier$4$2$1`(id, state)
    composer.updateValue(observer)
    return observer
}

/**
 * Same pattern as rememberMagnifierObserver: a fresh instance is stored with updateValue and then
 * returned.
 */
fun rememberInteractionSource(composer: ComposerImpl): MutableInteractionSourceImpl {
    val source = MutableInteractionSourceImpl()
    composer.updateValue(source)
    return source
}

fun rememberCoroutineScopeCanceller(scope: ContextScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateValue(canceller)
    return canceller
}

/**
 * f.set_impl receives composer, map and block, while the returned updater wraps composer1, so the
 * two composer arguments may be different objects.
 */
fun applyLocalsAndCreateUpdater(composer: Composer, map: PersistentCompositionLocalMap, block: `CombinedModifier$toString$1`, composer1: Composer): SkippableUpdater<Composer> {
    f.set_impl(composer, map, block)
    return SkippableUpdater(composer1)
}

fun applyLocalsAndCreateUpdaterImpl(composer: ComposerImpl, map: PersistentCompositionLocalMap, block: `CombinedModifier$toString$1`, composer1: ComposerImpl): SkippableUpdater<ComposerImpl> {
    f.set_impl(composer, map, block)
    return SkippableUpdater(composer1)
}

/**
 * Runs the policy update before the locals update, on composer and composer1 respectively, then
 * wraps a third composer, composer2, in the returned updater.
 */
fun applyPolicyAndLocalsAndCreateUpdater(composer: ComposerImpl, policy: MeasurePolicy, policyBlock: `CombinedModifier$toString$1`, composer1: ComposerImpl, map: PersistentCompositionLocalMap, localsBlock: `CombinedModifier$toString$1`, composer2: ComposerImpl): SkippableUpdater<ComposerImpl> {
    f.set_impl(composer, policy, policyBlock)
    f.set_impl(composer1, map, localsBlock)
    return SkippableUpdater(composer2)
}

// The caller supplies the parameter name reported when the modifier is null.
fun thenBoxChildData(modifier: Modifier?, paramName: String, alignment: BiasAlignment, flag: Boolean): Modifier {
    b.checkNotNullParameter(modifier, paramName)
    // then() places BoxChildData after the given modifier's elements, so it comes last in the
    // resulting chain.
    return modifier!!.then(BoxChildData(alignment, flag))
}

/**
 * Opens group key and computes the column policy with composer1 while inside it. It then opens
 * nextKey and returns with both groups still open, so the caller must close them, for example with
 * endThreeGroups or endFourGroups.
 */
fun rememberColumnMeasurePolicy(composer: ComposerImpl, key: Int, arrangement: `Arrangement$Center$1`, horizontal: BiasAlignment.Horizontal, composer1: ComposerImpl, nextKey: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    val policy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer1)
    composer.startReplaceableGroup(nextKey)
    return policy
}

/**
 * Same group order as rememberColumnMeasurePolicy, using the row policy and a vertical alignment.
 */
fun rememberRowMeasurePolicy(composer: ComposerImpl, key: Int, arrangement: `Arrangement$Center$1`, vertical: BiasAlignment.Vertical, composer1: ComposerImpl, nextKey: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    val policy = RowKt.rowMeasurePolicy(arrangement, vertical, composer1)
    composer.startReplaceableGroup(nextKey)
    return policy
}

/**
 * Same group order again, using the box policy built from alignment and flag.
 */
fun rememberBoxMeasurePolicy(composer: ComposerImpl, key: Int, alignment: BiasAlignment, flag: Boolean, composer1: ComposerImpl, nextKey: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    val policy = BoxKt.rememberBoxMeasurePolicy(alignment, flag, composer1)
    composer.startReplaceableGroup(nextKey)
    return policy
}

fun rememberTryAgainAction(id: Int, function: Function0<*>, composer: ComposerImpl): `TryAgainKt$TryAgain$1$1$1$1` {
    val action = `TryAgainKt$TryAgain$1$1$1$1`(id, function)
    composer.updateValue(action)
    return action
}

// Opens two replaceable groups and reads the next slot inside them.
fun nextSlotInGroups(composer: ComposerImpl, key: Int, nextKey: Int): Any? {
    // Both groups stay open after the slot read; the caller closes them.
    composer.startReplaceableGroup(key)
    composer.startReplaceableGroup(nextKey)
    return composer.nextSlot()
}

/**
 * Yields s followed by the decimal form of i, so ("id", 5) gives "id5".
 */
fun concatStringAndInt(s: String, i: Int): String {
    return StringBuilder(s).append(i).toString()
}

/**
 * Appends to the caller's builder, which is mutated, and returns its whole contents, not just the
 * new part: a builder holding "x=" with 1.5f and ';' returns "x=1.5;".
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * Works like appendFloatAndChar but takes an Int. Negatives keep their sign, so "n=" with -3 and
 * ',' gives "n=-3,".
 */
fun appendIntAndChar(builder: StringBuilder, i: Int, c: Char): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Booleans are appended as "true" or "false".
 */
fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * Returns the builder itself rather than a String, so the caller can keep appending; ("[", 4, "]")
 * holds "[4]".
 */
fun buildStringWithInt(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun buildStringFromParts(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun noOp() {}

/**
 * The content runs first, and only then is group key opened, on composer1 rather than on the
 * composer passed to the content.
 */
fun invokeComposableLambda(changed: Int, content: ComposableLambdaImpl, updater: SkippableUpdater<*>, composer: Composer, composer1: ComposerImpl, key: Int) {
    content.invoke(updater, composer, changed)
    composer1.startReplaceableGroup(key)
}

fun invokeComposableLambdaImpl(changed: Int, content: ComposableLambdaImpl, updater: SkippableUpdater<*>, composer: ComposerImpl, key: Int) {
    content.invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

fun applyLocalsAndInvokeContent(composer: ComposerImpl, map: PersistentCompositionLocalMap, block: `CombinedModifier$toString$1`, composer1: ComposerImpl, content: ComposableLambdaImpl, composer2: ComposerImpl, changed: Int?, key: Int) {
    f.set_impl(composer, map, block)
    // changed!! throws NullPointerException when changed is null, after f.set_impl has already run
    // but before the content does.
    content.invoke(SkippableUpdater<ComposerImpl>(composer1), composer2, changed!!)
    composer.startReplaceableGroup(key)
}

/**
 * Order is policy, then locals, then content, which gets a fresh updater over composer2 and
 * composer3 as its composer, and last group key opened on composer. A null changed throws only
 * after both set_impl calls.
 */
fun applyPolicyAndLocalsAndInvokeContent(composer: ComposerImpl, policy: MeasurePolicy, policyBlock: `CombinedModifier$toString$1`, composer1: ComposerImpl, map: PersistentCompositionLocalMap, localsBlock: `CombinedModifier$toString$1`, composer2: ComposerImpl, content: ComposableLambdaImpl, composer3: ComposerImpl, changed: Int?, key: Int) {
    f.set_impl(composer, policy, policyBlock)
    f.set_impl(composer1, map, localsBlock)
    content.invoke(SkippableUpdater<ComposerImpl>(composer2), composer3, changed!!)
    composer.startReplaceableGroup(key)
}

fun endThreeGroups(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean) {
    // Each flag goes to one end call in the given order; groups close last-opened first, so first
    // applies to the innermost open group.
    composer.end(first)
    composer.end(second)
    composer.end(third)
}

fun endFourGroups(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
    composer.end(fourth)
}

// Fails a cast that can only succeed for null.
fun throwIfNotNull(value: Any?) {
    // null passes silently, and any non-null value, whatever its type, throws.
    if (value != null) {
        throw ClassCastException()
    }
}
