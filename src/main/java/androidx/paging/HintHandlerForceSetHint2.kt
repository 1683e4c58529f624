/*
 * Runs one of many small function bodies, chosen by label, and each body reads the two captured
 * values with its own casts. Most bodies are Compose UI content; others are paging, drag,
 * navigation and measure callbacks. Callers enter through invoke(o, o1): labels 0, 1 and 15 do
 * their work there, labels 3 and 5 go to invoke_0kLqBqw as subcompose measure functions, and every
 * other label casts the arguments to a Composer and change flags and runs invoke(composer, i).
 * That method either hands off to a private helper or emits its layout inline. Some bodies build
 * new instances of this class: label 3 wraps its content in a label 2 instance, and label 17
 * passes a label 16 instance to the theme.
 */
package androidx.paging

import androidx.collection.`ScatterSet$toString$1`
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.`OffsetKt$offset$2`
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.material.IconKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Stack
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.`NodeCoordinator$drawBlock$1$1`
import androidx.compose.ui.platform.`InspectableValueKt$NoInspectorInfo$1`
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivity_androidKt`
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$dialog$1$1$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$5$1`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$7`
import androidx.compose.ui.window.`AndroidPopup_androidKt$SimpleStack$1`
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import coil.decode.`SvgDecoder$decode$2`
import common.ComposeOutlines
import app.components.ComposeUtils
import design.DesignKit
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.`InAppAlertKt$InAppAlert$3$1$1$1`
import ir.dorbenor.app.presentation.MainActivity
import ir.dorbenor.app.presentation.MainActivityContract
import ir.dorbenor.app.presentation.MainActivityViewModel
import ir.dorbenor.assist.presentation.model.Mileage
import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.TrailingUiModel
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import ir.dorbenor.carwash.presentation.screen.`CarWashScreenKt$CarWashScreen$2$1`
import ir.dorbenor.clearance.presenetation.screen.`ComposableSingletons$SecondTabContentKt`
import ir.dorbenor.clearance.presenetation.screen.`SecondTabContentKt$ClearanceItems$1$1$2`
import ir.dorbenor.core.compose.SnackBarColors
import ir.dorbenor.core.data.model.ClearanceModel
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.core.theme.AppDimensions
import ir.dorbenor.core.theme.AppDimensionsKt
import ir.dorbenor.core.theme.AppTypography
import ir.dorbenor.core.theme.AppTypographyKt
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.widget.debtDetail.DebtDetailSelectAllKt
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.home.presentation.widget.tile.`HomeTilesListKt$HomeTilesList$1`
import ir.dorbenor.mycarapp.R
import ir.dorbenor.profile.presentation.screen.`ProfileScreenKt$ProfileScreen$2`
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import screens.ScreenParts
import support.ComposeSupport
import uikit.CarProfileTexts
import uikit.WarningIcon
import widgets.AppWidgets

/**
 * Several two-argument lambdas merged into one class; [label] selects which body runs
 * and the two captured values are interpreted per body.
 */
class `HintHandler$forceSetHint$2`(
    @JvmField val label: Int,
    @JvmField val `$loadType`: Any?,
    @JvmField val `$viewportHint`: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Label 2 body, created by invoke_0kLqBqw for label 3. $loadType holds the caller's
     * three-argument content and $viewportHint the BoxWithConstraintsScopeImpl built for the
     * current constraints. Once the skip check passes, the content is called with that scope, this
     * composer and 0 as its change flags.
     */
    private fun invokeBoxWithConstraintsContent(composer: Composer, i: Int) {
        // This Compose skip check opens nearly every composable body here. When the masked change
        // flags equal 2 and the composer reports skipping, skipToGroupEnd keeps the previous
        // output and the body returns without emitting anything. With any other flag value the
        // body runs in full.
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        (`$loadType` as Function3<Any?, Any?, Any?, Any?>).invoke(`$viewportHint` as BoxWithConstraintsScopeImpl?, composer, 0)
    }

    /**
     * Label 4 body for one lazy-layout item: $loadType is the LazyLayoutItemContentFactory and
     * $viewportHint the CachedItemContent for that item. It finds where the item's key sits in the
     * current provider and composes the item when the key is still there. When the key is gone it
     * deactivates the item's group. In both cases it then ties a disposable effect to the key.
     */
    private fun invokeCachedItemContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val factory = `$loadType` as LazyLayoutItemContentFactory
        // itemProvider is a function, so invoking it fetches the provider current for this
        // composition rather than one captured when the content was created.
        val provider = factory.itemProvider.invoke() as LazyLayoutItemProvider
        val content = `$viewportHint` as LazyLayoutItemContentFactory.CachedItemContent
        // Worked case: content.index is 5 but the list now has 3 items, so 5 >= itemCount forces a
        // lookup by key. If the key now sits at 1, index and content.index both become 1. If
        // getIndex returns -1, the stored index stays 5 and isPresent turns false.
        var index = content.index
        // The item may have moved since the content was created; look it up again by key.
        if (index >= provider.itemCount || provider.getKey(index) != content.key) {
            index = provider.getIndex(content.key)
            // Only a found index is written back, so a missing key leaves the last known index in
            // the cached content.
            if (index != -1) {
                content.index = index
            }
        }
        // The presence flag is also the key of the reusable group below. A switch between present
        // and missing therefore changes the group key instead of reusing slots written for the
        // other state.
        val isPresent = index != -1
        val impl = composer as ComposerImpl
        impl.startReusableGroup(isPresent)
        // changed tells deactivateToEndGroup whether presence flipped since the last pass.
        val changed = impl.changed(isPresent)
        if (isPresent) {
            // Composes the item through SkippableItem with the current provider, the factory's
            // saveable state holder, the resolved index and the item key. The resolved index may
            // differ from the one the content was created with.
            ComposeUtils.`_access$SkippableItem_JVlU9Rs`(provider, factory.saveableStateHolder, index, content.key, impl, 0)
        } else {
            // When the key is missing, the rest of the reusable group is deactivated rather than
            // composed, and changed is passed along.
            impl.deactivateToEndGroup(changed)
        }
        // Runs on both branches, closing the group opened by startReusableGroup above.
        impl.endReusableGroup()
        // DisposableEffect is keyed by the item key and built around this CachedItemContent, so a
        // new key disposes the old effect and starts a new one.
        Updater.DisposableEffect(content.key, `ScatterSet$toString$1`(13, content), impl)
    }

    /**
     * Label 6 body: $loadType is the LazySaveableStateHolder and $viewportHint the content that
     * receives it. The saveable state holder obtained for this composition is stored as the
     * holder's wrapped holder before the content runs. The content therefore gets a holder already
     * wired to that state.
     */
    private fun invokeLazySaveableStateHolderProvider(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val holder = `$loadType` as LazySaveableStateHolder
        val stateHolder = ComposeUtils.rememberSaveableStateHolder(composer)
        holder.`wrappedHolder$delegate`.value = stateHolder
        (`$viewportHint` as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 8)
    }

    /**
     * Label 7 body for a text cursor handle: $loadType is an optional custom handle composable and
     * $viewportHint the modifier used only by the default handle. The two branches use different
     * replaceable group keys. Swapping between the default and a custom handle therefore replaces
     * the whole subtree instead of reusing slots written by the other branch.
     */
    private fun invokeCursorHandle(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // A null handle selects the default handle drawn with the modifier. Otherwise the custom
        // handle is called with change flags 0 and the modifier goes unused.
        val handle = `$loadType` as Function2<Any?, Any?, Any?>?
        if (handle == null) {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(1275643845)
            AndroidCursorHandle_androidKt.DefaultCursorHandle(`$viewportHint` as Modifier?, impl, 0)
            impl.end(false)
        } else {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(1275643915)
            handle.invoke(impl, 0)
            impl.end(false)
        }
    }

    private fun invokeMovableContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        ComposeOutlines.checkMovableContent(`$loadType`)
        throw NullPointerException()
    }

    /**
     * Label 9 body for one subcomposition slot: $loadType is the slot's NodeState and
     * $viewportHint its content. The content is composed only while activeState holds true;
     * otherwise the reusable group is deactivated. It uses the same presence-keyed group pattern
     * as the lazy item body.
     */
    private fun invokeSubcomposeContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val active = (`$loadType` as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
        val function = `$viewportHint` as Function2<Any?, Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReusableGroup(active)
        val changed = impl.changed(active)
        if (active) {
            function.invoke(impl, 0)
        } else {
            impl.deactivateToEndGroup(changed)
        }
        impl.endReusableGroup()
    }

    /**
     * Label 10 body: draws an extended floating action button. Its text is a fixed preview lambda,
     * and its click handler is built from $loadType as a MutableIntState and $viewportHint as an
     * array.
     */
    private fun invokeParameterizedPreview(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        FloatingActionButtonKt.ExtendedFloatingActionButton_wqdebIU(`ComposableSingletons$PreviewActivity_androidKt`.lambda_1,
                `NodeCoordinator$drawBlock$1$1`(18, `$loadType` as MutableIntState?, `$viewportHint` as Array<Any?>?), null,
                null, null, null, 0L, 0L, null, composer, 6, 508)
    }

    /**
     * Label 11 body for popup content: $loadType is the PopupLayout and $viewportHint a State
     * handed to the inner composable lambda. It emits one layout node measured by the SimpleStack
     * policy. The node's modifier adds appended semantics, reports size changes to the popup
     * layout and sets alpha from whether the position can be calculated yet.
     */
    private fun invokePopupContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val semantics = `AndroidPopup_androidKt$Popup$5$1`.`INSTANCE$3`
        val semanticsElement = AppendedSemanticsElement(semantics, false)
        val layout = `$loadType` as PopupLayout
        // Stay invisible until the popup position can be calculated.
        val modifier = BlurKt.alpha(LayoutKt.onSizeChanged(semanticsElement, `AndroidPopup_androidKt$Popup$7`(layout, 1)),
                if (layout.canCalculatePosition) 1.0f else 0.0f)
        // The inner content is the State wrapped in a composable lambda created under a fixed key.
        // It is invoked only after the node below has been opened.
        val content = Updater.composableLambda(composer, 606497925,
                `AndroidDialog_androidKt$Dialog$dialog$1$1$1`(`$viewportHint` as State<*>?, 2))
        val impl1 = composer as ComposerImpl
        impl1.startReplaceableGroup(1406149896)
        val measurePolicy = `AndroidPopup_androidKt$SimpleStack$1`.INSTANCE
        // This starts the inlined layout-node sequence that recurs throughout this class. It reads
        // the compound key hash and the current composition-local scope, then creates or reuses
        // the node. Next it pushes the measure policy and locals into the node, refreshes the key
        // hash, applies the modifier and opens the content group.
        impl1.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl1.compoundKeyHash
        val map = impl1.currentCompositionLocalScope()
        val constructor = ComposeUiNode.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        // Node creation needs the composer's applier to be an Applier. Otherwise
        // ComposeSupport.invalidApplier is called and the body ends with an exception before any
        // node is started.
        if (impl1.applier !is Applier<*>) {
            ComposeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl1.startReusableNode()
        // On the first composition (inserting), a new node is built from
        // ComposeUiNode.Constructor; on later passes the existing node at this slot is reused.
        if (impl1.inserting) {
            impl1.createNode(constructor)
        } else {
            impl1.useNode()
        }
        Updater.set_impl(impl1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(impl1, map, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, so an
        // unchanged node skips the write.
        if (impl1.inserting || impl1.rememberedValue() != compoundKeyHash) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl1, compoundKeyHash, setKeyHash)
        }
        // The modifier materializer and this composer go to materializeAndStartGroup before the
        // content, and the content runs inside the group it opens.
        ComposeOutlines.materializeAndStartGroup(0, materializer, SkippableUpdater(impl1), impl1, 2058660585)
        content.invoke(impl1, 6)
        // The four ends unwind in reverse order: first the content group, then the node itself
        // through end(true), then the two replaceable groups opened before the node.
        impl1.end(false)
        impl1.end(true)
        impl1.end(false)
        impl1.end(false)
    }

    /**
     * Label 12 body: runs a dialog destination's content with the back-stack entry held in
     * $viewportHint.
     */
    private fun invokeDialogContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        (`$loadType` as DialogNavigator.Destination).content.invoke(`$viewportHint` as NavBackStackEntry?, composer, 8)
    }

    /**
     * Label 13 body for a navigation host entry. The entry's destination must be a
     * ComposeNavigator.Destination, otherwise the cast throws. Its content receives the animated
     * content scope from $viewportHint, which may be null, together with the entry.
     */
    private fun invokeNavHostContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val entry = `$loadType` as NavBackStackEntry
        val destination = entry.destination as ComposeNavigator.Destination
        val scope = `$viewportHint` as AnimatedContentScopeImpl?
        destination.content.invoke(scope, entry, composer, 72)
    }

    /**
     * Label 14 body for an in-app alert: $loadType is the AlertModel and $viewportHint the
     * callback used by the action button. It emits a centered, full-width row holding an optional
     * action button, the message, an 8-unit spacer and an icon chosen by alert type.
     */
    private fun invokeInAppAlertContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val arrangement = Arrangement.Center
        val vertical = Alignment.CenterVertically
        val companion = Modifier.Companion
        val element = SizeKt.FillWholeMaxWidth
        val local = AppDimensionsKt.LocalDimensions
        val impl = composer as ComposerImpl
        // Both padding values come from LocalDimensions: paddingLarge applies horizontally and
        // paddingSmall vertically.
        val paddingSmall = (impl.consume(local) as AppDimensions).paddingSmall
        val modifier = OffsetKt.padding_VpY3zN4(element, (impl.consume(local) as AppDimensions).paddingLarge,
                paddingSmall)
        val model = `$loadType` as AlertModel
        val function = `$viewportHint` as Function1<Any?, Any?>?
        impl.startReplaceableGroup(693286680)
        val policy = RowKt.rowMeasurePolicy(arrangement, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val constructor = ComposeUiNode.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        if (impl.applier !is Applier<*>) {
            ComposeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val rowScope = RowScopeInstance
        impl.startReplaceableGroup(1574574350)
        val actionTitle = model.actionTitle
        // The action button is shown only with a non-blank title and a callback.
        if (actionTitle != null && !actionTitle.isBlank() && model.actionCallback != null) {
            val actionTitle1 = model.actionTitle
            val contentColor = ScreenParts.`_access$InAppAlert$getContentColor`(model, impl)
            // The button weight of 2 pairs with the message weight of 3. In a row with 250 units
            // left after the spacer and icon, the button gets 100 and the message 150; with no
            // button, the message takes all 250.
            val modifier1 = ComposeOutlines.`weight$default`(rowScope, companion, 2.0f)
            impl.startReplaceableGroup(1574574666)
            // changed compares the model by equality and changedInstance compares the callback by
            // identity. Either change, or an empty slot, rebuilds the action lambda.
            val changed = impl.changed(model) or impl.changedInstance(function)
            var remembered = impl.rememberedValue()
            if (changed || remembered == Composer.Empty) {
                // The lambda is built from the model, the callback and a null third argument, then
                // stored so later passes reuse it.
                remembered = `InAppAlertKt$InAppAlert$3$1$1$1`(model, function, null)
                impl.updateRememberedValue(remembered)
            }
            val onAction = remembered as Function1<Any?, Any?>
            impl.end(false)
            AppWidgets.CustomTextButton_ueL0Wzs(modifier1, onAction, false, null, actionTitle1, null, contentColor, null,
                    null, null, impl, 64, 940)
        }
        impl.end(false)
        val message = model.message
        val modifier1 = ComposeOutlines.`weight$default`(rowScope, companion, 3.0f)
        val contentSemiBold = (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentSemiBold
        // The typography's contentSemiBold style is copied with the model's content color. The
        // message color therefore follows the alert model while the rest of the style comes from
        // the theme.
        AppWidgets.RTLText__4IGK_g(message, modifier1, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                null, TextStyle.`copy_p1EtxEg$default`(0, 0, 16777214,
                ScreenParts.`_access$InAppAlert$getContentColor`(model, impl), 0L, 0L, 0L, null, contentSemiBold, null,
                null, null), impl, 0, 0, 65532)
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, 8f), impl)
        // The icon follows the ordinal of model.type: 0 draws the cached warning vector in blue
        // dark, 1 the error icon in white, 2 the cached done-all vector in white, and 3 the info
        // icon in blue dark. Any other ordinal emits an empty group. Each case has its own group
        // key, so a type change replaces the icon subtree.
        when (model.type.ordinal) {
            0 -> {
                impl.startReplaceableGroup(1574575982)
                // The warning vector is built once, on a 24 by 24 viewport with a black fill, and
                // kept in WarningIcon._warning. Later passes take the cached vector and skip
                // building the path.
                var vector = WarningIcon._warning
                if (vector == null) {
                    val builder = ImageVector.Builder("Rounded.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val color = SolidColor(Color.Black)
                    val stack = Stack(1, 0)
                    stack.moveTo(4.47f, 21.0f)
                    stack.horizontalLineToRelative(15.06f)
                    stack.curveToRelative(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
                    stack.lineTo(13.73f, 4.99f)
                    stack.curveToRelative(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
                    stack.lineTo(2.74f, 18.0f)
                    stack.curveToRelative(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
                    stack.close()
                    stack.moveTo(12.0f, 14.0f)
                    stack.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    stack.verticalLineToRelative(-2.0f)
                    stack.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    stack.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
                    stack.verticalLineToRelative(2.0f)
                    stack.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    stack.close()
                    stack.moveTo(13.0f, 18.0f)
                    stack.horizontalLineToRelative(-2.0f)
                    stack.verticalLineToRelative(-2.0f)
                    stack.horizontalLineToRelative(2.0f)
                    stack.verticalLineToRelative(2.0f)
                    stack.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, stack.backing, color)
                    vector = builder.build()
                    WarningIcon._warning = vector
                }
                IconKt.Icon_ww6aTOc(vector, null, null,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIBlueDark_0d7_KjU(), impl, 48, 4)
                impl.end(false)
            }
            1 -> {
                impl.startReplaceableGroup(1574575726)
                IconKt.Icon_ww6aTOc(ScreenParts.getError(), null, null,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIWhite_0d7_KjU(), impl, 48, 4)
                impl.end(false)
            }
            2 -> {
                impl.startReplaceableGroup(1574575470)
                // Same build-once cache as the warning icon, kept in DesignKit._doneAll.
                var vector = DesignKit._doneAll
                if (vector == null) {
                    val builder = ImageVector.Builder("Rounded.DoneAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val color = SolidColor(Color.Black)
                    val stack = Stack(1, 0)
                    stack.moveTo(17.3f, 6.3f)
                    stack.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    stack.lineToRelative(-5.64f, 5.64f)
                    stack.lineToRelative(1.41f, 1.41f)
                    stack.lineTo(17.3f, 7.7f)
                    stack.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f)
                    stack.close()
                    stack.moveTo(21.54f, 6.29f)
                    stack.lineToRelative(-9.88f, 9.88f)
                    stack.lineToRelative(-3.48f, -3.47f)
                    stack.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    stack.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    stack.lineToRelative(4.18f, 4.18f)
                    stack.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    stack.lineTo(22.95f, 7.71f)
                    stack.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    stack.horizontalLineToRelative(-0.01f)
                    stack.curveToRelative(-0.38f, -0.4f, -1.01f, -0.4f, -1.4f, -0.01f)
                    stack.close()
                    stack.moveTo(1.12f, 14.12f)
                    stack.lineTo(5.3f, 18.3f)
                    stack.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    stack.lineToRelative(0.7f, -0.7f)
                    stack.lineToRelative(-4.88f, -4.9f)
                    stack.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    stack.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
                    stack.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, stack.backing, color)
                    vector = builder.build()
                    DesignKit._doneAll = vector
                }
                IconKt.Icon_ww6aTOc(vector, null, null,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIWhite_0d7_KjU(), impl, 48, 4)
                impl.end(false)
            }
            3 -> {
                impl.startReplaceableGroup(1574575212)
                IconKt.Icon_ww6aTOc(AppWidgets.getInfo(), null, null,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIBlueDark_0d7_KjU(), impl, 48, 4)
                impl.end(false)
            }
            else -> {
                impl.startReplaceableGroup(1574576218)
                impl.end(false)
            }
        }
        ComposeOutlines.endGroups(impl, false, true, false, false)
    }

    /**
     * Label 18 body for a mileage card: $loadType is the title and $viewportHint the content drawn
     * inside the card. An outer top-start box holds a card box, top-padded by 12 and sized
     * homeItemsWidth by 100. The card is clipped, bordered and filled white, with the content
     * centered and an arrow icon at its top end. The title follows after the card is closed.
     */
    private fun invokeMileageContent(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val title = `$loadType` as String?
        val function = `$viewportHint` as Function2<Any?, Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(733328855)
        val companion = Modifier.Companion
        val policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val constructor = ComposeUiNode.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(companion)
        // The applier check result is computed once and reused for the nested box, since both
        // nodes go through the same composer.
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ComposeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.set_impl(impl, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.set_impl(impl, map, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // The default mask 13 marks start, end and bottom as defaulted, so only the top padding of
        // 12 applies.
        val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
        val local = AppDimensionsKt.LocalDimensions
        // The rounded clip comes after sizing and before the border and background. The
        // rectangle-shaped white background is therefore cut to the rounded corners, and the
        // border uses the same radius.
        val modifier1 = BlurKt.clip(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(modifier,
                (impl.consume(local) as AppDimensions).homeItemsWidth), 100f),
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4((impl.consume(local) as AppDimensions).primaryBorderRadius))
        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4((impl.consume(local) as AppDimensions).primaryBorderRadius)
        val local1 = AppColorsKt.LocalColors
        val modifier2 = ImageKt.background_bw27NRU(ImageKt.border_xT4_qwU(modifier1, 1f,
                (impl.consume(local1) as AppColors).getIGreySmooth_0d7_KjU(), shape), Color.White,
                BrushKt.RectangleShape)
        val alignment = Alignment.Center
        impl.startReplaceableGroup(733328855)
        val policy1 = BoxKt.rememberBoxMeasurePolicy(alignment, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash1 = impl.compoundKeyHash
        val map1 = impl.currentCompositionLocalScope()
        val materializer1 = LayoutKt.modifierMaterializerOf(modifier2)
        if (!hasApplier) {
            ComposeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy1, setMeasurePolicy)
        Updater.set_impl(impl, map1, setLocals)
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
            ComposeOutlines.applyCompositeKeyHash(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
        }
        ComposeOutlines.materializeAndStartGroup(0, materializer1, SkippableUpdater(impl), impl, 2058660585)
        val boxScope = BoxScopeInstance
        // The caller's content is emitted before the arrow icon, so the icon, aligned to the box's
        // top end, is placed after it in the same box.
        function.invoke(impl, 0)
        val modifier3 = OffsetKt.padding_3ABfNKs(boxScope.align(SizeKt.size_3ABfNKs(companion, 28f),
                Alignment.TopEnd), 4f)
        IconKt.Icon_ww6aTOc_2(ComposeUtils.painterResource(R.drawable.ic_arrow_left, impl), "", modifier3,
                (impl.consume(local1) as AppColors).getIGrey47_0d7_KjU(), impl, 56, 0)
        ComposeOutlines.endGroups(impl, false, true, false, false)
        // CarAssistTitle is emitted after the card's groups are closed, as the second child of the
        // outer top-start box.
        ScreenParts.CarAssistTitle(null, title, R.drawable.ic_mileage, impl, 384, 1)
        ComposeOutlines.endGroups(impl, false, true, false, false)
    }

    /**
     * Entry point for every label. Labels 0, 1 and 15 run their bodies here and return Unit, and
     * labels 3 and 5 return the MeasureResult from invoke_0kLqBqw. All other labels, including any
     * above 28, treat o as a Composer and o1 as the change flags.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val viewportHint = `$viewportHint`
        val loadType = `$loadType`
        return when (label) {
            0 -> {
                val prependHint = o as HintHandler.HintFlow
                val appendHint = o1 as HintHandler.HintFlow
                // Label 0 updates one of two hint flows. A captured load type of PREPEND updates
                // the first; any other value, null included, updates the second.
                if (loadType as LoadType? == LoadType.PREPEND) {
                    val hint = viewportHint as ViewportHint?
                    prependHint.value = hint
                    // value is overwritten even when the hint is null, but only a non-null hint is
                    // emitted. A null hint therefore clears the stored value without emitting
                    // anything.
                    if (hint != null) {
                        prependHint._flow.tryEmit(hint)
                    }
                } else {
                    val hint = viewportHint as ViewportHint?
                    appendHint.value = hint
                    if (hint != null) {
                        appendHint._flow.tryEmit(hint)
                    }
                }
                unit
            }
            1 -> {
                // Label 1 is a drag callback. The change is added to the captured VelocityTracker
                // and consumed. The drag amount's packed offset is then written into the captured
                // LongRef for the caller to read afterwards.
                val change = o as PointerInputChange
                val packedValue = (o1 as Offset).packedValue
                VelocityTrackerKt.addPointerInputChange(loadType as VelocityTracker?, change)
                change.consume()
                (viewportHint as Ref.LongRef).element = packedValue
                unit
            }
            2 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            // Labels 3 and 5 are measure functions: o1 is unwrapped to its packed constraints
            // value, and the result is the MeasureResult from invoke_0kLqBqw.
            3 -> invoke_0kLqBqw(o as SubcomposeMeasureScope, (o1 as Constraints).value)
            4 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            5 -> invoke_0kLqBqw(o as SubcomposeMeasureScope, (o1 as Constraints).value)
            6 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            7 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            8 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            9 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            10 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            11 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            12 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            13 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            14 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            15 -> {
                // Label 15 opens a web view: o is the URL and o1 an optional title. A null title
                // falls back to the captured $viewportHint string, so (url, null) uses the
                // captured title and (url, "Help") uses "Help".
                val url = o as String
                val title = o1 as String?
                AppWidgets.encodeUrlAndNavigateToWebView(loadType as NavHostController?, url,
                        title ?: viewportHint as String?)
                unit
            }
            16 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            17 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            18 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            19 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            20 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            21 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            22 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            23 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            24 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            25 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            26 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            27 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            28 -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
            else -> {
                invoke(o as Composer, (o1 as Number).toInt())
                unit
            }
        }
    }

    /**
     * Measure bodies for labels 3 and 5; every label other than 3 takes the second branch. Label 3
     * builds a BoxWithConstraintsScopeImpl from the measure scope and constraints, subcomposes the
     * content with it, and measures the result with the captured MeasurePolicy. The other branch
     * wraps the scope in a LazyLayoutMeasureScopeImpl with the captured item factory and calls the
     * captured measure function.
     */
    fun invoke_0kLqBqw(scope: SubcomposeMeasureScope, l: Long): MeasureResult {
        val viewportHint = `$viewportHint`
        val loadType = `$loadType`
        return when (label) {
            3 -> {
                val boxScope = BoxWithConstraintsScopeImpl(scope, l)
                val unit = Unit
                // A label 2 instance carries the content and the fresh scope, so the subcomposed
                // content sees the constraints of this measure pass.
                val content = `HintHandler$forceSetHint$2`(2, viewportHint as Function3<Any?, Any?, Any?, Any?>?, boxScope)
                // Subcomposing under Unit gives every pass the same slot id.
                val list = scope.subcompose(unit, ComposableLambdaImpl(-1945019079, content, true))
                (loadType as MeasurePolicy).measure_3p2s80s(scope, list, l)
            }
            else -> {
                // The packed long is rewrapped as Constraints before the captured function is
                // called, and its result is cast to MeasureResult.
                val measureScope = LazyLayoutMeasureScopeImpl(loadType as LazyLayoutItemContentFactory?, scope)
                (viewportHint as Function2<Any?, Any?, Any?>).invoke(measureScope, Constraints(l)) as MeasureResult
            }
        }
    }

    /**
     * Composable dispatch: labels with helpers delegate and return, and the rest emit their UI
     * inline. The shared values above (empty-slot marker, row scope, alignments, shapes) are read
     * once and used by several branches.
     */
    fun invoke(composer: Composer, i: Int) {
        val empty = Composer.Empty
        val rowScope = RowScopeInstance
        val centerVertically = Alignment.CenterVertically
        val companion = Modifier.Companion
        val zero = 0
        val top = Alignment.Top
        val startAlignment = Alignment.Start
        val rectangleShape = BrushKt.RectangleShape
        val viewportHint = `$viewportHint`
        val loadType = `$loadType`
        when (label) {
            2 -> {
                invokeBoxWithConstraintsContent(composer, i)
                return
            }
            4 -> {
                invokeCachedItemContent(composer, i)
                return
            }
            6 -> {
                invokeLazySaveableStateHolderProvider(composer, i)
                return
            }
            7 -> {
                invokeCursorHandle(composer, i)
                return
            }
            8 -> {
                invokeMovableContent(composer, i)
                return
            }
            9 -> {
                invokeSubcomposeContent(composer, i)
                return
            }
            10 -> {
                invokeParameterizedPreview(composer, i)
                return
            }
            11 -> {
                invokePopupContent(composer, i)
                return
            }
            12 -> {
                invokeDialogContent(composer, i)
                return
            }
            13 -> {
                invokeNavHostContent(composer, i)
                return
            }
            14 -> {
                invokeInAppAlertContent(composer, i)
                return
            }
            16 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 16 body: the app root composable gets $loadType as a callback and the deep
                // link URL from the state in $viewportHint. Mask 3 leaves its first two parameters
                // at their defaults.
                AppWidgets.DorbenorApp(null, null, loadType as Function0<*>?,
                        (viewportHint as MainActivityContract.State).deepLinkUrl, composer, 0, 3)
                return
            }
            17 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 17 body for the activity content: $loadType is the MainActivity and
                // $viewportHint a callback passed on to label 16. It reads the view model state,
                // forwards the intent's data as a deep link event, and renders the themed app
                // root.
                val activity = loadType as MainActivity
                val viewModel = activity.`mainActivityViewModel$delegate`.value as MainActivityViewModel
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-734355608)
                // The view model state is read through Updater.collectAsState inside its own
                // replaceable group, and only its current value is used below.
                val state = Updater.collectAsState(viewModel.state, impl)
                val onEvent = `Pager$flow$1`(25, viewModel)
                val stateValue = state.value
                viewModel.effect
                impl.end(false)
                val mainState = stateValue as MainActivityContract.State
                // Forward a deep link from the launching intent to the view model.
                val intent = activity.intent
                // A null intent or null data sends nothing. Otherwise an UpdateDeepLinkUrl event
                // carrying the data URI goes to the event sink built from the view model, on each
                // run of this body.
                if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        onEvent.invoke(MainActivityContract.Event.UpdateDeepLinkUrl(data))
                    }
                }
                // The theme gets a label 16 instance wrapping the callback and the current state,
                // so a new state reaches the app root through this lambda.
                DesignKit.AppThemeComposable(null, null, null,
                        Updater.composableLambda(impl, -942734947,
                        `HintHandler$forceSetHint$2`(16, viewportHint as Function0<*>?, mainState)), impl, 3072, 7)
                return
            }
            18 -> {
                invokeMileageContent(composer, i)
                return
            }
            19 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 19 body: mileage content built from the Mileage in $loadType and the
                // callback in $viewportHint.
                AppWidgets.`_access$MileageContent`(loadType as Mileage?, viewportHint as Function0<*>?, composer, 0)
                return
            }
            20 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 20 body for a car section header: $loadType is the base modifier and
                // $viewportHint the CarSectionUiModel. A full-width row with a light-blue
                // background holds a column with the license plate above a name-and-build-year
                // row. A 20-unit spacer follows, then the car image when one exists.
                val modifier = (loadType as Modifier).then(SizeKt.FillWholeMaxWidth)
                val local = AppColorsKt.LocalColors
                val impl = composer as ComposerImpl
                val modifier1 = ImageKt.background_bw27NRU(modifier,
                        (impl.consume(local) as AppColors).getIBlueLightest_0d7_KjU(), rectangleShape)
                val vertical = 10f
                val horizontal = 20f
                // Padding order is start, top, end, bottom: 20 at the start, 10 above, 4 at the
                // end and 10 below.
                val modifier2 = OffsetKt.padding_qDBjuR0(modifier1, horizontal, vertical, 4f, vertical)
                val arrangement = Arrangement.Center
                val model = viewportHint as CarSectionUiModel
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(arrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier2)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set_impl(impl, policy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set_impl(impl, map, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                impl.startReplaceableGroup(-483455358)
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash1 = impl.compoundKeyHash
                val map1 = impl.currentCompositionLocalScope()
                val materializer1 = LayoutKt.modifierMaterializerOf(companion)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy1, setMeasurePolicy)
                Updater.set_impl(impl, map1, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer1, impl, zero, 2058660585)
                // The plate is drawn small and in realistic style from model.license.
                val license = model.license
                val style = LicenseStyle.Realistic
                DesignKit.LicenseComponent_bnjO0rw(license, null, LicenseSize.Small, style, null, 0.0f, null, null,
                        null, 0L, 0L, 0L, false, 0.0f, false, false, impl, 3456, 0, 65522)
                // The name row is fixed at 210 wide and top-padded by 8; mask 13 leaves the other
                // sides at their defaults.
                val modifier3 = OffsetKt.`padding_qDBjuR0$default`(SizeKt.width_3ABfNKs(companion, 210f), 0.0f, 8f,
                        0.0f, 0.0f, 13)
                impl.startReplaceableGroup(693286680)
                val policy2 = RowKt.rowMeasurePolicy(Arrangement.Start, top, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash2 = impl.compoundKeyHash
                val map2 = impl.currentCompositionLocalScope()
                val materializer2 = LayoutKt.modifierMaterializerOf(modifier3)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy2, setMeasurePolicy)
                Updater.set_impl(impl, map2, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash2) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash2, impl, compoundKeyHash2, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer2, impl, zero, 2058660585)
                impl.startReplaceableGroup(-1653763356)
                val name = model.name
                if (name != null) {
                    CarProfileTexts.CarProfileText_xkNWiIY(name, null, 0, 0, impl, 0, 14)
                }
                impl.end(false)
                // The weighted spacer takes all width left in the 210 row and pushes the build
                // year to the row's end. When the name or year is null, that text is simply left
                // out.
                OffsetKt.Spacer(ComposeOutlines.`weight$default`(rowScope, companion, 1.0f), impl)
                impl.startReplaceableGroup(-2143201421)
                val buildYear = model.buildYear
                if (buildYear != null) {
                    CarProfileTexts.CarProfileText_xkNWiIY(buildYear, null, 0, 0, impl, 0, 14)
                }
                ComposeOutlines.endGroups(impl, false, false, true, false)
                ComposeOutlines.endGroups(impl, false, false, true, false)
                impl.end(false)
                OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, horizontal), impl)
                impl.startReplaceableGroup(276652868)
                val carImage = model.carImage
                // The image is emitted only for a non-null URL. requiredWidth and requiredHeight
                // fix it at 110 by 70 regardless of the row's constraints.
                if (carImage != null) {
                    DesignKit.NetworkImage(null,
                            SizeKt.requiredHeight_3ABfNKs(SizeKt.requiredWidth_3ABfNKs(companion, 110f), 70f),
                            carImage, null, null, null, null, 0, 0, impl, 48, 505)
                }
                ComposeOutlines.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            21 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 21 body: the maintenance item's icon is loaded as a 14-unit-square network
                // image, centered in the BoxScope from $viewportHint.
                val icon = (loadType as MaintenanceHistoryItemUiModel).icon
                DesignKit.NetworkImage((viewportHint as BoxScope).align(companion, Alignment.Center),
                        SizeKt.size_3ABfNKs(companion, 14f), icon, null, null, null, null, 0, 0, composer, 24624,
                        488)
                return
            }
            22 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 22 body: a trailing button built from the TrailingUiModel and the click
                // callback.
                DesignKit.`_access$ButtonAsTrailing`(loadType as TrailingUiModel?, viewportHint as Function0<*>?,
                        composer, 0)
                return
            }
            23 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 23 body: a full-width, horizontally scrollable row with 10 between items.
                // It is padded 12 vertically (mask 1 defaults the horizontal value), then 20
                // horizontally (mask 2 defaults the vertical value).
                val modifier = OffsetKt.`padding_VpY3zN4$default`(OffsetKt.`padding_VpY3zN4$default`(
                        ImageKt.`horizontalScroll$default`(SizeKt.FillWholeMaxWidth,
                        ImageKt.rememberScrollState(composer)), 0.0f, 12f, 1), 20f, 0.0f, 2)
                val arrangement = Arrangement.spacedBy_0680j_4(10f)
                val state = loadType as FuelContract.State
                val function = viewportHint as Function1<Any?, Any?>?
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(arrangement, top, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                impl.startReplaceableGroup(-2059718025)
                // Each fuel price gets weight 1 and a click handler remembered in its own group.
                // The handler wraps only the callback, so it is rebuilt when the callback instance
                // changes, not per item; the model reaches FuelPriceItem separately.
                for (model in state.fuelPriceModels as Iterable<FuelPriceUiModel>) {
                    val modifier1 = ComposeOutlines.`weight$default`(rowScope, companion, 1.0f)
                    impl.startReplaceableGroup(-730596661)
                    val changedInstance = impl.changedInstance(function)
                    var remembered = impl.rememberedValue()
                    if (changedInstance || remembered == empty) {
                        remembered = `OffsetKt$offset$2`(22, function)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function1<Any?, Any?>
                    impl.end(false)
                    AppWidgets.FuelPriceItem(modifier1, model, onClick, impl, 0, 0)
                }
                ComposeOutlines.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            24 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 24 body: a simple top bar whose action is built from the NavController in
                // $loadType and the keyboard controller in $viewportHint.
                ComposeUtils.SimpleTopBar_ieDBsX0(`ProfileScreenKt$ProfileScreen$2`(loadType as NavController?,
                        viewportHint as SoftwareKeyboardController?, 1), 0L, null, 0L, 0, null, true, false, null, 0L,
                        null, composer, 1597440, 0, 1966)
                return
            }
            25 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 25 body for a clearance item: $loadType is the ClearanceModel and
                // $viewportHint a callback. A row padded by 8 splits its width 2 to 1 between a
                // text column and a button, so 300 units of width give the column 200 and the
                // button 100.
                val element = SizeKt.FillWholeMaxSize
                val f = 8f
                val modifier = OffsetKt.padding_3ABfNKs(element, f)
                val arrangement = Arrangement.Start
                val model = loadType as ClearanceModel
                val function = viewportHint as Function2<Any?, Any?, Any?>?
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(arrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set_impl(impl, policy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set_impl(impl, map, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                val modifier1 = ComposeOutlines.`weight$default`(rowScope, companion, 2.0f)
                impl.startReplaceableGroup(-483455358)
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, startAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash1 = impl.compoundKeyHash
                val map1 = impl.currentCompositionLocalScope()
                val materializer1 = LayoutKt.modifierMaterializerOf(modifier1)
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy1, setMeasurePolicy)
                Updater.set_impl(impl, map1, setLocals)
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash1) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash1, impl, compoundKeyHash1, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer1, impl, zero, 2058660585)
                val title = model.title
                val local = AppTypographyKt.LocalTypography
                val content = (impl.consume(local) as AppTypography).content
                val local1 = AppColorsKt.LocalColors
                // The title text uses blue dark and the typography's content style.
                AppWidgets.RTLText__4IGK_g(title, null, (impl.consume(local1) as AppColors).getIBlueDark_0d7_KjU(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, content, impl, 0, 0, 65530)
                OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, f), impl)
                val contentVerySmall = (impl.consume(local) as AppTypography).contentVerySmall
                // Fixed second line in the very small style, using the theme blue with alpha set
                // to 1.
                AppWidgets.RTLText__4IGK_g("\u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u06cc\u0627\u0646\u0647",
                        null,
                        Color.`copy_wmQWz5c$default`((impl.consume(local1) as AppColors).getIBlue_0d7_KjU(), 1.0f), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, contentVerySmall, impl, 6, 0,
                        65530)
                ComposeOutlines.endGroups(impl, false, true, false, false)
                // The button's click action is built from the callback and the model, and its
                // content is a fixed composable lambda.
                AppWidgets.CustomTextButton_ueL0Wzs(ComposeOutlines.`weight$default`(rowScope, companion, 1.0f),
                        `SecondTabContentKt$ClearanceItems$1$1$2`(function, model, null), false, null, null, null,
                        0L, null, null, `ComposableSingletons$SecondTabContentKt`.lambda_1, impl, 805306432, 508)
                ComposeOutlines.endGroups(impl, false, true, false, false)
                return
            }
            26 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 26 body for a snackbar: $loadType holds optional SnackBarColors and
                // $viewportHint the snackbar data. The container fills the width, is padded by 8
                // and clipped with radius 4. It is at least 48 tall, and NaN leaves the maximum
                // height unspecified.
                val modifier = BlurKt.clip(SizeKt.requiredHeightIn_VpY3zN4(OffsetKt.padding_3ABfNKs(
                        SizeKt.FillWholeMaxWidth, 8f), 48f, Float.NaN), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f))
                val colors = loadType as SnackBarColors?
                // Custom snackbar colors fall back to the theme colors when absent.
                val background = colors?.background
                val color: Color? = if (background != null) {
                    // A configured background is turned into a color through DesignKit.getColor.
                    val backgroundValue = DesignKit.getColor(background)
                    Color(backgroundValue)
                } else {
                    null
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1537736014)
                // The theme lookup runs only when no custom color exists, so it sits in its own
                // replaceable group to keep slots aligned whichever branch runs. The message and
                // action colors repeat the same fallback pattern.
                val backgroundColor = if (color == null) {
                    (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGreyE6_0d7_KjU()
                } else {
                    color.value
                }
                impl.end(false)
                val modifier1 = ImageKt.background_bw27NRU(modifier, backgroundColor, rectangleShape)
                val f = 12f
                val modifier2 = OffsetKt.padding_VpY3zN4(modifier1, 16f, f)
                // Row children are spaced 12 apart, inside 16 horizontal and 12 vertical padding.
                val arrangement = Arrangement.spacedBy_0680j_4(f)
                val snackbarData = viewportHint as SnackbarHostState.SnackbarDataImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(arrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier2)
                if (impl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                val message = snackbarData.message
                val messageColorText = colors?.message
                val messageColor: Color? = if (messageColorText != null) {
                    val messageValue = DesignKit.getColor(messageColorText)
                    Color(messageValue)
                } else {
                    null
                }
                impl.startReplaceableGroup(-1702430675)
                val textColor = if (messageColor == null) {
                    (impl.consume(AppColorsKt.LocalColors) as AppColors).getITextColor_0d7_KjU()
                } else {
                    messageColor.value
                }
                impl.end(false)
                // The message takes all width left beside the action label, as it is the only
                // weighted child.
                val modifier3 = ComposeOutlines.`weight$default`(rowScope, companion, 1.0f)
                val local = AppTypographyKt.LocalTypography
                TextKt.Text__4IGK_g(message, modifier3, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (impl.consume(local) as AppTypography).contentSmall, impl, 0, 0, 65528)
                impl.startReplaceableGroup(-1537735452)
                val actionLabel = snackbarData.actionLabel
                // The action text appears only when the snackbar has an action label. It is
                // clickable, with a handler built from the snackbar data. widthIn with mask 1 caps
                // its width at 72 and leaves the minimum at its default.
                if (actionLabel != null) {
                    val actionColorText = colors?.actionLabel
                    val actionColor: Color? = if (actionColorText != null) {
                        val actionValue = DesignKit.getColor(actionColorText)
                        Color(actionValue)
                    } else {
                        null
                    }
                    impl.startReplaceableGroup(-1702430372)
                    val actionTextColor = if (actionColor == null) {
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getITextColor_0d7_KjU()
                    } else {
                        actionColor.value
                    }
                    impl.end(false)
                    val content = (impl.consume(local) as AppTypography).content
                    TextKt.Text__4IGK_g(actionLabel,
                            ImageKt.`clickable_XHw0xAI$default`(SizeKt.`widthIn_VpY3zN4$default`(companion, 0.0f, 72f, 1),
                            false, `SvgDecoder$decode$2`(20, snackbarData), 7), actionTextColor, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 1, 0, null, content, impl, 0, 3072, 57336)
                }
                ComposeOutlines.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            27 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 27 body for a select-all bar: fixed required height, full width, white
                // background, padded 20 horizontally and 16 vertically. It holds one checkbox
                // whose status comes from $loadType and whose change handler wraps the callback in
                // $viewportHint.
                val modifier = SizeKt.requiredHeight_3ABfNKs(companion,
                        DebtDetailSelectAllKt.DEBT_DETAIL_SHEET_SELECT_ALL_HEIGHT).then(SizeKt.FillWholeMaxWidth)
                val local = AppColorsKt.LocalColors
                val impl = composer as ComposerImpl
                val modifier1 = OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(modifier,
                        (impl.consume(local) as AppColors).getIWhite_0d7_KjU(), rectangleShape), 20f, 16f)
                val status = loadType as IndeterminateCheckboxStatus?
                val function = viewportHint as Function1<Any?, Any?>?
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier1)
                if (impl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                // Mask 11 leaves start, top and bottom at their defaults, so only the end padding
                // of 12 applies.
                val modifier2 = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 12f, 0.0f, 11)
                impl.startReplaceableGroup(1685472169)
                val changedInstance = impl.changedInstance(function)
                val remembered = impl.rememberedValue()
                // The handler is rebuilt through `Modifier$_CC`.m when the callback instance
                // changed or the slot is empty; otherwise the remembered handler is reused.
                val onCheckedChange = (if (changedInstance || remembered == empty)
                    `Modifier$_CC`.m(14, function, impl) else remembered) as Function1<Any?, Any?>
                impl.end(false)
                // The checkbox gets the fixed label text and the status, and its other options
                // take their defaults.
                DesignKit.SimpleCheckBox_JKPmxaw(modifier2, true, false, false, null, status, onCheckedChange, 0.0f,
                        0.0f, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0647\u0645\u0647", null, 0L, 0L, 0L, 0L, impl,
                        805306422, 0, 32156)
                ComposeOutlines.endGroups(impl, false, true, false, false)
                return
            }
            28 -> {
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Label 28 body: a password show/hide icon. It reads visibility from the lock
                // screen state and toggles through a handler remembered per callback instance.
                val isVisible = (loadType as DocBagLockContract.State).password.isVisible
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1982010756)
                val function = viewportHint as Function1<Any?, Any?>?
                val changedInstance = impl.changedInstance(function)
                var remembered = impl.rememberedValue()
                if (changedInstance || remembered == empty) {
                    remembered = `CarWashScreenKt$CarWashScreen$2$1`(7, function)
                    impl.updateRememberedValue(remembered)
                }
                val onToggle = remembered as Function0<Any?>
                impl.end(false)
                AppWidgets.ShowHidePasswordIcon(isVisible, onToggle, impl, 0)
                return
            }
            else -> {
                // Labels above 28 land here: a gas station header row with the event callback in
                // $loadType and the screen state in $viewportHint. It holds a back icon, an 8-unit
                // spacer, the page title taking the remaining width, and a clickable chip showing
                // the selected city.
                if ((i and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val element = SizeKt.FillWholeMaxWidth
                val f = 20f
                val modifier = OffsetKt.padding_3ABfNKs(element, f)
                val function = loadType as Function1<Any?, Any?>?
                val state = viewportHint as GasStationContract.State
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeOutlines.startMaterializedGroup(impl, materializer, impl, zero, 2058660585)
                // The back icon is 18 square with 2 padding. Its extra behavior comes from a
                // composed modifier whose factory wraps the callback.
                val modifier1 = OffsetKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(companion, 18f), 2f)
                val backFactory = `HomeTilesListKt$HomeTilesList$1`(9, function)
                val modifier2 = ComposeSupport.composed(modifier1, `InspectableValueKt$NoInspectorInfo$1`.INSTANCE,
                        backFactory)
                val painter = ComposeUtils.painterResource(R.drawable.ic_back, impl)
                val local = AppColorsKt.LocalColors
                IconKt.Icon_ww6aTOc_2(painter, "", modifier2,
                        (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), impl, 56, 0)
                val f1 = 8f
                OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, f1), impl)
                val modifier3 = ComposeOutlines.`weight$default`(rowScope, companion, 1.0f)
                val title = DesignKit.stringResource(R.string.gas_station_page_title_text, impl)
                val textColor = (impl.consume(local) as AppColors).getITextColor_0d7_KjU()
                val local1 = AppTypographyKt.LocalTypography
                TextKt.Text__4IGK_g(title, modifier3, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (impl.consume(local1) as AppTypography).contentBold, impl, 0, 0, 65528)
                // The chip is clipped to radius 8 and filled grey before the click handler and
                // padding are added. The grey fill keeps rounded corners, and the 20 horizontal
                // and 4 vertical padding lies inside the clickable area.
                val modifier4 = ImageKt.background_bw27NRU(BlurKt.clip(companion,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f1)),
                        (impl.consume(local) as AppColors).getIGrey02_0d7_KjU(), rectangleShape)
                // The city click handler is remembered in its own group and rebuilt only when the
                // callback instance changes.
                impl.startReplaceableGroup(935105502)
                val changedInstance = impl.changedInstance(function)
                var remembered = impl.rememberedValue()
                if (changedInstance || remembered == empty) {
                    remembered = `CarWashScreenKt$CarWashScreen$2$1`(19, function)
                    impl.updateRememberedValue(remembered)
                }
                val onCityClick = remembered as Function0<Any?>
                impl.end(false)
                val modifier5 = OffsetKt.padding_VpY3zN4(ImageKt.`clickable_XHw0xAI$default`(modifier4, false,
                        onCityClick, 7), f, 4f)
                // The chip text is the selected city's name, in the small medium style.
                TextKt.Text__4IGK_g(state.selectedCity.name, modifier5,
                        (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (impl.consume(local1) as AppTypography).contentSmallMedium,
                        impl, 0, 0, 65528)
                ComposeOutlines.endGroups(impl, false, true, false, false)
                return
            }
        }
    }
}
