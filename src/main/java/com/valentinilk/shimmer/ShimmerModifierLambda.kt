/*
 * Packs many unrelated Compose and callback bodies into one three-argument function object.
 * classId picks the body, and customShimmer holds the single captured value. The type that value
 * must have depends on the id, so a mismatched pair fails at the cast with a ClassCastException.
 * The override invoke at the bottom is the only entry point that sees raw arguments: it casts them
 * and either handles the id inline or forwards to one of five typed overloads, each of which
 * switches on classId again. Composable bodies open and close replaceable groups in matched pairs
 * and read remembered slots in a fixed order, because the composer matches stored slots by
 * position. Case 6 feeds case 5 by building a layout modifier from a new id-5 instance that
 * measures against a shared TextFieldSize.
 */
package com.valentinilk.shimmer

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.`AnimatedContentKt$AnimatedContent$6$1$1$1`
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`IndicationKt$indication$2`
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.InsetsPaddingModifier
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.TextFieldDelegateKt
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager_androidKt$textFieldMagnifier$1$2$1`
import androidx.compose.material.`SnackbarHostState$SnackbarDataImpl`
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.`TabRowDefaults$tabIndicatorOffset$2`
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.`InspectableValueKt$NoInspectorInfo$1`
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.compose.`ContentPainterModifier$measure$1`
import coil.decode.`SvgDecoder$decode$2`
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.`PagerState$Companion$Saver$2`
import com.google.accompanist.pager.`PagerTabKt$pagerTabIndicatorOffset$4`
import com.google.accompanist.pager.`PagerTabKt$pagerTabIndicatorOffset$stateBridge$1`
import com.google.accompanist.web.`WebViewKt$WebView$5$1`
import app.components.ComposeUtils
import common.TextFormatting
import components.CarAssistComponents
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarAppearanceItem
import ir.dorbenor.clearance.presenetation.screen.`FirstTabContentKt$FirstTabContent$3$2`
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.compose.SnackBarColors
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.viewModel.`DebtsViewModel$onDebtDetailItemCheckBoxPressed$1`
import ir.dorbenor.history.presentation.viewModel.`HistoryContract$State`
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$3$1`
import ir.dorbenor.home.presentation.viewmodel.allservices.`AllServicesContract$State`
import ir.dorbenor.mycarapp.R
import ir.dorbenor.onBoarding.authentication.presentation.screen.`AuthenticationScreenKt$AuthenticationScreen$showReferralCodeSheetVisibility$1`
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.policePenalty.presentation.resources.`PolicePenaltyStrings$payPlusValue$1`
import ir.dorbenor.policePenalty.presentation.viewModel.OtpSheetState
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.webView.presentation.screen.`WebViewScreenKt$WebViewContent$chromeClient$1$1`
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import okhttp3.internal.cache.`DiskLruCache$Editor$newSink$1$1`
import rtl.RtlTextKt
import support.CalendarComposables
import support.ViewModelScopes
import utils.ApplierErrors
import views.AppComponents

/** Shared body of several composed modifiers and composable lambdas, chosen by [classId]. */
class ShimmerModifierLambda(
    val classId: Int,
    val customShimmer: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds and remembers a Modifier for the modifier ids: 0, 4, 6, 7, 9, 11, 14, 16, and 20
     * through the else branch. The incoming modifier is used only by the magnifier and clickable
     * branches; the shimmer, insets and text-size branches return a modifier that does not chain
     * onto it.
     */
    fun invoke(modifier: Modifier, composer: Composer): Modifier {
        // Composer.Empty marks a slot with nothing stored yet. Every remember step below builds
        // its value when the slot holds Empty or when one of its keys changed, then stores it.
        val empty = Composer.Empty
        val o = customShimmer
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1522903081)
                // A null customShimmer means no shimmer was supplied, so the run block below
                // builds a default one from LocalShimmerTheme. A non-null value skips that block
                // and all the groups inside it.
                val customValue = o as Shimmer?
                impl.startReplaceableGroup(131081007)
                val shimmer = customValue ?: run {
                    val view: ShimmerBounds = ShimmerBounds.View
                    impl.startReplaceableGroup(466348159)
                    // The theme read here is the remember key both for the effect and for the
                    // Shimmer built further down.
                    val theme = impl.consume(LocalShimmerTheme)
                    impl.startReplaceableGroup(1265936280)
                    // Converts the theme's width to pixels at the current density; for example,
                    // 400 dp at density 2.0 gives 800 px.
                    val areaWidth = impl.consume(LocalDensity).toPx_0680j_4(theme.shimmerWidth)
                    impl.startReplaceableGroup(1157296644)
                    // The effect is rebuilt when the theme compares changed or the slot is empty.
                    // It copies the animation spec, blend mode, rotation, colors, stops and the
                    // pixel width into the new effect.
                    val themeChanged = impl.changed(theme)
                    var effectValue = impl.rememberedValue()
                    if (themeChanged || effectValue === empty) {
                        effectValue = ShimmerEffect(
                            theme.animationSpec,
                            theme.blendMode,
                            theme.rotation,
                            theme.shaderColors,
                            theme.shaderColorStops,
                            areaWidth,
                        )
                        impl.updateRememberedValue(effectValue)
                    }
                    impl.endReplaceableGroup()
                    val effect = effectValue as ShimmerEffect
                    // LaunchedEffect keyed on the effect runs one coroutine per effect instance.
                    // When a theme change yields a new ShimmerEffect, the old coroutine is
                    // cancelled and a new one starts.
                    Updater.LaunchedEffect(effect, `ShimmerEffectKt$rememberShimmerEffect$1`(effect, null), impl)
                    impl.endReplaceableGroup()
                    impl.startReplaceableGroup(1234290070)
                    // The display metrics are a remember key alongside the bounds mode, so a
                    // change in screen size recomputes the bounds.
                    val displayMetrics = impl.consume(LocalContext).resources.displayMetrics
                    impl.startReplaceableGroup(511388516)
                    val boundsChanged = impl.changed(view) or impl.changed(displayMetrics)
                    var boundsValue = impl.rememberedValue()
                    if (boundsChanged || boundsValue === empty) {
                        // With view fixed to ShimmerBounds.View above, this resolves to null.
                        // Window would span the whole display in pixels, for example Rect(0, 0,
                        // 1080, 2400) on a 1080×2400 screen, and Custom would start as Rect.Zero.
                        boundsValue = when (view) {
                            ShimmerBounds.Window -> Rect(
                                0.0f,
                                0.0f,
                                displayMetrics.widthPixels.toFloat(),
                                displayMetrics.heightPixels.toFloat(),
                            )
                            ShimmerBounds.Custom -> Rect.Zero
                            ShimmerBounds.View -> null
                        }
                        impl.updateRememberedValue(boundsValue)
                    }
                    impl.endReplaceableGroup()
                    val rect = boundsValue as Rect?
                    impl.endReplaceableGroup()
                    impl.startReplaceableGroup(1618982084)
                    // A new Shimmer is made whenever the theme, the effect instance or the bounds
                    // rect changes, so the shimmer always pairs the current effect with the
                    // current theme.
                    val shimmerChanged = impl.changed(theme) or impl.changed(effect) or impl.changed(rect)
                    var shimmerValue = impl.rememberedValue()
                    if (shimmerChanged || shimmerValue === empty) {
                        shimmerValue = Shimmer(theme, effect, rect)
                        impl.updateRememberedValue(shimmerValue)
                    }
                    impl.endReplaceableGroup()
                    val created = shimmerValue as Shimmer
                    impl.endReplaceableGroup()
                    created
                }
                impl.endReplaceableGroup()
                // The width is computed again from shimmer.theme because a supplied shimmer may
                // carry a theme other than LocalShimmerTheme.
                val areaWidth = impl.consume(LocalDensity).toPx_0680j_4(shimmer.theme.shimmerWidth)
                val widthKey: Any = areaWidth
                val theme = shimmer.theme
                val rotationKey: Any = theme.rotation
                impl.startReplaceableGroup(511388516)
                // Pixel width and rotation are the area's keys. If density moves from 2.0 to 3.0,
                // 400 dp goes from 800 px to 1200 px, and a new ShimmerArea replaces the old one.
                val areaChanged = impl.changed(widthKey) or impl.changed(rotationKey)
                var areaValue = impl.rememberedValue()
                if (areaChanged || areaValue === empty) {
                    areaValue = ShimmerArea(areaWidth, theme.rotation)
                    impl.updateRememberedValue(areaValue)
                }
                impl.endReplaceableGroup()
                val area = areaValue as ShimmerArea
                // This coroutine runs ShimmerBoundsCollector, which collects shimmer.boundsFlow
                // into the area. Keying on both area and shimmer restarts collection against the
                // new pair whenever either one is replaced.
                Updater.LaunchedEffect(area, shimmer, { ShimmerBoundsCollector(shimmer, area).invoke() }, impl)
                impl.startReplaceableGroup(511388516)
                // The returned ShimmerModifier is remembered on area and shimmer, so
                // recompositions with the same pair hand back the identical modifier instance.
                val modifierChanged = impl.changed(area) or impl.changed(shimmer)
                var modifierValue = impl.rememberedValue()
                if (modifierChanged || modifierValue === empty) {
                    modifierValue = ShimmerModifier(area, shimmer.effect)
                    impl.updateRememberedValue(modifierValue)
                }
                impl.endReplaceableGroup()
                val shimmerModifier = modifierValue as ShimmerModifier
                impl.endReplaceableGroup()
                return shimmerModifier
            }

            4 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-1415685722)
                // customShimmer must be a WindowInsets here. The padding modifier is remembered
                // per insets value, so equal insets reuse one InsetsPaddingModifier.
                val insets = o as WindowInsets
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(insets)
                var paddingValue = impl.rememberedValue()
                if (changed || paddingValue === empty) {
                    paddingValue = InsetsPaddingModifier(insets)
                    impl.updateRememberedValue(paddingValue)
                }
                impl.endReplaceableGroup()
                val paddingModifier = paddingValue as InsetsPaddingModifier
                impl.endReplaceableGroup()
                return paddingModifier
            }

            6 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1582736677)
                val density = impl.consume(LocalDensity)
                val resolver = impl.consume(LocalFontFamilyResolver)
                val direction = impl.consume(LocalLayoutDirection)
                // The text style comes from customShimmer, while density, font resolver and layout
                // direction come from composition locals; all four feed the minimum-size
                // computation.
                val style = o as TextStyle
                impl.startReplaceableGroup(511388516)
                // Defaults are resolved once per pair of style and layout direction. The resolved
                // style is then a key for the typeface step below.
                val styleChanged = impl.changed(style) or impl.changed(direction)
                var resolvedValue = impl.rememberedValue()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = TextFormatting.resolveDefaults(style, direction)
                    impl.updateRememberedValue(resolvedValue)
                }
                impl.endReplaceableGroup()
                val resolvedStyle = resolvedValue as TextStyle
                impl.startReplaceableGroup(511388516)
                val resolverChanged = impl.changed(resolver) or impl.changed(resolvedStyle)
                var typefaceValue = impl.rememberedValue()
                if (resolverChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    // A missing weight falls back to FontWeight.Normal, and a missing style or
                    // synthesis falls back to a fixed raw value, so resolution always gets four
                    // concrete arguments.
                    val weight = spanStyle.fontWeight ?: FontWeight.Normal
                    val fontStyle = spanStyle.fontStyle
                    val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                    // The resolver's result is a State, remembered per resolver and resolved
                    // style. Its current value is read again on every composition further down,
                    // not only when it is created.
                    typefaceValue = (resolver as FontFamilyResolverImpl)
                        .resolve_DPcqOEQ(fontFamily, weight, fontStyleValue, fontSynthesisValue)
                    impl.updateRememberedValue(typefaceValue)
                }
                impl.endReplaceableGroup()
                val typefaceState = typefaceValue as State<*>
                impl.startReplaceableGroup(-492369756)
                var sizeValue = impl.rememberedValue()
                // The TextFieldSize holder is created once for this slot and afterwards updated in
                // place. Its first minSize is computed from the raw style, not the resolved one.
                if (sizeValue === empty) {
                    val typeface = typefaceState.value
                    val newSize = TextFieldSize()
                    sizeValue = newSize
                    newSize.layoutDirection = direction
                    newSize.density = density
                    newSize.fontFamilyResolver = resolver
                    newSize.resolvedStyle = style
                    newSize.typeface = typeface
                    newSize.minSize = TextFieldDelegateKt.`computeSizeForDefaultText$default`(style, density, resolver)
                    impl.updateRememberedValue(sizeValue)
                }
                impl.endReplaceableGroup()
                val size = sizeValue as TextFieldSize
                val typeface = typefaceState.value
                // If any of the five inputs differs from what the holder stored, minSize is
                // recomputed. On the first pass, if the resolved style is not equal to the raw
                // style stored at creation, this branch runs at once and replaces minSize with one
                // based on the resolved style.
                if (direction != size.layoutDirection || density != size.density ||
                    resolver != size.fontFamilyResolver ||
                    resolvedStyle != size.resolvedStyle || typeface != size.typeface
                ) {
                    size.layoutDirection = direction
                    size.density = density
                    size.fontFamilyResolver = resolver
                    size.resolvedStyle = resolvedStyle
                    size.typeface = typeface
                    size.minSize = TextFieldDelegateKt.`computeSizeForDefaultText$default`(resolvedStyle, density, resolver)
                }
                // A new id-5 instance captures the same TextFieldSize. Its branch in
                // invoke_3p2s80s reads minSize at measure time, so in-place updates made above are
                // seen there.
                val layoutModifier = LayoutKt.layout(Modifier.Companion, ShimmerModifierLambda(5, size))
                impl.endReplaceableGroup()
                return layoutModifier
            }

            7 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1980580247)
                val density = impl.consume(LocalDensity)
                impl.startReplaceableGroup(-492369756)
                var stateValue = impl.rememberedValue()
                if (stateValue === empty) {
                    // The size state starts at IntSize(0L), meaning zero width and zero height,
                    // and is created only once. Both the center lambda and the position function
                    // below share this one state object.
                    stateValue = Updater.mutableStateOf(IntSize(0L), StructuralEqualityPolicy)
                    impl.updateRememberedValue(stateValue)
                }
                impl.endReplaceableGroup()
                val state = stateValue as MutableState<*>
                val manager = o as TextFieldSelectionManager
                val magnifierCenter = `NodeCoordinator$drawBlock$1$1`(8, manager, state)
                impl.startReplaceableGroup(-233457119)
                // The position function is rebuilt only when the state object or the density
                // changes.
                val changed = impl.changed(state) or impl.changed(density)
                var positionValue = impl.rememberedValue()
                if (changed || positionValue === empty) {
                    positionValue = `TextFieldSelectionManager_androidKt$textFieldMagnifier$1$2$1`(density, state, 0)
                    impl.updateRememberedValue(positionValue)
                }
                val positionFunction = positionValue as Function1<*, *>
                impl.endReplaceableGroup()
                SelectionMagnifierKt.UnspecifiedAnimationVector2D
                // The factory gets the center lambda and the position function, and
                // ApplierErrors.composed puts it onto the incoming modifier with no inspector
                // info.
                val factory = `IndicationKt$indication$2`(2, magnifierCenter, positionFunction)
                val magnifierModifier = ApplierErrors.composed(
                    modifier,
                    `InspectableValueKt$NoInspectorInfo$1`.INSTANCE,
                    factory,
                )
                impl.endReplaceableGroup()
                return magnifierModifier
            }

            9 -> {
                val impl = composer as ComposerImpl
                // The interaction source is the returned value unless that value is
                // Composer.Empty, in which case ComposeUtils.rememberMutableInteractionSource
                // supplies one.
                val remembered = `Animation$_CC`.m(impl, 679614528, -1698791565)
                val interactionSource = (
                    if (remembered === empty) ComposeUtils.rememberMutableInteractionSource(impl) else remembered
                    ) as MutableInteractionSourceImpl
                // This branch closes two groups: one right after the source is settled and one
                // after the modifier is built. Every clickable branch below keeps the same
                // pairing.
                impl.endReplaceableGroup()
                val item = o as CarAppearanceItem
                // The clickable gets the incoming modifier, the interaction source, a null
                // indication, and an onClick lambda that captures the CarAppearanceItem.
                val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `SvgDecoder$decode$2`(19, item), 28,
                )
                impl.endReplaceableGroup()
                return clickableModifier
            }

            11 -> {
                val impl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(impl, 679614528, -1698791565)
                val interactionSource = (
                    if (remembered === empty) ComposeUtils.rememberMutableInteractionSource(impl) else remembered
                    ) as MutableInteractionSourceImpl
                impl.endReplaceableGroup()
                val model = o as ClearanceViewModel
                // Same clickable pattern as above, with an onClick that captures the
                // ClearanceViewModel from customShimmer.
                val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `FirstTabContentKt$FirstTabContent$3$2`(model, 2), 28,
                )
                impl.endReplaceableGroup()
                return clickableModifier
            }

            14 -> {
                val impl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(impl, 679614528, -1698791565)
                val interactionSource = (
                    if (remembered === empty) ComposeUtils.rememberMutableInteractionSource(impl) else remembered
                    ) as MutableInteractionSourceImpl
                impl.endReplaceableGroup()
                val state = o as MutableState<*>
                // Same clickable pattern; the onClick captures the MutableState held in
                // customShimmer.
                val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `WebViewKt$WebView$5$1`(3, state), 28,
                )
                impl.endReplaceableGroup()
                return clickableModifier
            }

            16 -> {
                val impl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(impl, 679614528, -1698791565)
                val interactionSource = (
                    if (remembered === empty) ComposeUtils.rememberMutableInteractionSource(impl) else remembered
                    ) as MutableInteractionSourceImpl
                impl.endReplaceableGroup()
                val launcher = o as ManagedActivityResultLauncher<*, *>
                // Same clickable pattern; the onClick captures the activity result launcher held
                // in customShimmer.
                val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `WebViewScreenKt$WebViewContent$chromeClient$1$1`(launcher, 1), 28,
                )
                impl.endReplaceableGroup()
                return clickableModifier
            }

            else -> {
                val impl = composer as ComposerImpl
                val remembered = `Animation$_CC`.m(impl, 679614528, -1698791565)
                val interactionSource = (
                    if (remembered === empty) ComposeUtils.rememberMutableInteractionSource(impl) else remembered
                    ) as MutableInteractionSourceImpl
                impl.endReplaceableGroup()
                // Every modifier id not handled above, including 20, lands here and requires
                // customShimmer to be an AuthenticationViewModel.
                val model = o as AuthenticationViewModel
                val clickableModifier = ImageKt.`clickable_O2vRcR0$default`(
                    modifier, interactionSource, null, false, null,
                    `AuthenticationScreenKt$AuthenticationScreen$showReferralCodeSheetVisibility$1`(model, 1),
                    28,
                )
                impl.endReplaceableGroup()
                return clickableModifier
            }
        }
    }

    /**
     * Measure body for ids 1, 2 and 5. Each measures its single child and reports a layout of
     * exactly the child's size with no alignment lines; only the placement lambda and, for id 5,
     * the constraints differ.
     */
    fun invoke_3p2s80s(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        val o = customShimmer
        when (classId) {
            1 -> {
                // The child is measured with the incoming constraints unchanged, and the
                // ContentTransform from customShimmer is handed to the placement lambda.
                val placeable = measurable.measure_BRTryo0(constraints)
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `AnimatedContentKt$AnimatedContent$6$1$1$1`(0, placeable, o as ContentTransform),
                )
            }

            2 -> {
                val placeable = measurable.measure_BRTryo0(constraints)
                // customShimmer must be non-null here, even though this branch does not otherwise
                // use it.
                ComposeUtils.checkNotNullValue(o)
                // A lookahead pass reports the child's measured size, the same as the main pass.
                if (scope.isLookingAhead) {
                    return scope.layout(
                        placeable.width,
                        placeable.height,
                        emptyMap(),
                        `ContentPainterModifier$measure$1`(1, placeable),
                    )
                }
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `ContentPainterModifier$measure$1`(1, placeable),
                )
            }

            else -> {
                SizeKt.defaultMinSize_VpY3zN4(Modifier.Companion, Float.NaN, Float.NaN)
                // minSize packs the width in its upper 32 bits and the height in its lower 32
                // bits. Each is bounded by the incoming min and max and becomes the new minimum.
                // For example, 280×56 px under width 0–200 and height 0–1000 gives minimums of 200
                // and 56.
                val minSize = (o as TextFieldSize).minSize
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(
                        constraints,
                        ApplierErrors.coerceIn(
                            (minSize shr 32).toInt(),
                            Constraints.getMinWidth_impl(constraints),
                            Constraints.getMaxWidth_impl(constraints),
                        ),
                        0,
                        ApplierErrors.coerceIn(
                            (minSize and 0xffffffffL).toInt(),
                            Constraints.getMinHeight_impl(constraints),
                            Constraints.getMaxHeight_impl(constraints),
                        ),
                        0,
                        10,
                    )
                )
                // The reported size is the placeable's own size, which is at least the raised
                // minimums wherever the constraints allow it.
                return scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `ContentPainterModifier$measure$1`(10, placeable),
                )
            }
        }
    }

    /**
     * Lazy-list item bodies for ids 8, 17 and 21 (the else branch). Each first checks its changed
     * flags and skips the whole body when the masked flags equal 16 and the composer is skipping.
     */
    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val companion = Modifier.Companion
        val o = customShimmer
        when (classId) {
            8 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Both boxes start from SizeKt.FillWholeMaxWidth with a white rectangle background
                // and centered content. The title box adds 24 of top padding.
                val element = SizeKt.FillWholeMaxWidth
                val impl = composer as ComposerImpl
                val white = impl.consume(LocalColors).getIWhite_0d7_KjU()
                val shape = BrushKt.RectangleShape
                val titleModifier = OffsetKt.`padding_qDBjuR0$default`(
                    ImageKt.background_bw27NRU(element, white, shape),
                    0.0f, 24.0f, 0.0f, 0.0f, 13,
                )
                val alignment = Alignment.Center
                // Emits a Box node directly: remember the measure policy, create a node when
                // inserting or reuse the existing one, then set the policy, composition locals and
                // key hash before materializing the modifier.
                impl.startReplaceableGroup(733328855)
                val policy = BoxKt.rememberBoxMeasurePolicy(alignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(titleModifier)
                // Both node emissions require the composer's applier to be an Applier. Otherwise
                // ApplierErrors.invalidApplier is called before any node is created or reused.
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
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
                Updater.set_impl(impl, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first insertion or when the stored value differs
                // from the current compound key.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeUtils.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeUtils.invokeMaterializer(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                impl.startReplaceableGroup(-1803707474)
                // The title joins two string resources with " 6 " between them.
                val title = AppComponents.stringResource(R.string.chart_title_p1, impl) + " 6 " +
                    AppComponents.stringResource(R.string.chart_title_p2, impl)
                impl.endReplaceableGroup()
                val contentSmallBold = impl.consume(LocalTypography).contentSmallBold
                RtlTextKt.RTLText__4IGK_g(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, RtlTextKt.getSp(24), 0, false, 0,
                    null, null, contentSmallBold, impl, 0, 6, 64510,
                )
                // Ends the title box before the chart box is emitted after it.
                ComposeUtils.endNodeGroups(impl, false, true, false, false)
                val chartModifier = ImageKt.background_bw27NRU(
                    element,
                    impl.consume(LocalColors).getIWhite_0d7_KjU(),
                    shape,
                )
                val list = o as List<*>
                impl.startReplaceableGroup(733328855)
                val chartPolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val chartKeyHash = impl.compoundKeyHash
                val chartLocalMap = impl.currentCompositionLocalScope()
                val chartMaterializer = LayoutKt.modifierMaterializerOf(chartModifier)
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, chartPolicy, setMeasurePolicy)
                Updater.set_impl(impl, chartLocalMap, setLocals)
                if (impl.inserting || impl.rememberedValue() != chartKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(chartKeyHash, impl, chartKeyHash, setKeyHash)
                }
                ComposeUtils.invokeMaterializer(0, chartMaterializer, SkippableUpdater(impl), impl, 2058660585)
                // The item list from customShimmer is made immutable and passed through
                // CarAssistComponents.persistentListOf before it reaches the chart.
                CalendarComposables.CarPriceChart(
                    CarAssistComponents.persistentListOf(CarAssistComponents.toImmutableList(list)),
                    impl,
                    0,
                )
                // The closing calls run in reverse of the opening ones: a replaceable group, the
                // node, then the two groups opened at the start of the chart box.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                return
            }

            17 -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // customShimmer must be an ImmutableList. It is passed as the third argument, with
                // the two arguments before it left null.
                AppComponents.LiveReportsListBox(null, null, o as ImmutableList<*>, composer, 0, 3)
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A null amount emits nothing. Otherwise the amount is grouped by thousands and
                // wrapped by the payPlusValue formatter.
                val amount = o as Int?
                if (amount != null) {
                    val formatted = TextFormatting.thousandSeparator(amount.toString())
                    val text = `PolicePenaltyStrings$payPlusValue$1`.`INSTANCE$3`.invoke(formatted) as String
                    val impl = composer as ComposerImpl
                    val description = impl.consume(LocalTypography).description
                    val greyDark = impl.consume(LocalColors).getIGreyDark_0d7_KjU()
                    // The text gets 8 of vertical padding plus 16 more at the top, so its top
                    // inset is 24 and its bottom inset 8. It is drawn in dark grey with the
                    // description style.
                    RtlTextKt.RTLText__4IGK_g(
                        text,
                        OffsetKt.`padding_qDBjuR0$default`(
                            OffsetKt.`padding_VpY3zN4$default`(companion, 0.0f, 8.0f, 1),
                            0.0f, 16.0f, 0.0f, 0.0f, 13,
                        ),
                        greyDark, 0L, null, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, null, null, description, composer, 48, 0, 65016,
                    )
                }
                return
            }
        }
    }

    /**
     * Checkbox handler for debt detail rows under id 13. Any other id, including 15, forwards the
     * three arguments unchanged to the Function3 held in customShimmer.
     */
    fun invoke(debtType: String, debtDetailId: String, checked: Boolean) {
        val o = customShimmer
        when (classId) {
            13 -> {
                val model = o as DebtsViewModel
                val uiStateFlow = model._uiState
                val debtsMap = (uiStateFlow.value as DebtsUiState).debtsMap
                // Only the entry keyed by debtType is rebuilt, and within it only the item whose
                // id matches changes; every other entry and item is reused as is.
                val map = debtsMap.mapValues { entry ->
                    if (entry.key == debtType) {
                        val state = entry.value as DebtState
                        val list = (state.detailList as Iterable<DebtDetailItemModel>).map { item ->
                            if (item.id == debtDetailId) {
                                // Checking selects an item only when isPayable is true or null, so
                                // a row marked not payable stays unselected. Unchecking always
                                // clears the selection.
                                val selected = if (checked) {
                                    val isPayable = item.isPayable
                                    isPayable == null || isPayable
                                } else {
                                    false
                                }
                                DebtDetailItemModel.`copy$default`(item, selected, false, 131039)
                            } else {
                                item
                            }
                        }
                        // The rebuilt DebtState carries the new list and a fresh
                        // indeterminate-checkbox status computed from that list.
                        DebtState.`copy$default`(
                            state, null, list,
                            model.evaluateIndeterminateCheckboxStatus(list), 0, false, null, 115,
                        )
                    } else {
                        entry.value as DebtState
                    }
                }
                val invoicesMap = (uiStateFlow.value as DebtsUiState).invoicesMap
                val map1 = invoicesMap.mapValues { entry ->
                    if (entry.key == debtType) {
                        // A mutable copy is edited, so the set held by the current state is not
                        // changed in place.
                        val set = (entry.value as Iterable<Any?>).toMutableSet()
                        if (checked) {
                            // When checking, payability is read from the matching row in the
                            // current state's DebtResponse table. An id with no such row is added
                            // anyway.
                            val state = (uiStateFlow.value as DebtsUiState).debtsMap[debtType] as DebtState?
                            val row = (state?.info?.value as DebtResponse?)
                                ?.table
                                ?.rows
                                ?.firstOrNull { it.id == debtDetailId }
                            if (row != null) {
                                // Only payable rows may be selected.
                                val isPayable = row.is_payable
                                if (isPayable == null || isPayable) {
                                    set.add(debtDetailId)
                                }
                            } else {
                                set.add(debtDetailId)
                            }
                        } else {
                            if (!(entry.value as Set<*>).contains(debtDetailId)) {
                                entry.value
                            }
                            // Unchecking removes the id; removing an id that is absent leaves the
                            // copied set unchanged.
                            set.remove(debtDetailId)
                        }
                        set
                    } else {
                        entry.value as Set<*>
                    }
                }
                // Count and total price come from the freshly rebuilt detail list, not the one in
                // the current state, so they already reflect this click.
                val state = map[debtType]
                val detailList = state?.detailList
                val countAndPriceOfSelectedDebtDetailsItems =
                    model.getCountAndPriceOfSelectedDebtDetailsItems(detailList)
                val count = (countAndPriceOfSelectedDebtDetailsItems.first as Number).toInt()
                val price = (countAndPriceOfSelectedDebtDetailsItems.second as Number).toInt()
                val debtDetailSheetState = (uiStateFlow.value as DebtsUiState).debtDetailSheetState
                // The sheet state's first element must be non-null; otherwise the !! throws a
                // NullPointerException before any state is published.
                val first = (uiStateFlow.value as DebtsUiState).debtDetailSheetState.first!!
                // The sheet's DebtDetailData gets the new checkbox status, count and price. An
                // absent detail list is treated as empty when computing the status.
                val pair = debtDetailSheetState.copy(
                    first = DebtDetailData.`copy$default`(
                        first as DebtDetailData,
                        model.evaluateIndeterminateCheckboxStatus(detailList ?: emptyList()),
                        count,
                        price,
                    )
                )
                // The new state is built from the current value with the two new maps and the new
                // sheet state.
                val newState = DebtsUiState.`copy$default`(
                    uiStateFlow.value as DebtsUiState, null, map, map1, 0,
                    false, null, false, pair, false, null, 7929,
                )
                // The new state is not written here; it is handed to a coroutine launched in the
                // view model's scope.
                ViewModelScopes.`launch$default`(
                    ViewModelScopes.getViewModelScope(model), null, 0,
                    `DebtsViewModel$onDebtDetailItemCheckBoxPressed$1`(model, newState, null), 3,
                )
                return
            }

            else -> {
                (o as Function3<Any?, Any?, Any?, Any?>).invoke(debtType, debtDetailId, checked)
                return
            }
        }
    }

    /**
     * Tab indicator bodies: id 10 follows a pager, and every other id, including 18, follows the
     * selected tab of a history screen state.
     */
    fun invoke(list: List<*>, composer: Composer) {
        val companion = Modifier.Companion
        val o = customShimmer
        when (classId) {
            10 -> {
                val defaults = TabRowDefaults
                val state = o as PagerState
                val selectionOffset = `PagerState$Companion$Saver$2`.`INSTANCE$2`
                // The indicator's offset comes from a layout modifier built from the tab
                // positions, a selection-offset function and a bridge over the PagerState.
                val stateBridge = `PagerTabKt$pagerTabIndicatorOffset$stateBridge$1`(state)
                defaults.Indicator_9IZ8Weo(
                    LayoutKt.layout(companion, `PagerTabKt$pagerTabIndicatorOffset$4`(list, selectionOffset, stateBridge)),
                    0.0f, 0L, composer, 0, 6,
                )
                return
            }

            else -> {
                val defaults = TabRowDefaults
                // The indicator sits at the tab position for selectedTabIndex; an index outside
                // the list throws IndexOutOfBoundsException.
                val position = list[(o as `HistoryContract$State`).selectedTabIndex] as TabPosition
                val inspectorInfo = `InspectableValueKt$NoInspectorInfo$1`.INSTANCE
                val factory = `TabRowDefaults$tabIndicatorOffset$2`(0, position)
                val modifier = ComposedModifier(inspectorInfo, factory)
                val impl = composer as ComposerImpl
                // The blue color is used both as a rectangle background and as the indicator's own
                // color.
                defaults.Indicator_9IZ8Weo(
                    ImageKt.background_bw27NRU(
                        modifier,
                        impl.consume(LocalColors).getIBlue_0d7_KjU(),
                        BrushKt.RectangleShape,
                    ),
                    0.0f,
                    impl.consume(LocalColors).getIBlue_0d7_KjU(),
                    composer, 0, 2,
                )
                return
            }
        }
    }

    /**
     * Entry point for every caller. It casts the raw arguments to each id's types and returns a
     * Modifier or MeasureResult for modifier and measure ids, Unit for composable and callback
     * ids, a FiniteAnimationSpec for id 3, and a new lambda for 24 and any unlisted id.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val o = customShimmer
        when (classId) {
            0 -> return invoke(p1 as Modifier, p2 as Composer)
            // Constraints arrive boxed and are unwrapped to their packed Long value before
            // measuring.
            1 -> return invoke_3p2s80s(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            2 -> return invoke_3p2s80s(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            3 -> {
                // Id 3 opens and closes an empty group and returns the FiniteAnimationSpec stored
                // in customShimmer.
                val impl = p2 as ComposerImpl
                impl.startReplaceableGroup(438406499)
                val spec = o as FiniteAnimationSpec<*>
                impl.endReplaceableGroup()
                return spec
            }
            4 -> return invoke(p1 as Modifier, p2 as Composer)
            5 -> return invoke_3p2s80s(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            6 -> return invoke(p1 as Modifier, p2 as Composer)
            7 -> return invoke(p1 as Modifier, p2 as Composer)
            8 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            9 -> return invoke(p1 as Modifier, p2 as Composer)
            10 -> {
                invoke(p1 as List<*>, p2 as Composer)
                return unit
            }
            11 -> return invoke(p1 as Modifier, p2 as Composer)
            12 -> {
                val snackBarData = p1 as `SnackbarHostState$SnackbarDataImpl`
                // The snackbar is drawn with the SnackBarColors stored in customShimmer.
                AppComponents.DorbenorSnackBar(snackBarData, o as SnackBarColors, p2 as Composer, 8)
                return unit
            }
            13 -> {
                invoke(p1 as String, p2 as String, p3 as Boolean)
                return unit
            }
            14 -> return invoke(p1 as Modifier, p2 as Composer)
            15 -> {
                invoke(p1 as String, p2 as String, p3 as Boolean)
                return unit
            }
            16 -> return invoke(p1 as Modifier, p2 as Composer)
            17 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            18 -> {
                invoke(p1 as List<*>, p2 as Composer)
                return unit
            }
            19 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = p2 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                o as `AllServicesContract$State`
                return unit
            }
            20 -> return invoke(p1 as Modifier, p2 as Composer)
            21 -> {
                invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                return unit
            }
            22 -> {
                val composer = p2 as Composer
                val text = `PolicePenaltyStrings$payPlusValue$1`.`INSTANCE$1`
                    .invoke((o as OtpSheetState).currentCounterValue) as String
                val impl = composer as ComposerImpl
                val button = impl.consume(LocalTypography).button
                RtlTextKt.RTLText__4IGK_g(
                    text, null,
                    impl.consume(LocalColors).getIGreenDark_0d7_KjU(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, null, null, button, composer, 0, 0, 65530,
                )
                return unit
            }
            23 -> {
                val model = p1 as TicketModel
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the model bits unset, they are filled in: 4 if the composer
                // sees a changed model, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(model)) 4 else 2
                }
                // Skipping requires the masked flags to equal 18. For example, changed = 16 with
                // an unchanged model becomes 18 and skips while the composer is skipping, whereas
                // a changed model gives 20 and the body runs.
                if ((changed and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-132986916)
                val function = o as Function2<*, *, *>
                val changedInstance = impl.changedInstance(function)
                val modelChanged = changed and 0xe
                // The click lambda is rebuilt when the function instance changes or the model bits
                // read 4, so it always captures the current function and model.
                val shouldUpdate = changedInstance or (modelChanged == 4)
                var clickValue = impl.rememberedValue()
                if (shouldUpdate || clickValue === Composer.Empty) {
                    clickValue = `DiskLruCache$Editor$newSink$1$1`(10, function, model)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function1<*, *>
                impl.endReplaceableGroup()
                // Only the masked model bits are passed on to TicketListItem as its changed flags.
                CarAssistComponents.TicketListItem(model, onClick, impl, modelChanged)
                return unit
            }
            else -> {
                // Returns a new lambda without running it. Id 24 captures p3, the BufferedChannel
                // and the select instance; any other id captures the MutexImpl and p2.
                val instance = p1 as SelectInstance<*>
                val lambda: Lambda<*> = when (classId) {
                    24 -> `HomeScreenKt$HomeScreen$6$3$1`(p3, o as BufferedChannel<*>, instance, 7)
                    else -> `DiskLruCache$Editor$newSink$1$1`(20, o as MutexImpl, p2)
                }
                return lambda
            }
        }
    }
}
