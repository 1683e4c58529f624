/*
 * Supplies the bodies of several Compose content lambdas through one Function3, with classId
 * choosing the body and onOutSidePressed and dirty carrying the captured value and the caller's
 * change bits. The untyped invoke casts its arguments. Ids 0 and 2 to 7 pass on to the typed
 * invoke with a LazyItemScopeImpl. Id 1 wraps a nested lambda in a right-to-left layout direction,
 * and any id above 7 renders onOutSidePressed as text inside a row. onOutSidePressed is cast to a
 * nullable () -> Unit in most branches but to String? in the row branch, so the captured value
 * must match the chosen classId.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material.`DrawerKt$Scrim$dismissDrawer$2$1$1`
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import ir.dorbenor.clearance.presenetation.screen.`ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1$1$1$3$1$1$1`
import ir.dorbenor.core.presentation.widget.CustomHeaderKt
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeaderKt
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.core.theme.AppTypography
import ir.dorbenor.core.theme.AppTypographyKt
import ir.dorbenor.debts.presentation.screen.`DebtsScreenKt$DebtsScreen$2$1`
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.background
import ir.dorbenor.carService.presentation.addCarService.sheet.ServiceTypeSheetHeader
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Divider

// Several composable lambdas share this class; classId selects which one runs.
@Suppress("UNCHECKED_CAST")
class AddFuelSheetLambda1(
    val onOutSidePressed: Any?,
    val dirty: Int,
    val classId: Int,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    /**
     * The runtime calls this with untyped arguments; p2 must be a Composer and p3 a Number holding
     * the changed bit mask, or the casts throw ClassCastException before anything is emitted.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Unit {
        // Id 1 and ids above 7 are handled inline here because their receivers are
        // AnimatedVisibilityScopeImpl and RowScope, which the LazyItemScopeImpl overload cannot
        // accept.
        when (this.classId) {
            // Forwarding casts p1 to LazyItemScopeImpl, so calling ids 0 and 2 to 7 with any other
            // receiver fails at this cast.
            0 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            1 -> {
                // The receiver and the changed mask are cast only to check their types; neither
                // value is read, so this branch has no skip check and always recomposes its
                // content.
                p1 as AnimatedVisibilityScopeImpl
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Every composable inside the nested lambda sees LayoutDirection.Rtl; the nested
                // lambda gets dirty, the id 2 and onOutSidePressed as a nullable () -> Unit, and
                // composableLambda ties it to this composer under a fixed key so it can be tracked
                // across recompositions.
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(
                        CompositionLocalsKt.LocalLayoutDirection.provides(LayoutDirection.Rtl)
                    ),
                    composableLambda(
                        composer,
                        1775233415,
                        `DebtsScreenKt$DebtsScreen$2$1`(this.dirty, 2, this.onOutSidePressed as (() -> Unit)?)
                    ),
                    composer,
                    56
                )
            }

            2 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            3 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            4 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            5 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            6 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            7 -> invoke(
                p1 as LazyItemScopeImpl,
                p2 as Composer,
                (p3 as Number).toInt(),
            )

            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the masked changed bits equal exactly 16 and the composer
                // reports skipping; for example changed 0x10 gives 0x10 and 0x51 = 16 and may
                // skip, while changed 0x11 gives 17 and always recomposes.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // In this branch onOutSidePressed must hold a String or null; a function value
                // here throws ClassCastException.
                val text = this.onOutSidePressed as String?
                val localTypography = AppTypographyKt.LocalTypography
                // Only the text and the contentSmallBold style read from LocalTypography are
                // supplied, the rest are zero or null; dirty and 0xe keeps the low four bits, so
                // dirty 0x2F passes 0xE.
                RTLText(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    ((composer as ComposerImpl).consume(localTypography) as AppTypography).contentSmallBold,
                    composer,
                    this.dirty and 0xe,
                    0,
                    65534
                )
            }
        }
    }

    /**
     * Repeats the classId switch for the ids whose receiver is a LazyItemScopeImpl; the receiver
     * itself is never read, and each branch uses the same skip check on changed as the untyped
     * invoke.
     */
    fun invoke(
        scope: LazyItemScopeImpl,
        composer: Composer,
        changed: Int,
    ) {
        val companion = Modifier
        // Composer.Empty marks a slot that has never been written, so the cached-callback blocks
        // below compare against it to build their value on first composition.
        val emptySlot: Any = Composer.Empty
        val zero = 0
        when (this.classId) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // dirty and 0x380 keeps only bits 7 to 9 of the caller's mask and 0x36 sets fixed
                // low bits; for example dirty 0x2A5 gives 0x280, then 0x2B6.
                CustomBottomSheetHeaderKt.CustomBottomSheetHeader(
                    "ثبت سوخت",
                    true,
                    this.onOutSidePressed as (() -> Unit)?,
                    null,
                    composer,
                    this.dirty and 0x380 or 0x36,
                    8
                )
            }

            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val function = this.onOutSidePressed as (() -> Unit)?
                val composerImpl = composer as ComposerImpl
                // The group, changed check, nextSlot and updateValue together cache the close
                // wrapper in the slot table, so it is rebuilt only when function is a different
                // value or on first composition.
                composerImpl.startReplaceableGroup(1157296644)
                val functionChanged = composerImpl.changed(function)
                var onClose: Any? = composerImpl.nextSlot()
                if (functionChanged || onClose === emptySlot) {
                    // A new wrapper around function replaces the cached one; when function is
                    // unchanged the stored instance from nextSlot is reused.
                    onClose = `DrawerKt$Scrim$dismissDrawer$2$1$1`(22, function)
                    composerImpl.updateValue(onClose)
                }
                // The group opened above must be closed before the header is emitted, otherwise
                // the groups that follow would nest inside it.
                composerImpl.end(false)
                // The header receives the cached wrapper, so recompositions with the same function
                // pass the same instance.
                ServiceTypeSheetHeader(
                    6,
                    composerImpl,
                    "تاریخ اعلان سرویس(اختیاری)",
                    onClose as (() -> Unit)?
                )
            }

            // Same caching and header as id 2, differing only in the wrapper's first argument and
            // the title text.
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val function = this.onOutSidePressed as (() -> Unit)?
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val functionChanged = composerImpl.changed(function)
                var onClose: Any? = composerImpl.nextSlot()
                if (functionChanged || onClose === emptySlot) {
                    onClose = `DrawerKt$Scrim$dismissDrawer$2$1$1`(25, function)
                    composerImpl.updateValue(onClose)
                }
                composerImpl.end(false)
                ServiceTypeSheetHeader(
                    6,
                    composerImpl,
                    "انتخاب سرویس",
                    onClose as (() -> Unit)?
                )
            }

            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val arrangement = Arrangement.Center
                val function = this.onOutSidePressed as (() -> Unit)?
                val composerImpl = composer as ComposerImpl
                // Opens the groups of an inline Row whose measure policy centres its children
                // horizontally and aligns them to the top.
                composerImpl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val map = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Companion.Constructor
                val content = LayoutKt.materializerOf(companion)
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // On first insertion a new layout node is created from the constructor, on
                // recomposition the existing node is reused, so the setters that follow always
                // apply to this row's node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // The row's measure policy is written into the node before its composition locals
                // and modifier content are applied.
                Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                ScrollableState.m(
                    composerImpl,
                    map,
                    ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    composerImpl,
                    content,
                    composerImpl,
                    zero,
                    2058660585
                )
                // weight 1f lets the button take the row's remaining width, and padding of 16
                // horizontally and 8 vertically is then applied to that weighted modifier.
                val modifier = OffsetKt.padding_VpY3zN4(
                    `Modifier$_CC`.`weight$default`(RowScopeInstance, companion, 1.0f),
                    16f,
                    8f
                )
                // Caches the click wrapper the same way as the close wrappers above, rebuilding it
                // only when function changes.
                composerImpl.startReplaceableGroup(1157296644)
                val functionChanged = composerImpl.changed(function)
                var onClick: Any? = composerImpl.nextSlot()
                if (functionChanged || onClick === emptySlot) {
                    onClick = `ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1$1$1$3$1$1$1`(
                        function,
                        null
                    )
                    composerImpl.updateValue(onClick)
                }
                composerImpl.end(false)
                // The button gets the weighted modifier, the cached click wrapper cast to
                // Function1 and a fixed label; most other arguments are left at false, zero or
                // null.
                CustomFillButton(
                    modifier,
                    onClick as Function1<Any?, Any?>?,
                    false,
                    false,
                    null,
                    null,
                    "پرداخت عوارض سالانه",
                    0L,
                    0.0f,
                    null,
                    null,
                    null,
                    composerImpl,
                    1572928,
                    0,
                    4028
                )
                ScrollableState.m(composerImpl, false, true, false, false)
            }

            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The caller's mask is shifted right by 9 before masking; for example dirty
                // 0x40300 gives 0x201, then 0x200, then 0x236 after adding 0x36.
                CustomBottomSheetHeaderKt.CustomBottomSheetHeader(
                    "قیمت هر لیتر",
                    true,
                    this.onOutSidePressed as (() -> Unit)?,
                    null,
                    composer,
                    (this.dirty shr 9) and 0x380 or 0x36,
                    8
                )
            }

            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val localColors = AppColorsKt.LocalColors
                val composerImpl = composer as ComposerImpl
                // The column background is the theme's IWhite colour read from LocalColors, drawn
                // with a rectangular shape.
                val modifier = companion.background(
                    (composerImpl.consume(localColors) as AppColors).getIWhite_0d7_KjU(),
                    Matrix.RectangleShape
                )
                val function = this.onOutSidePressed as (() -> Unit)?
                composerImpl.startReplaceableGroup(-483455358)
                // Children of this column stack from the top and align to the start edge.
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer)
                composerImpl.startReplaceableGroup(-1323940314)
                val map = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Companion.Constructor
                val content = LayoutKt.materializerOf(modifier)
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
                // composer and composerImpl are the same object, so mixing them in these calls
                // writes to one slot table.
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                `Modifier$_CC`.m(
                    composer,
                    map,
                    ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    composer,
                    content,
                    composer,
                    zero
                )
                composerImpl.startReplaceableGroup(2058660585)
                // 0xe000 and dirty keeps bits 13 to 15; for example dirty 0x1F00F gives 0xE000,
                // then 0xE186 after adding 0x186.
                CustomHeaderKt.CustomHeader_8V94_ZQ(
                    "تغییر خودرو",
                    0L,
                    false,
                    null,
                    function,
                    composer,
                    0xe000 and this.dirty or 0x186,
                    10
                )
                ScrollableState.m(composerImpl, false, true, false, false)
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Unlike ids 0 and 5 the second argument is false; the mask shifts dirty right by
                // 12, so dirty 0x300000 gives 0x300, then 0x306.
                CustomBottomSheetHeaderKt.CustomBottomSheetHeader(
                    "تایید و پرداخت",
                    false,
                    this.onOutSidePressed as (() -> Unit)?,
                    null,
                    composer,
                    (this.dirty shr 12) and 0x380 or 6,
                    10
                )
                val localColors = AppColorsKt.LocalColors
                val greyLightest = ((composer as ComposerImpl).consume(localColors) as AppColors)
                    .getIGreyLightest_0d7_KjU()
                // The divider sits below the header in the theme's IGreyLightest colour, with 20
                // of bottom padding and the other sides left at their defaults.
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
        }
    }
}
