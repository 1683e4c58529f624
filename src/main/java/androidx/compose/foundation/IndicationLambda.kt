/*
 * Holds one function object whose classId picks which of many small composable, modifier-building
 * or span-styling bodies runs when it is called with three arguments. The two captured fields
 * carry whatever that body needs, such as a callback plus a UI model, or a screen state plus an
 * event handler. The untyped three-argument invoke is the entry point. It casts the arguments and
 * either handles the body inline or forwards to a typed invoke overload chosen by the first
 * argument's type: Modifier, AnimatedVisibilityScope, LazyItemScope, SnackbarHostState or
 * PaddingValues. Each overload switches on classId again, so a body is reached only when the
 * dispatcher and the overload agree on the id. UI bodies keep values across recompositions by
 * comparing rememberedValue against Composer.Empty and storing new values with
 * updateRememberedValue.
 */
package androidx.compose.foundation

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.`NodeCoordinator$drawBlock$1$1`
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.`NavHostKt$NavHost$11`
import androidx.navigation.compose.`NavHostKt$NavHost$visibleEntries$2$1`
import components.FuelComponents
import components.TextComponents
import helpers.UiHelpers
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel
import ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.fuel.menu.`FuelMenuItemKt$FuelMenuItem$2$1$1`
import ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body.`CarProfileDetailFormSheetContentKt$FormSheetItem$2$1$1`
import ir.dorbenor.carProfile.presentation.screen.carProfileDetail.header.`ServiceTypeItemKt$ServiceTypeItem$1$1$1`
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailScreenState
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import ir.dorbenor.carService.presentation.road.sheet.`FilterRoadSheetKt$FilterRoadItemComponent$2$1$1`
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract
import ir.dorbenor.core.compose.SnackBarColors
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.core.presentation.widget.`CustomHeaderKt$CustomHeader$onBack$1$1`
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.core.theme.AppTypography
import ir.dorbenor.core.theme.AppTypographyKt
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.home.domain.entity.banner.BannerItemModel
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.homeStructure.UpgradeAppUiModel
import ir.dorbenor.home.presentation.model.carpricesheet.ReminderOptionPairUiModel
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$4`
import ir.dorbenor.home.presentation.screen.sheet.picker.widget.`CarPricePickerItemKt$CarPricePickerItem$2$2$1`
import ir.dorbenor.home.presentation.widget.tile.`HomeTilesListKt$HomeTilesList$1`
import ir.dorbenor.magazine.presentation.component.MagazineCategoryItemKt
import ir.dorbenor.magazine.presentation.model.MagazineCategoryUiModel
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.mycarapp.R
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import screens.ScreenComposables
import shared.ComposeOutlines
import shared.SharedComposables
import support.ComposeSupport

/**
 * Several three-argument lambdas merged into one class: [classId] selects the body that runs
 * and decides what the two captured values hold.
 */
@Suppress("UNCHECKED_CAST")
class `IndicationKt$indication$2`(
    @JvmField val classId: Int,
    @JvmField val `$indication`: Any?,
    @JvmField val `$interactionSource`: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the Modifier for the modifier-factory ids that the dispatcher forwards here: 0, 1, 2,
     * 3, 5, 6, 7, 10, 13, 16, 19, 24, 25 and 26. Ids 0 to 3 each keep their own remembered state.
     * The remaining ids share one shape, a remembered interaction source plus a clickable whose
     * click lambda captures both fields. The Composer is cast to ComposerImpl in every branch, so
     * any other Composer type fails with ClassCastException.
     */
    fun invoke(modifier: Modifier, composer: Composer): Modifier {
        // Sentinel held by a slot that has never been written. Every create-on-first-composition
        // test below compares against it by identity (===), not by equals.
        val empty = Composer.Empty
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        // Id 26 from the dispatcher lands in the else branch, as would any id that has no branch
        // of its own.
        when (classId) {
            // Id 0 builds the indication modifier. It resolves an indication instance for the
            // interaction source and wraps it in an IndicationModifier that is kept until the
            // instance changes.
            0 -> {
                val composerImpl = composer as ComposerImpl
                // Each startReplaceableGroup here is matched by an end(false) before the branch
                // returns. Dropping or reordering one would leave the composer's group nesting
                // unbalanced for later recompositions.
                composerImpl.startReplaceableGroup(-353972293)
                // A null indication falls back to NoIndication, so rememberUpdatedInstance is
                // called on a non-null object even when no indication was supplied.
                val indication = firstCapture as Indication?
                val instance = (indication ?: NoIndication)
                    .rememberUpdatedInstance(secondCapture as InteractionSource?, composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                // changed() compares the instance with the value recorded at this slot and records
                // the new one. A new IndicationModifier is built only when the instance differs or
                // nothing has been stored yet; otherwise the same modifier object is returned
                // again.
                val changed = composerImpl.changed(instance)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = IndicationModifier(instance)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)
                val indicationModifier = remembered as IndicationModifier
                composerImpl.end(false)
                return indicationModifier
            }
            // Id 1 builds a tap-and-press pointer-input element. It remembers a composition-bound
            // coroutine scope and a nullable press state, keeps the latest tap callback in a
            // State, and returns a SuspendPointerInputElement keyed on the interaction source.
            1 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-102778667)
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val remembered = composerImpl.rememberedValue()
                // The canceller is taken from the slot when one is stored. Otherwise a new
                // composition coroutine scope is created and handed to rememberScopeCanceller.
                val canceller = if (remembered === empty)
                    ComposeOutlines.rememberScopeCanceller(Updater.createCompositionCoroutineScope(composerImpl), composerImpl)
                else remembered
                composerImpl.end(false)
                // The gesture block receives this coroutine scope, read from the remembered
                // canceller rather than created on each composition.
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                var pressValue = ComposeOutlines.endGroupAndRemember(composerImpl, false, -492369756)
                // The press state starts as null and is created once. Later compositions reuse the
                // same MutableState object, so the effect and the gesture block built below share
                // one value.
                if (pressValue === empty) {
                    pressValue = Updater.mutableStateOf(null, StructuralEqualityPolicy)
                    composerImpl.updateRememberedValue(pressValue)
                }
                composerImpl.end(false)
                val pressState = pressValue as MutableState<*>
                // rememberUpdatedState refreshes its State with the newest callback on each
                // composition. The gesture block receives this State, not the raw callback.
                val updatedOnTap = Updater.rememberUpdatedState(firstCapture as Function1<Any?, Any?>?, composerImpl)
                val interactionSource = secondCapture as MutableInteractionSourceImpl?
                composerImpl.startReplaceableGroup(922652220)
                // The non-short-circuit or makes both changed() calls run. Each call records its
                // argument at its slot, and skipping the second call would leave the interaction
                // source unrecorded.
                val sourcesChanged = composerImpl.changed(pressState) or composerImpl.changed(interactionSource)
                var disposable = composerImpl.rememberedValue()
                if (sourcesChanged || disposable === empty) {
                    // The effect function is rebuilt whenever the press state or the interaction
                    // source differs from the recorded one. It captures both of them.
                    disposable = `Latch$await$2$2`(13, pressState, interactionSource)
                    composerImpl.updateRememberedValue(disposable)
                }
                val effect = disposable as Function1<Any?, Any?>
                composerImpl.end(false)
                // DisposableEffect is keyed on the interaction source. When the source changes,
                // the previous effect is disposed and the rebuilt one is started.
                Updater.DisposableEffect(interactionSource, effect, composerImpl)
                val gestureBlock = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2`(
                    coroutineScope,
                    pressState, interactionSource, updatedOnTap, null
                )
                // The element is keyed on the interaction source, so passing a different source
                // produces a non-equal element and restarts pointer input with a fresh gesture
                // block.
                val element = SuspendPointerInputElement(interactionSource, null, gestureBlock, 6)
                composerImpl.end(false)
                return element
            }
            // Id 2 animates the magnifier position. It derives a target offset from the first
            // capture, animates toward it with a remembered Animatable, and passes a position
            // lambda to the second capture, which returns the Modifier.
            2 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(759876635)
                val targetCalculation = firstCapture as Function0<Any?>?
                val unspecifiedVector = SelectionMagnifierKt.UnspecifiedAnimationVector2D
                var derived = `Animation$_CC`.m(composerImpl, -1589795249, -492369756)
                // On first composition, derivedStateOf wraps the target calculation. The derived
                // state is then reused and recalculates when state read inside the calculation
                // changes.
                if (derived === empty) {
                    derived = Updater.derivedStateOf(targetCalculation)
                    composerImpl.updateRememberedValue(derived)
                }
                composerImpl.end(false)
                val targetState = derived as State<*>
                composerImpl.startReplaceableGroup(-492369756)
                var animatableValue = composerImpl.rememberedValue()
                // The Animatable is created only once. It starts at the target's value at that
                // moment, rebuilt as an Offset from its packed long, and later target changes do
                // not recreate it.
                if (animatableValue === empty) {
                    val packedValue = (targetState.value as Offset).packedValue
                    val initialOffset = Offset(packedValue)
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    val thresholdOffset = Offset(threshold)
                    animatableValue = Animatable(initialOffset, converter, thresholdOffset, 8)
                    composerImpl.updateRememberedValue(animatableValue)
                }
                composerImpl.end(false)
                val animatable = animatableValue as Animatable<*, *>
                // LaunchedEffect keyed on Unit launches its block once, when this group enters
                // composition, and does not restart on recomposition. The block receives both the
                // derived target state and the Animatable.
                Updater.LaunchedEffect(
                    Unit,
                    `SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1`(targetState, animatable, null), composerImpl
                )
                // This is the Animatable's internal state object. The position lambda below
                // captures it, so the lambda reads the animation's live value instead of a
                // snapshot taken during composition.
                val internalState = animatable.internalState
                composerImpl.end(false)
                val magnifier = secondCapture as Function1<Any?, Any?>
                composerImpl.startReplaceableGroup(1227294510)
                // The position lambda is rebuilt only when the internal state object differs from
                // the recorded one. Otherwise the stored lambda is passed to the magnifier again.
                val changed = composerImpl.changed(internalState)
                var positionValue = composerImpl.rememberedValue()
                if (changed || positionValue === empty) {
                    positionValue = `NavHostKt$NavHost$visibleEntries$2$1`(internalState, 5)
                    composerImpl.updateRememberedValue(positionValue)
                }
                val position = positionValue as Function0<Any?>
                composerImpl.end(false)
                // The second capture turns the position lambda into the result. Anything that is
                // not a Modifier fails the cast with ClassCastException.
                val result = magnifier.invoke(position) as Modifier
                composerImpl.end(false)
                return result
            }
            // Id 3 builds a pointer interop filter. One PointerInteropFilter is kept per call
            // site, and its handler and intercept request are overwritten on each composition
            // instead of creating a new filter.
            3 -> {
                val composerImpl = composer as ComposerImpl
                var filterValue = `Animation$_CC`.m(composerImpl, 374375707, -492369756)
                if (filterValue === empty) {
                    filterValue = PointerInteropFilter()
                    composerImpl.updateRememberedValue(filterValue)
                }
                composerImpl.end(false)
                val filter = filterValue as PointerInteropFilter
                // The handler is reassigned on every composition, so the filter calls whichever
                // handler was passed most recently.
                filter.onTouchEvent = firstCapture as Function1<Any?, Any?>?
                val disallowIntercept = secondCapture as RequestDisallowInterceptTouchEvent?
                val previous = filter.requestDisallowInterceptTouchEvent
                // Clears the back-link from the previously attached request object before
                // attaching the new one, so a request that was swapped out no longer refers to
                // this filter. When the same object is passed again, its link is cleared and then
                // set back to this filter.
                if (previous != null) {
                    previous.pointerInteropFilter = null
                }
                filter.requestDisallowInterceptTouchEvent = disallowIntercept
                // The two objects point at each other: the filter holds the request, and the
                // request holds the filter. A null request leaves the filter with no request
                // attached.
                if (disallowIntercept != null) {
                    disallowIntercept.pointerInteropFilter = filter
                }
                composerImpl.end(false)
                return filter
            }
            // Ids 5, 6, 7, 10, 13, 16, 19, 24, 25 and 26 share a pattern. Each remembers an
            // interaction source, then wraps the incoming modifier in clickable with a click
            // lambda built from the two captured values.
            5 -> {
                val composerImpl = composer as ComposerImpl
                // When the returned slot value is the empty sentinel, newInteractionSource
                // supplies a source. Otherwise the stored one is reused, so clickable receives the
                // same source across recompositions.
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The fuel menu callback and item go into the click lambda. That lambda is a new
                // object on each composition, not a remembered one.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val item = secondCapture as FuelMenuItemUiModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `FuelMenuItemKt$FuelMenuItem$2$1$1`(onClick, item, 1), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 6 follows the same clickable pattern for a service form sheet item.
            6 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the service form item are captured by the click lambda, which
                // is built anew on each composition.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val item = secondCapture as ServiceFormSheetItemUiModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `CarProfileDetailFormSheetContentKt$FormSheetItem$2$1$1`(onClick, item, 1), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 7 follows the same clickable pattern for a service type item.
            7 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the service type item go to the click lambda together, so
                // clicking reports this specific item.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val item = secondCapture as ServiceTypeItemUiModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `ServiceTypeItemKt$ServiceTypeItem$1$1$1`(onClick, item, 1), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 10 follows the same clickable pattern for a road filter entry.
            10 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the CarRoadFilterResponseModel entry are captured by the click
                // lambda for this row.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val item = secondCapture as CarRoadFilterResponseModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `FilterRoadSheetKt$FilterRoadItemComponent$2$1$1`(onClick, item, 1), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 13 follows the same clickable pattern for a city entry.
            13 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the CityUiModel are passed to the click lambda. Here they come
                // after the lambda's own integer argument instead of before it.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val city = secondCapture as CityUiModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `NodeCoordinator$drawBlock$1$1`(25, onClick, city), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 16 follows the same clickable pattern for a header back action.
            16 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // In this branch the first capture is a zero-argument back callback and the second
                // is a nullable keyboard controller. Both are handed to the click lambda.
                val onBack = firstCapture as Function0<Any?>?
                val controller = secondCapture as SoftwareKeyboardController?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `CustomHeaderKt$CustomHeader$onBack$1$1`(onBack, controller, 2), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 19 follows the same clickable pattern, with an activity result launcher and a Uri
            // as captures.
            19 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The launcher and the Uri may be null according to the casts. They are passed to
                // the click lambda unchanged.
                val launcher = firstCapture as ManagedActivityResultLauncher<*, *>?
                val uri = secondCapture as Uri?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `HomeScreenKt$HomeScreen$6$4`(2, launcher, uri), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 24 follows the same clickable pattern for a car price picker entry.
            24 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the CarPriceItemModel are captured by the click lambda for this
                // entry.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val item = secondCapture as CarPriceItemModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `CarPricePickerItemKt$CarPricePickerItem$2$2$1`(onClick, item, 1), 28
                )
                composerImpl.end(false)
                return clickable
            }
            // Id 25 follows the same clickable pattern for a banner.
            25 -> {
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The callback and the BannerItemModel go to the click lambda, which is built with
                // the same lambda class as ids 19 and 26 but a different integer argument.
                val onClick = firstCapture as Function1<Any?, Any?>?
                val banner = secondCapture as BannerItemModel?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `HomeScreenKt$HomeScreen$6$4`(10, onClick, banner), 28
                )
                composerImpl.end(false)
                return clickable
            }
            else -> {
                // For id 26 the clickable pattern runs with the captures in reverse order: car
                // data first, then the callback.
                val composerImpl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(composerImpl, 679614528, -1698791565)
                val interactionSource = (if (remembered === empty)
                    ComposeOutlines.newInteractionSource(composerImpl) else remembered) as MutableInteractionSourceImpl?
                composerImpl.end(false)
                // The first capture is the CarData and the second is the callback. The click
                // lambda receives them in that order.
                val data = firstCapture as CarData?
                val onClick = secondCapture as Function1<Any?, Any?>?
                val clickable = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `HomeScreenKt$HomeScreen$6$4`(11, data, onClick), 28
                )
                composerImpl.end(false)
                return clickable
            }
        }
    }

    /**
     * Content bodies for ids 15 and 27 that the dispatcher forwards with an
     * AnimatedVisibilityScope. Both branches read only the two captures and the composer.
     */
    fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        when (classId) {
            // Id 15 emits an end-aligned Row that fills the maximum width, has a top padding of 4,
            // and holds one RTLText with the captured text and style.
            15 -> {
                val horizontalArrangement = Arrangement.End
                val modifier = OffsetKt.`padding_qDBjuR0$default`(
                    SizeKt.FillWholeMaxWidth, 0.0f, 4f, 0.0f, 0.0f,
                    13
                )
                val text = firstCapture as String?
                val style = secondCapture as TextStyle?
                val composerImpl = composer as ComposerImpl
                // The Row is emitted in steps: open the layout group, compute the measure policy,
                // read the composite key hash and composition locals, then create or reuse the
                // layout node.
                composerImpl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                // A node can be emitted only when the composer's applier is an Applier. Otherwise
                // invalidApplier is called and a NullPointerException is thrown, so the node steps
                // never run without one.
                if (composerImpl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                // While inserting, on the first composition of this slot, a new layout node is
                // created from the constructor. On recomposition the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the resolved composition locals are written to the node
                // through the given setters.
                Updater.set_impl(composerImpl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written when the node is being inserted or when the
                // value stored in the slot differs from the current hash. A recomposition with an
                // unchanged hash skips the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                // Applies the materialized modifier to the node before any child is emitted.
                ComposeOutlines.invokeMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // text!! throws NullPointerException when the first capture is null. The style
                // argument may be null.
                UiHelpers.RTLText__4IGK_g(
                    text!!, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    style, composerImpl, 0, 0, 65534
                )
                // Closes, in one call, the content, node and layout groups opened for this Row. It
                // must pair with the starts above.
                ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                return
            }
            else -> {
                // For id 27 the upgrade bar is composed only when a model is present. A null model
                // emits nothing and opens no group.
                val model = firstCapture as UpgradeAppUiModel?
                if (model != null) {
                    ComposeSupport.UpgradeAppBar(null, model, secondCapture as Function1<Any?, Any?>?, composer, 0, 1)
                }
                return
            }
        }
    }

    /**
     * Lazy list item bodies for ids 8 and 11. Both can skip the whole item when the composer
     * allows it.
     */
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val companion = Modifier
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        when (classId) {
            8 -> {
                // When the flags masked with 0x51 equal 16 and the composer is skipping, the item
                // is skipped. For example, changed = 16 gives 16 and reaches the skipping test,
                // while changed = 0 gives 0 and always composes.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A 16-high spacer comes before the reminder bar, which gets a horizontal padding
                // of 20.
                OffsetKt.Spacer(SizeKt.requiredHeight_3ABfNKs(companion, 16f), composer)
                val modifier = OffsetKt.`padding_VpY3zN4$default`(companion, 20f, 0.0f, 2)
                val state = firstCapture as CarPriceDetailScreenState
                val carInfo = state.carInfo
                // The configured remindEveryTitle wins. When it is null, the first reminder option
                // whose value equals config.remindEvery, ignoring case, supplies its label; for
                // example, remindEvery "ABC" matches an option value "abc". When no option
                // matches, the title is an empty string.
                var remindEveryTitle = carInfo.config.remindEveryTitle
                if (remindEveryTitle == null) {
                    var selectedOption: Any? = null
                    val iterator = carInfo.constants.reminderOptions.iterator()
                    while (iterator.hasNext()) {
                        val option = iterator.next()
                        if ((option as ReminderOptionPairUiModel).value.equals(
                                state.carInfo.config.remindEvery, true
                            )
                        ) {
                            // The search stops at the first match, so among options with duplicate
                            // values the earlier one's label is used.
                            selectedOption = option
                            break
                        }
                    }
                    val model = selectedOption as ReminderOptionPairUiModel?
                    remindEveryTitle = model?.label ?: ""
                }
                // The second capture is handed to the reminder bar as its zero-argument callback.
                TextComponents.CarPriceReminderBar(modifier, remindEveryTitle, secondCapture as Function0<Any?>?, composer, 6, 0)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The first capture must be a list of CarPricePickerSheetItem. Any other element
                // type fails the cast inside the scan.
                val items = firstCapture as ImmutableList<*>
                // true when the list is empty or no item is selected
                var noneSelected = true
                // An ImmutableList is a Collection, so only an empty list skips the scan. The scan
                // stops at the first selected item; for example, [unselected, selected] sets
                // noneSelected to false on the second element.
                if (items !is Collection<*> || !items.isEmpty()) {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as CarPricePickerSheetItem).isSelected) {
                            noneSelected = false
                            break
                        }
                    }
                }
                // The row fills the width, with a horizontal padding of 20 and a top padding of
                // 18.
                val modifier = OffsetKt.`padding_qDBjuR0$default`(
                    OffsetKt.`padding_VpY3zN4$default`(
                        SizeKt.FillWholeMaxWidth,
                        20f, 0.0f, 2
                    ), 0.0f, 18f, 0.0f, 0.0f, 13
                )
                val onSelect = secondCapture as Function1<Any?, Any?>?
                val clickFactory = `HomeTilesListKt$HomeTilesList$1`(5, onSelect)
                // composed wraps the padded modifier with a factory built from the select
                // callback. The factory runs when the modifier is materialized on the node.
                val rowModifier = ComposeSupport.composed(modifier, NoInspectorInfo, clickFactory)
                val vertical = Alignment.CenterVertically
                val horizontalArrangement = Arrangement.End
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(horizontalArrangement, vertical, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(rowModifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set_impl(composerImpl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                ComposeOutlines.invokeMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The label comes from the dont_have string resource. Its color and the radio
                // state below both follow noneSelected.
                val text = ScreenComposables.stringResource(R.string.dont_have, composerImpl)
                val textColor: Long
                // Each color branch opens a group with its own key, so switching between the two
                // branches replaces the group instead of reusing the other branch's slots.
                if (noneSelected) {
                    composerImpl.startReplaceableGroup(-532607404)
                    textColor = (composerImpl.consume(AppColorsKt.LocalColors) as AppColors).getIGreenDark_0d7_KjU()
                } else {
                    composerImpl.startReplaceableGroup(-532607372)
                    textColor = (composerImpl.consume(AppColorsKt.LocalColors) as AppColors).getITextColor_0d7_KjU()
                }
                composerImpl.end(false)
                // The label uses the licenseSmall style from the LocalTypography composition local
                // and the color chosen above.
                UiHelpers.RTLText__4IGK_g(
                    text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, null,
                    (composerImpl.consume(AppTypographyKt.LocalTypography) as AppTypography).licenseSmall, composerImpl, 0, 0,
                    65530
                )
                // After an 8-size spacer, a radio of size 22 with no padding follows. Its selected
                // flag is noneSelected, so its state matches the label color.
                OffsetKt.Spacer(SizeKt.requiredSize_3ABfNKs(companion, 8f), composerImpl)
                val radioSize = 22f
                val radioPadding = 0f
                composerImpl.startReplaceableGroup(-532607079)
                // changedInstance compares the onSelect callback by identity. The radio's click
                // callback is rebuilt only when a different callback object arrives or nothing has
                // been stored yet.
                val changedInstance = composerImpl.changedInstance(onSelect)
                val remembered = composerImpl.rememberedValue()
                val onClick = (if (changedInstance || remembered === Composer.Empty)
                    ComposeOutlines.createRememberedCallback(27, onSelect, composerImpl) else remembered) as Function0<Any?>
                composerImpl.end(false)
                // The radio is selected exactly when no list item is selected. For example, a list
                // with one selected item shows it unselected.
                UiHelpers.CustomRadioButton_3Q90X8A(noneSelected, 0L, radioSize, radioPadding, onClick, composerImpl, 3456, 2)
                ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Snackbar hosts for ids 12, 20 and 22. Each one passes the first capture as the host state
     * and builds SnackBarColors from the message text color and message background color held in
     * the second capture.
     */
    fun invoke(state: SnackbarHostState, composer: Composer, changed: Int) {
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        when (classId) {
            // Id 12 uses the same skip test as the lazy items: flags masked with 0x51 equal to 16,
            // together with a skipping composer, skip the host.
            12 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Id 12 reads its colors from the car wash screen state's snackBar.
                val snackBar = (secondCapture as CarWashContract.State).snackBar
                ScreenComposables.DorbenorSnackBarHost(
                    firstCapture as SnackbarHostState?, null,
                    SnackBarColors(snackBar.messageTextColor, snackBar.messageBackgroundColor), composer, 0, 2
                )
                return
            }
            20 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // For id 20 the second capture is already the snackbar model, so its colors are
                // read directly without going through a screen state.
                val model = secondCapture as ir.dorbenor.gasstation.presentation.model.SnackBarUiModel
                ScreenComposables.DorbenorSnackBarHost(
                    firstCapture as SnackbarHostState?, null,
                    SnackBarColors(model.messageTextColor, model.messageBackgroundColor), composer, 0, 2
                )
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Id 22 reads its colors from the gas station screen state's snackBar.
                val snackBar = (secondCapture as GasStationContract.State).snackBar
                ScreenComposables.DorbenorSnackBarHost(
                    firstCapture as SnackbarHostState?, null,
                    SnackBarColors(snackBar.messageTextColor, snackBar.messageBackgroundColor), composer, 0, 2
                )
                return
            }
        }
    }

    /**
     * Entry point when the object is used as a three-argument function. Modifier ids cast the
     * first two arguments and forward to the Modifier overload. Their third argument is still cast
     * to Number, so a non-numeric value throws ClassCastException. Ids 4, 14 and the final branch
     * are handled inline, and the remaining ids forward by argument type and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        when (classId) {
            // The Modifier overload's return value, a Modifier, becomes this call's result.
            // Branches that forward to the other overloads return Unit instead.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            // Id 4 puts a TypefaceSpan over the range start to end of the captured Spannable. The
            // span's Typeface comes from the captured four-argument resolver.
            4 -> {
                val style = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = firstCapture as Spannable
                val resolveTypeface = secondCapture as Function4<Any?, Any?, Any?, Any?, Any?>
                // Null style fields get defaults before the resolver is called: FontWeight.Normal
                // for weight, value 0 for the font style and value 1 for synthesis. For example, a
                // SpanStyle with only fontWeight set to Bold resolves as (family, Bold,
                // FontStyle(0), FontSynthesis(1)).
                val fontFamily = style.fontFamily
                val fontWeight = style.fontWeight
                val weight = fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = fontStyle?.value ?: 0
                val resolvedStyle = FontStyle(styleValue)
                val fontSynthesis = style.fontSynthesis
                val synthesisValue = fontSynthesis?.value ?: 1
                // The resolver must return a Typeface, or the cast throws ClassCastException
                // before any span is set.
                val typeface = resolveTypeface.invoke(fontFamily, weight, resolvedStyle, FontSynthesis(synthesisValue)) as Typeface
                // start and end come straight from the second and third arguments, and the flags
                // are passed as the constant 33.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return unit
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            // Ids 8 and 11 are lazy list item bodies. The Int flags are passed through so the item
            // can decide whether to skip.
            8 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            // Ids 9, 17, 18, 21, 23 and 28 go to the PaddingValues overload.
            9 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            11 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            12 -> {
                invoke(p1 as SnackbarHostState, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            13 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            // Id 14 chooses between two composable lambdas by the Boolean argument. When the flags
            // masked with 0xe are 0, 4 is or-ed in if the Boolean changed and 2 if it did not.
            // Skipping happens when the result masked with 0x5b is 18. For example, flags 16 with
            // an unchanged value give 18 and can skip, while a changed value gives 20, masked to
            // 16, and recomposes.
            14 -> {
                val condition = p1 as Boolean
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if (((if ((changedFlags and 0xe) == 0) changedFlags or (if ((composer as ComposerImpl).changed(condition)) 4 else 2)
                    else changedFlags) and 0x5b) == 18
                ) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The true and false branches open groups with different keys, so flipping the
                // Boolean discards the slots of the branch that was shown before instead of
                // reusing them. Each lambda is called with the composer and 0 as flags.
                if (condition) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1442108931)
                    (firstCapture as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    composerImpl.end(false)
                } else if (!condition) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1442108985)
                    (secondCapture as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1442109029)
                    composerImpl.end(false)
                }
                return unit
            }
            15 -> {
                invoke(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            16 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            17 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            18 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            19 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            20 -> {
                invoke(p1 as SnackbarHostState, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            21 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            22 -> {
                invoke(p1 as SnackbarHostState, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            23 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            26 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }
            27 -> {
                invoke(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            28 -> {
                invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            else -> {
                // The dispatcher's final branch, reached for any id it does not list, composes one
                // magazine category row. A category counts as selected when its id is in the
                // state's selectedCategoryIds.
                val model = p1 as MagazineCategoryUiModel
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                // When the caller left the model's flag bits empty, changed(model) adds 4 if the
                // model differs from the recorded one and 2 if it does not.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(model)) 4 else 2)
                }
                // As with id 14, masked flags equal to 18 together with a skipping composer skip
                // the row.
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val element = SizeKt.FillWholeMaxWidth
                val isSelected = (firstCapture as SelectCategoriesContract.State).selectedCategoryIds.contains(model.id)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1046941241)
                val onSelect = secondCapture as Function1<Any?, Any?>?
                val invalid = (if (composerImpl.changedInstance(onSelect)) 1 else 0) or (if ((changedFlags and 0xe) != 4) 0 else 1)
                var remembered = composerImpl.rememberedValue()
                // The click callback is rebuilt when onSelect is a different instance or the
                // model's flag bits equal 4. For example, flags 4 force a rebuild, while flags 2
                // with the same onSelect reuse the stored callback.
                if (invalid != 0 || remembered === Composer.Empty) {
                    remembered = `HomeScreenKt$HomeScreen$6$4`(18, onSelect, model)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Any?>
                composerImpl.end(false)
                // The model's flag bits are shifted left by 3, masked with 0x70 and or-ed with 6.
                // For example, flags 4 give 32 or 6 = 38, and flags 2 give 16 or 6 = 22.
                MagazineCategoryItemKt.MagazineCategoryItem(
                    element, model, isSelected, onClick, composerImpl,
                    ((changedFlags shl 3) and 0x70) or 6, 0
                )
                return unit
            }
        }
    }

    /**
     * Scaffold content bodies for ids 9, 17, 18, 21, 23 and 28. Each applies the incoming padding
     * values to its root modifier, reads its screen state from the first capture and reads its
     * event handler from the second.
     */
    fun invoke(values: PaddingValues, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        val companion = Modifier
        val secondCapture = `$interactionSource`
        val firstCapture = `$indication`
        when (classId) {
            9 -> {
                // The skip test works on the padding values: without caller bits, changed(values)
                // adds 4 or 2. Composition is skipped only when the values equal the recorded ones
                // (flags 16 or 2 = 18) and the composer is skipping.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // While the state is loading, only the loader is shown, padded and filling the
                // width. Otherwise the fuel form receives the padded modifier, the state and the
                // event handler.
                val state = firstCapture as FuelContract.State
                if (state.isLoading) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(203982265)
                    SharedComposables.CustomLoading(
                        OffsetKt.padding(companion, values).then(SizeKt.FillWholeMaxWidth), false,
                        composerImpl, 0, 2
                    )
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(203982386)
                    // The loader and the form sit in groups with different keys, so moving between
                    // loading and loaded replaces one with the other.
                    FuelComponents.AddFuelContent(
                        OffsetKt.padding(companion, values), state,
                        secondCapture as Function1<Any?, Any?>?, composerImpl, 0, 0
                    )
                    composerImpl.end(false)
                }
                return
            }
            // Id 17 builds a Box that fills the size after the padding. Its three children are
            // exclusive and are checked in order: loading, then password set, then the intro.
            17 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The padding is applied before the size is filled, so the box fills only the
                // space left inside the padding.
                val modifier = OffsetKt.padding(companion, values).then(SizeKt.FillWholeMaxSize)
                val state = firstCapture as DocBagLockContract.State
                val onEvent = secondCapture as Function1<Any?, Any?>?
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(733328855)
                // Children default to the top-start corner. Each child below overrides this with
                // its own BoxScopeInstance.align call.
                val policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Updater.set_impl(composerImpl, policy, ComposeUiNode.SetMeasurePolicy)
                Updater.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                // Applies the box modifier to the node and opens the content group. The matching
                // closes come in endNodeGroups at the end of this branch.
                ComposeOutlines.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                val boxScope = BoxScopeInstance
                // Loading is tested first, so a state that is both loading and has a password set
                // shows only the loader, at the bottom center.
                if (state.loading) {
                    composerImpl.startReplaceableGroup(-166934306)
                    SharedComposables.CustomLoading(
                        boxScope.align(SizeKt.FillWholeMaxWidth, Alignment.BottomCenter),
                        false, composerImpl, 0, 2
                    )
                    composerImpl.end(false)
                } else if (state.isPasswordSet) {
                    composerImpl.startReplaceableGroup(-166934126)
                    SharedComposables.LockContent(
                        boxScope.align(companion, Alignment.TopCenter), state, onEvent,
                        composerImpl, 0, 0
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceableGroup(-166933907)
                    // The set-password intro is centered and receives only the event handler, not
                    // the state.
                    ScreenComposables.SetPasswordIntroContent(
                        boxScope.align(companion, Alignment.Center), onEvent,
                        composerImpl, 0, 0
                    )
                    composerImpl.end(false)
                }
                ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                return
            }
            18 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Id 18 passes the padded modifier, the possibly null state and the event handler
                // straight to the set-password content.
                ScreenComposables.SetPasswordContent(
                    OffsetKt.padding(companion, values), firstCapture as SetPasswordContract.State?,
                    secondCapture as Function1<Any?, Any?>?, composer, 0, 0
                )
                return
            }
            // Id 21 builds a LazyColumn that fills the size inside the padding. Its content lambda
            // is remembered per state and per event handler.
            21 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = OffsetKt.padding(companion, values).then(SizeKt.FillWholeMaxSize)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1069388070)
                val state = firstCapture as GasStationCitySelectionContract.State?
                val stateChanged = composerImpl.changed(state)
                val onEvent = secondCapture as Function1<Any?, Any?>?
                val invalid = composerImpl.changedInstance(onEvent) or stateChanged
                // Both changed(state) and changedInstance(onEvent) run before this test, so each
                // records its value. The list content lambda is rebuilt when either one differs.
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = `NavHostKt$NavHost$11`(24, state, onEvent)
                    composerImpl.updateRememberedValue(remembered)
                }
                val listContent = remembered as Function1<Any?, Any?>
                composerImpl.end(false)
                // The padded full-size modifier and the remembered content lambda are passed to
                // the LazyColumn.
                SharedComposables.LazyColumn(modifier, null, null, false, null, null, null, false, listContent, composerImpl, 0, 254)
                return
            }
            23 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val state = firstCapture as HistoryContract.State
                // While loading, the loader's padding is applied on top of a full-width modifier.
                // The success content instead starts from a plain Modifier and gets the state and
                // the event handler.
                if (state.isLoading) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1570489614)
                    SharedComposables.CustomLoading(OffsetKt.padding(SizeKt.FillWholeMaxWidth, values), false, composerImpl, 0, 2)
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1570489705)
                    UiHelpers.HistoryScreenSuccess(
                        OffsetKt.padding(companion, values), state,
                        secondCapture as Function1<Any?, Any?>?, composerImpl, 0, 0
                    )
                    composerImpl.end(false)
                }
                return
            }
            else -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Id 28 builds the article screen: a vertically scrolling Column that fills the
                // size inside the padding, using a scroll state remembered by rememberScrollState.
                // Children come in order: top info, the HTML body, then an optional feedback
                // block.
                val modifier = ImageKt.`verticalScroll$default`(
                    OffsetKt.padding(SizeKt.FillWholeMaxSize, values),
                    ImageKt.rememberScrollState(composer)
                )
                val state = firstCapture as ArticleDetailsContract.State
                val onEvent = secondCapture as Function1<Any?, Any?>?
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val policy = ColumnKt.columnMeasurePolicy(
                    Arrangement.Top, Alignment.Start,
                    composerImpl
                )
                composerImpl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                // The applier test is evaluated once and reused for the nested button row, since
                // both nodes are emitted through the same composer.
                val hasApplier = composerImpl.applier is Applier<*>
                if (!hasApplier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater.set_impl(composerImpl, policy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater.set_impl(composerImpl, localMap, setLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                // Applies the scrolling column modifier and opens the content group that holds
                // every child below.
                ComposeOutlines.materializeAndStartGroup(composerImpl, materializer, composerImpl, 0, 2058660585)
                ComposeSupport.ArticlesDetailsTopInfo(null, state.article, composerImpl, 0, 1)
                val horizontalPadding = 20f
                // Paddings stack. The body first gets 20 on all sides, then fills the width, then
                // gets a further vertical padding of 20, giving 40 above and below and 20 on each
                // side.
                val contentModifier = OffsetKt.`padding_VpY3zN4$default`(
                    OffsetKt.padding_3ABfNKs(companion, horizontalPadding)
                        .then(SizeKt.FillWholeMaxWidth), 0.0f, horizontalPadding, 1
                )
                val typographyLocal = AppTypographyKt.LocalTypography
                val contentSmall = (composerImpl.consume(typographyLocal) as AppTypography).contentSmall
                val article = state.article
                val content = article.content
                // The body text uses a 24 line height converted with getSp and the contentSmall
                // typography. It renders article.content through HtmlText.
                val lineHeight = UiHelpers.getSp(24)
                TextComponents.HtmlText_kjfCdl4(
                    contentModifier, content, null, null, 0L, 0L, null, null, null, 0L, null,
                    TextAlign(4), lineHeight, 0, false, 0, null, null, contentSmall, null, composerImpl, 6, 384, 780284
                )
                // This group is opened whether or not the feedback block is emitted, so the slots
                // around it keep the same shape in both cases.
                composerImpl.startReplaceableGroup(-276530887)
                // The question and the yes/no buttons appear only while the article is neither
                // liked nor disliked. Once either flag is set, the block and its trailing spacer
                // are left out.
                if (!article.isLiked && !article.isDisliked) {
                    val feedbackModifier = OffsetKt.`padding_VpY3zN4$default`(companion, horizontalPadding, 0.0f, 2)
                    val question = ScreenComposables.stringResource(R.string.magazine_this_was_useful_text, composerImpl)
                    val colorsLocal = AppColorsKt.LocalColors
                    TextKt.Text__4IGK_g(
                        question, feedbackModifier, (composerImpl.consume(colorsLocal) as AppColors).getIGrey47_0d7_KjU(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(typographyLocal) as AppTypography).contentSmallSemiBold, composerImpl, 48, 0, 65528
                    )
                    val buttonSpacing = 10f
                    // The button row gets a horizontal padding of 20 and a vertical padding of 10.
                    // Its children are placed from the start, aligned to the top.
                    val rowModifier = OffsetKt.padding_VpY3zN4(companion, horizontalPadding, buttonSpacing)
                    composerImpl.startReplaceableGroup(693286680)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalScope()
                    val rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier)
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set_impl(composerImpl, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composerImpl, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(composerImpl, rowMaterializer, composerImpl, 0, 2058660585)
                    val rowScope = RowScopeInstance
                    // Both buttons take weight 1, so they split the row equally. Only the yes
                    // button has an end padding of 10, which forms the gap between them.
                    val likeModifier = OffsetKt.`padding_qDBjuR0$default`(
                        ComposeOutlines.`weight$default`(
                            rowScope,
                            companion, 1.0f
                        ), 0.0f, 0.0f, buttonSpacing, 0.0f, 11
                    )
                    val yesText = ScreenComposables.stringResource(R.string.yes, composerImpl)
                    val buttonHeight = 32f
                    val likeTextSize = UiHelpers.getSp(12)
                    val likeIcon = UiHelpers.vectorResource(R.drawable.ic_like, composerImpl)
                    val transparent = Color.Transparent
                    // The yes button passes green dark for two of its color arguments and
                    // transparent for the third. The no button below uses the same layout with red
                    // light.
                    val likeColor = (composerImpl.consume(colorsLocal) as AppColors).getIGreenDark_0d7_KjU()
                    val likeAccentColor = (composerImpl.consume(colorsLocal) as AppColors).getIGreenDark_0d7_KjU()
                    composerImpl.startReplaceableGroup(-1668261674)
                    // The like and dislike actions are rebuilt only when a different onEvent
                    // instance arrives. They differ only in the first argument to
                    // createRememberedAction: 10 for like and 11 for dislike.
                    val likeChanged = composerImpl.changedInstance(onEvent)
                    var likeRemembered = composerImpl.rememberedValue()
                    if (likeChanged || likeRemembered === empty) {
                        likeRemembered = ComposeOutlines.createRememberedAction(10, onEvent, composerImpl)
                    }
                    val onLike = likeRemembered as Function0<Any?>
                    composerImpl.end(false)
                    SharedComposables.DorbenorButton_xVjIAgY(
                        yesText, likeModifier, null, buttonHeight, 0.0f, 0.0f, likeTextSize, null, false, null, likeIcon,
                        false, onLike, likeAccentColor, transparent, likeColor, composerImpl, 1575936, 24576,
                        2996
                    )
                    val dislikeModifier = ComposeOutlines.`weight$default`(rowScope, companion, 1.0f)
                    val noText = ScreenComposables.stringResource(R.string.no, composerImpl)
                    val dislikeTextSize = UiHelpers.getSp(12)
                    val dislikeIcon = UiHelpers.vectorResource(R.drawable.ic_dislike, composerImpl)
                    val dislikeColor = (composerImpl.consume(colorsLocal) as AppColors).getIRedLight_0d7_KjU()
                    val dislikeAccentColor = (composerImpl.consume(colorsLocal) as AppColors).getIRedLight_0d7_KjU()
                    composerImpl.startReplaceableGroup(-1668260942)
                    val dislikeChanged = composerImpl.changedInstance(onEvent)
                    val dislikeRemembered = composerImpl.rememberedValue()
                    val onDislike = (if (dislikeChanged || dislikeRemembered === empty)
                        ComposeOutlines.createRememberedAction(11, onEvent, composerImpl) else dislikeRemembered) as Function0<Any?>
                    composerImpl.end(false)
                    SharedComposables.DorbenorButton_xVjIAgY(
                        noText, dislikeModifier, null, buttonHeight, 0.0f, 0.0f, dislikeTextSize, null, false, null, dislikeIcon,
                        false, onDislike, dislikeAccentColor, transparent, dislikeColor, composerImpl, 1575936, 24576, 2996
                    )
                    // Closes the button row before the spacer, so the spacer becomes a child of
                    // the column rather than of the row.
                    ComposeOutlines.endNodeGroups(composerImpl, false, true, false, false)
                    // The 100-high spacer ends the scrollable content and is emitted only together
                    // with the feedback block.
                    OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, 100f), composerImpl)
                }
                // Together with the end(false) after it, this closes the feedback group and the
                // column's content, node and layout groups opened at the start of this branch.
                ComposeOutlines.endNodeGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
                return
            }
        }
    }
}
