/*
 * Renders the header of a bottom sheet. In the typed method, classId picks one of eleven variants;
 * any value outside 0..10 renders TransactionsContent instead. The captured onDismiss is cast to
 * whatever callback type the chosen variant needs, and in variant 5 it is wrapped as the click
 * action of a button rather than used as a close action. dirty carries change flags from the
 * enclosing composable, and each variant shifts and masks a different part of it into the flags
 * argument of the header it calls. Several variants keep a wrapper around onDismiss in the
 * composer's slot table, so the wrapper is rebuilt only when onDismiss changes.
 */
package ir.dorbenor.home.presentation.widget.sheet

import _COROUTINE.`_BOUNDARY$$ExternalSyntheticOutline0`

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

import coil.compose.`AsyncImageKt$Content$$inlined$Layout$1`

import ir.dorbenor.transactions.presentation.transactions.TransactionsContent
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetHeader
import ir.dorbenor.carService.presentation.addCarService.sheet.ServiceTypeSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import androidx.compose.material.Divider
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background


import ir.dorbenor.clearance.presenetation.screen.`ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1$1$1$3$1$1$1`
import ir.dorbenor.core.presentation.widget.CustomHeaderKt
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeaderKt
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.home.presentation.widget.`MenuButtonKt$MenuButton$1$1$1`
import ir.dorbenor.mycarapp.R

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment


// Shared header lambda for several sheets; classId selects which header is rendered.
@Suppress("UNCHECKED_CAST")
class `CarAssistantSheetKt$CarAssistantSheet$1$1$1`(
    val onDismiss: Function<*>,
    val dirty: Int,
    val classId: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Values 0..10 go to the typed method below. Any other classId ignores the first argument and
     * renders TransactionsContent, handing it onDismiss.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            in 0..10 -> invoke(p1 as LazyItemScopeImpl, p2 as Composer, (p3 as Number).toInt())
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the change flags report no new input and the composer is skipping, the
                // previous output is kept and nothing is emitted.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Only the bits of dirty under mask 0x70 are passed on as TransactionsContent's
                // flags.
                TransactionsContent(null, onDismiss as (Any?) -> Unit, composer, dirty and 0x70, 1)
            }
        }
    }

    /**
     * Composes the header for classId 0..10. The remember, Row, Column and theme variants cast
     * composer to ComposerImpl, so any other Composer fails there.
     */
    fun invoke(scope: LazyItemScopeImpl, composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        val empty: Any = Composer.Empty
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (classId) {
            0 -> {
                // (dirty shr 6) and 0x70 moves the 0x1C00 bits of dirty down to 0x70; for example,
                // 0x1C00 becomes 0x70.
                BottomSheetHeader(
                    stringResource(R.string.carAssistantTitle, composer),
                    onDismiss as () -> Unit,
                    composer,
                    (dirty shr 6) and 0x70
                )
            }

            1 -> {
                // Shifting dirty left by 6 and masking with 0x70000 moves its 0x1C00 bits into the
                // 0x70000 slot, and 0xc00 is always set on top.
                CustomHeaderKt.CustomHeader_FU0evQE(
                    null,
                    stringResource(R.string.selectReminderOption, composer),
                    0L,
                    false,
                    null,
                    onDismiss as () -> Unit,
                    composer,
                    (0x70000 and (dirty shl 6)) or 0xc00,
                    21
                )
            }

            2 -> {
                // Same title and call as variant 6 except for the shift. A shift of 12 here moves
                // dirty's 0x70 bits into 0x70000, while variant 6's shift of 9 moves its 0x380
                // bits there.
                CustomHeaderKt.CustomHeader_FU0evQE(
                    null,
                    stringResource(R.string.filter_sheet_title, composer),
                    0L,
                    false,
                    null,
                    onDismiss as () -> Unit,
                    composer,
                    (0x70000 and (dirty shl 12)) or 0xc00,
                    21
                )
            }

            3 -> {
                val onClose = onDismiss as () -> Unit
                val composerImpl = composer as ComposerImpl
                // The wrapper around onClose is read from the slot table. It is rebuilt only on
                // first composition (slot is Composer.Empty) or when onClose has changed;
                // otherwise the header gets the same instance across recompositions.
                composerImpl.startReplaceableGroup(1157296644)
                val changedOnClose = composerImpl.changed(onClose)
                var remembered = composerImpl.nextSlot()
                if (changedOnClose || remembered === empty) {
                    remembered = `AsyncImageKt$Content$$inlined$Layout$1`(28, onClose)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                // The title is a fixed literal rather than a string resource, so it does not go
                // through R.string.
                ServiceTypeSheetHeader(
                    "\u062a\u0627\u0631\u06cc\u062e \u0627\u0639\u0644\u0627\u0646 \u0633\u0631\u0648\u06cc\u0633(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
                    remembered as () -> Unit,
                    composerImpl,
                    6
                )
            }

            4 -> {
                val onClose = onDismiss as () -> Unit
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changedOnClose = composerImpl.changed(onClose)
                var remembered = composerImpl.nextSlot()
                if (changedOnClose || remembered === empty) {
                    // Same caching as variant 3, only with a different wrapper class around
                    // onClose.
                    remembered = `MenuButtonKt$MenuButton$1$1$1`(2, onClose)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                ServiceTypeSheetHeader(
                    "\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0631\u0648\u06cc\u0633",
                    remembered as () -> Unit,
                    composerImpl,
                    6
                )
            }

            // Builds a Row, centred horizontally and top-aligned, that holds one button whose
            // click action wraps onDismiss.
            5 -> {
                val center = Arrangement.Center
                val onPay = onDismiss as () -> Unit
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = RowKt.rowMeasurePolicy(center, Alignment.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val skippableContent = LayoutKt.materializerOf(companion)
                // A layout node can only be emitted through an Applier; otherwise invalidApplier
                // runs and a NullPointerException is thrown.
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // A new node is created while the composer is inserting (first composition);
                // otherwise the existing node is reused. The Updater then sets the row measure
                // policy on whichever node is current.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(
                    composerImpl,
                    localMap,
                    ComposeUiNode.SetResolvedCompositionLocals,
                    composerImpl,
                    skippableContent,
                    composerImpl,
                    0,
                    2058660585
                )
                // Weight 1 makes the button take the Row's width, with 16 horizontal and 8
                // vertical padding inside that share.
                val modifier = OffsetKt.padding_VpY3zN4(
                    `Modifier$_CC`.`weight$default`(RowScopeInstance.INSTANCE, companion, 1.0f),
                    16f,
                    8f
                )
                // The wrapper is rebuilt only when onPay changes or on first composition; null is
                // passed as its second argument.
                composerImpl.startReplaceableGroup(1157296644)
                val changedOnPay = composerImpl.changed(onPay)
                var remembered = composerImpl.nextSlot()
                if (changedOnPay || remembered === empty) {
                    remembered = `ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1$1$1$3$1$1$1`(onPay, null)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                // The label is a fixed literal. The button gets the weighted, padded modifier and
                // the cached wrapper as its click action.
                CustomFillButton(
                    modifier,
                    remembered as (Any?) -> Unit,
                    false,
                    false,
                    null,
                    null,
                    "\u067e\u0631\u062f\u0627\u062e\u062a \u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u0627\u0646\u0647",
                    0L,
                    0L,
                    null,
                    0L,
                    0.0f,
                    null,
                    null,
                    0.0f,
                    false,
                    null,
                    composerImpl,
                    1572928,
                    0,
                    131004
                )
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(composerImpl, false, true, false, false)
            }

            6 -> {
                CustomHeaderKt.CustomHeader_FU0evQE(
                    null,
                    stringResource(R.string.filter_sheet_title, composer),
                    0L,
                    false,
                    null,
                    onDismiss as () -> Unit,
                    composer,
                    (0x70000 and (dirty shl 9)) or 0xc00,
                    21
                )
            }

            7 -> {
                BottomSheetHeader(
                    stringResource(R.string.auto_pay, composer),
                    onDismiss as () -> Unit,
                    composer,
                    (dirty shr 6) and 0x70
                )
            }

            // Wraps a CustomHeader in a Column whose background is the theme's white from
            // LocalColors, so the header sits on that colour.
            8 -> {
                val local = AppColorsKt.LocalColors
                val composerImpl = composer as ComposerImpl
                val modifier = companion.background(
                    (composerImpl.consume(local) as AppColors).getIWhite_0d7_KjU(),
                    Matrix.RectangleShape
                )
                val onClose = onDismiss as () -> Unit
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composerImpl.startReplaceableGroup(-1323940314)
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                // The modifier carrying the background is materialised for the node here. The
                // Updater calls below set the column measure policy and the resolved composition
                // locals before that content runs.
                val skippableContent = LayoutKt.materializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                skippableContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composerImpl.startReplaceableGroup(2058660585)
                // dirty shl 3 masked by 0x70000 moves dirty's 0xE000 bits into 0x70000, and 0xc30
                // is ORed in.
                CustomHeaderKt.CustomHeader_FU0evQE(
                    null,
                    "\u062a\u063a\u06cc\u06cc\u0631 \u062e\u0648\u062f\u0631\u0648",
                    0L,
                    false,
                    null,
                    onClose,
                    composer,
                    (0x70000 and (dirty shl 3)) or 0xc30,
                    21
                )
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(composerImpl, false, true, false, false)
            }

            9 -> {
                // (dirty shr 6) and 0xe000 moves dirty's 0x380000 bits down to 0xE000, and 6 is
                // ORed on.
                CustomBottomSheetHeaderKt.CustomBottomSheetHeader_gm0gx_Q(
                    "\u062a\u0627\u06cc\u06cc\u062f \u0648 \u067e\u0631\u062f\u0627\u062e\u062a",
                    false,
                    0,
                    null,
                    onDismiss as () -> Unit,
                    null,
                    composer,
                    ((dirty shr 6) and 0xe000) or 6,
                    46
                )
                // The divider below the header uses the theme's lightest grey and is given only a
                // bottom padding of 20; mask 7 leaves the other three paddings at their defaults.
                val local = AppColorsKt.LocalColors
                val greyLightest = ((composer as ComposerImpl).consume(local) as AppColors).getIGreyLightest_0d7_KjU()
                Divider(
                    OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 20f, 7),
                    greyLightest,
                    0.0f,
                    0.0f,
                    composer,
                    6,
                    12
                )
            }

            else -> {
                // Reached only for classId 10, because the dispatcher sends just 0..10 here and
                // 0..9 have branches of their own. dirty's 0x70 bits are passed unshifted.
                BottomSheetHeader(
                    stringResource(R.string.profile_edit_profile_info_title, composer),
                    onDismiss as () -> Unit,
                    composer,
                    dirty and 0x70
                )
                // Divider with null and zero arguments and mask 15, so each falls back to its
                // default; it is drawn right under the header.
                Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            }
        }
    }
}
