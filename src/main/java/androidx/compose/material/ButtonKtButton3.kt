/*
 * Runs many unrelated composable bodies, plus two non-composable callbacks, from one Function2
 * class, choosing the body by the integer stored in `$r8$classId`. The three Any? fields hold the
 * values each body captured, and every body casts them to the types it expects, so an id and its
 * field contents have to be set together through one of the constructors. Every call enters
 * through invoke(p1, p2). Ids 1 and 24 compute lazy-grid slot widths and react to a horizontal
 * drag there. Any other id treats the arguments as a Composer and change flags and goes on to
 * invoke(composer, changed), which calls a private body or runs an inline branch. Each composable
 * body first decides whether it may skip, then emits its layout nodes by hand, opening and closing
 * composer groups in strictly balanced pairs.
 */
package androidx.compose.material

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.`LazyGridIntervalContent$item$2$1`
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.`InspectableValueKt$NoInspectorInfo$1`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.`PageFetcher$flow$1$2$1`
import androidx.paging.`Pager$flow$1`
import badge.CalendarComposables
import coil.size.`ViewSizeResolver$size$3$1`
import com.valentinilk.shimmer.`ShimmerModifierKt$shimmer$2`
import app.ui.graphics.ColorFilters
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusItemUiModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel
import ir.dorbenor.carService.presentation.road.component.`CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$1$1`
import ir.dorbenor.carService.presentation.road.component.`CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$2$1`
import ir.dorbenor.carService.presentation.road.component.`CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$3$1`
import ir.dorbenor.carService.presentation.road.sheet.`AddServiceSheetKt$AddServiceSheet$1$1$1$1`
import ir.dorbenor.carService.presentation.road.sheet.`ComposableSingletons$AddServiceSheetKt`
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.carwash.presentation.screen.`CarWashScreenKt$CarWashScreen$2$1`
import ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.model.car.CarUiModel
import ir.dorbenor.core.presentation.res.`CoreStrings$formattedPrice$1`
import ir.dorbenor.core.presentation.util.`ExtensionKt$noRippleClickable$1`
import ir.dorbenor.core.presentation.widget.CustomHeaderKt
import ir.dorbenor.core.presentation.widget.bottomSheet.`BottomSheetHeaderKt$BottomSheetHeader$1$1$2`
import ir.dorbenor.core.presentation.widget.box.`SearchBoxKt$SearchBox$1$2`
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.core.theme.AppTypography
import ir.dorbenor.core.theme.AppTypographyKt
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.screen.`ComposableSingletons$DebtsScreenKt`
import ir.dorbenor.debts.presentation.screen.`DebtsScreenKt$DebtsScreen$2$2$1$2$1$2$2$1`
import ir.dorbenor.debts.presentation.screen.`DebtsScreenKt$DebtsScreen$2$2$1$4$1`
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel
import ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutUiState
import ir.dorbenor.gasstation.presentation.component.`GasStationDetailContentKt$BottomBar$1$1$1`
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$15$2`
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$17`
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$5`
import ir.dorbenor.home.presentation.screen.`HomeScreenKt$HomeScreen$6$8`
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionContract
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel
import ir.dorbenor.mycarapp.R
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import mission.CarAssistComponents
import modifiers.ApplierErrors
import app.components.ButtonComponents
import app.components.ComposeUtils
import text.RtlTextKt
import widgets.AppComponents

/**
 * Several composable lambdas merged into one class; the class id field selects which body runs.
 */
class `ButtonKt$Button$3` : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body that runs. It is set once in a constructor and read on every call. Ids 1 and
     * 24 are answered inside invoke(p1, p2). Every other id reaches invoke(composer, changed).
     * There, an id without a branch of its own falls to the final else, which casts the fields to
     * mission state, an event callback and a MissionViewModel.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Second captured value. Its type depends on the id: PaddingValues for the grid and button
     * bodies, a ScrollState for the dropdown body, an ImmutableList for the technical status row,
     * a TextStyle, String, Function or view model elsewhere. Like the delegate and content slots,
     * it is cast without a check, so pairing an id with the wrong value fails with
     * ClassCastException when the lambda is invoked, not when it is built.
     */
    @JvmField
    val `$contentPadding`: Any?

    @JvmField
    val `$contentColor$delegate`: Any?

    @JvmField
    val `$content`: Any?

    constructor(values: PaddingValues, cells: GridCells, horizontal: Arrangement.Horizontal) : super(2) {
        // Grid form. It fixes the id at 1 and keeps the padding, the GridCells and the horizontal
        // arrangement in the three slots that branch 1 of invoke(p1, p2) reads back. The cells go
        // into the delegate slot and the arrangement into the content slot.
        `$r8$classId` = 1
        `$contentPadding` = values
        `$contentColor$delegate` = cells
        `$content` = horizontal
    }

    /**
     * General form used by every id except 1. The argument order puts the delegate slot first and
     * the padding slot second, the reverse of the field declarations. A caller therefore has to
     * pass each value in the position its body casts it from, or the casts in that body fail.
     */
    constructor(contentColorDelegate: Any?, contentPadding: Any?, content: Any?, classId: Int) : super(2) {
        `$r8$classId` = classId
        `$contentColor$delegate` = contentColorDelegate
        `$contentPadding` = contentPadding
        `$content` = content
    }

    /**
     * Id 0 body. It provides LocalContentAlpha equal to the alpha of the colour held in the State
     * delegate. It then composes an inner lambda built from the PaddingValues and the
     * three-argument content. Because State.value is read during composition, a change of that
     * colour makes this scope recompose and pass on the new alpha.
     */
    private fun `invoke$androidx$compose$material$ButtonKt$Button$3`(composer: Composer, changed: Int) {
        // Skips the whole body when the change flags masked with 0xb equal 2 and the composer
        // reports it is skipping. For changed = 6, 6 and 0xb gives 2, so the group can be skipped.
        // For changed = 3 the mask gives 3 and the body runs. Every composable body in this class
        // opens with this same test before it touches the fields.
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The alpha comes from the packed Color value, so the provided content alpha follows the
        // colour's alpha channel. For example, a colour at alpha 0.38 provides a content alpha of
        // 0.38 to everything inside the inner lambda. The inner lambda is wrapped with
        // Updater.composableLambda under a fixed key so it can restart on its own.
        ButtonComponents.CompositionLocalProvider(
            ContentAlphaKt.LocalContentAlpha.provides(
                Color.getAlpha_impl(((`$contentColor$delegate` as State<*>).value as Color).value)
            ),
            Updater.composableLambda(
                composer, -1699085201,
                `ButtonKt$Button$3$1`(`$contentPadding` as PaddingValues, `$content` as Function3<*, *, *, *>, 0)
            ),
            composer, 48
        )
    }

    /**
     * Id 2 body. It emits a Column whose modifier starts from the caller's Modifier in the
     * delegate slot and adds vertical padding of MenuKt.DropdownMenuVerticalPadding, a width step
     * and vertical scrolling bound to the ScrollState in the padding slot. It then runs the
     * three-argument content in ColumnScopeInstance.
     */
    private fun `invoke$androidx$compose$material$MenuKt$DropdownMenuContent$2`(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The caller's Modifier comes first in the chain, so anything the caller set, such as its
        // own size or background, applies before the padding, width and scroll added here.
        val modifier = ImageKt.`verticalScroll$default`(
            OffsetKt.width(
                OffsetKt.`padding_VpY3zN4$default`(
                    `$contentColor$delegate` as Modifier, 0.0f, MenuKt.DropdownMenuVerticalPadding, 1
                ), 2
            ),
            `$contentPadding` as ScrollState
        )
        // The content is cast to a three-argument function because it receives the Column scope,
        // the composer and its change flags. A two-argument lambda stored here would fail at this
        // cast.
        val content = `$content` as Function3<Any?, Any?, Any?, Any?>
        val impl = composer as ComposerImpl
        // Opens the layout's outer replaceable group. The four end calls at the bottom of this
        // method close everything opened from here on: this group, the inner group, the node and
        // the materialized content. Adding or removing a start call without a matching end
        // corrupts the composer's slot table.
        impl.startReplaceableGroup(-483455358)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        // The compound key hash and the current composition-local scope are captured before the
        // node is entered, so they describe this call site and the locals in effect around it.
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        // A layout node can only be emitted when the composer's applier is an Applier. Otherwise
        // ApplierErrors.invalidApplier is called and a NullPointerException is thrown, so
        // composition stops before any node is created.
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        // On the first composition the composer is inserting and a fresh node is built from
        // ComposeUiNode.Constructor. On later passes the node already in this slot is reused. The
        // order and count of nodes emitted must therefore stay the same between passes.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        // The measure policy and the resolved composition locals are written into the node on
        // every pass. Updater.set applies a setter only when the node is new or the value differs
        // from the stored one, so unchanged passes do no work here.
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The composite key hash is pushed to the node only when the node is new or the stored
        // hash no longer matches. This keeps the node's identity, which saved state and lookups
        // rely on, tied to its position in the composition.
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        // Applies the modifier materializer to the node before any child is emitted, so children
        // are composed inside a node that already carries its modifier chain.
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // The content runs with ColumnScopeInstance as receiver, which lets it use Column-scoped
        // modifiers such as weight on its own children.
        content.invoke(ColumnScopeInstance, impl, 6)
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.end(false)
    }

    /**
     * Id 3 body. It emits a Box with layout id "border", drawn through drawWithContent using a
     * drawer built from the current Size held in the MutableState and the PaddingValues. The
     * optional two-argument content is then drawn inside it. Callers find this child through the
     * "border" id, so that string must not change.
     */
    private fun `invoke$androidx$compose$material$TextFieldImplKt$CommonDecorationBox$3$drawBorder$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val modifier = LayoutKt.layoutId("border")
        // The Size is read from the MutableState as its packed Long during composition. A new size
        // therefore recomposes this body and rebuilds the draw lambda with the new dimensions.
        val packedValue = ((`$contentColor$delegate` as MutableState<*>).value as Size).packedValue
        val values = `$contentPadding` as PaddingValues
        val innerPadding = OutlinedTextFieldKt.OutlinedTextFieldInnerPadding
        val borderModifier = BlurKt.drawWithContent(modifier, `DrawerKt$Scrim$1$1`(packedValue, values, 5))
        // The content slot may hold null, which is why it is cast to a nullable function type. In
        // that case the Box is still emitted, but with nothing inside it.
        val content = `$content` as Function2<Any?, Any?, Any?>?
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(733328855)
        val policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, true, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(borderModifier)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // The optional content sits inside its own replaceable group. The group structure is then
        // identical whether content is null or not, and the slots after it do not move when
        // content appears or disappears.
        impl.startReplaceableGroup(1661575907)
        if (content != null) {
            content.invoke(impl, 0)
        }
        // endGroups stands where the other bodies call end repeatedly. Together with the final
        // end(false), it has to close every group and the node opened from the outer
        // startReplaceableGroup onward.
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Id 4 body. It lays out nothing of its own. It passes the AndroidComposeView, the
     * AndroidUriHandler and the content straight to
     * CompositionLocalsKt.ProvideCommonCompositionLocals, which supplies the shared composition
     * locals around that content.
     */
    private fun `invoke$androidx$compose$ui$platform$AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$3`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        CompositionLocalsKt.ProvideCommonCompositionLocals(
            `$contentColor$delegate` as AndroidComposeView,
            `$contentPadding` as AndroidUriHandler, `$content` as Function2<*, *, *>, composer, 72
        )
    }

    /**
     * Id 5 body. It emits a full-width Row that scrolls horizontally with the ScrollState in the
     * delegate slot and has 20 of end padding. For each entry of the ImmutableList in the padding
     * slot, it shows one CarTechnicalStatusItem that reports clicks through the callback in the
     * content slot.
     */
    private fun `invoke$ir$dorbenor$carProfile$presentation$screen$carProfile$component$mainContent$technicalStatus$component$TechnicalStatusRowKt$TechnicalStatusRow$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier.Companion
        // The padding follows the scroll in the chain. The 20 of end space is therefore inside the
        // scrolling area and shows after the last item, rather than as a fixed inset outside it.
        val modifier = OffsetKt.`padding_qDBjuR0$default`(
            ImageKt.`horizontalScroll$default`(SizeKt.FillWholeMaxWidth, `$contentColor$delegate` as ScrollState),
            0.0f, 0.0f, 20f, 0.0f, 11
        )
        val items = `$contentPadding` as ImmutableList<TechnicalStatusItemUiModel>
        val onItemClick = `$content` as Function1<Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(693286680)
        val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(-920998756)
        // Items are emitted in list order inside one replaceable group and are identified only by
        // position. Inserting or removing an entry near the front therefore moves remembered state
        // to the neighbouring item. An empty list leaves an empty Row that still takes the full
        // width.
        for (model in items) {
            CarAssistComponents.CarTechnicalStatusItem(model, onItemClick, companion, impl, 384, 0)
        }
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Id 6 body. It emits a Column padded by 16 on every side, describing one CarRoadModel in
     * three full-width Rows. The header Row holds the top-left description, a weighted spacer, the
     * formatted date and a calendar icon. A 22-high middle Row holds the middle-left description,
     * a spacer and the title. A 32-high footer Row holds an optional action button, a spacer and
     * the down-right description. The style in the padding slot applies to the grey texts, and the
     * callback in the content slot receives button clicks.
     */
    private fun `invoke$ir$dorbenor$carService$presentation$road$component$CarRoadItemComponentKt$CarRoadItemComponent$1$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier.Companion
        val modifier = OffsetKt.padding_3ABfNKs(companion, 16f)
        val model = `$contentColor$delegate` as CarRoadModel
        val style = `$contentPadding` as TextStyle
        val onButtonClick = `$content` as Function1<Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        // The applier test is done once and its result reused for the three nested Rows. Every
        // node here is emitted through the same composer, so the answer cannot change within the
        // body.
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(impl, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(impl, map, setLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // FillWholeMaxWidth is kept in element and shared by the header, middle and footer Rows,
        // so all three span the Column's inner width.
        val element = SizeKt.FillWholeMaxWidth
        val vertical = Alignment.CenterVertically
        impl.startReplaceableGroup(693286680)
        val start = Arrangement.Start
        // The header Row uses start arrangement with centre vertical alignment. Together with the
        // weighted spacer, this keeps the description at the start and the date and icon at the
        // end.
        val headerPolicy = RowKt.rowMeasurePolicy(start, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val headerKeyHash = impl.compoundKeyHash
        val headerLocals = impl.currentCompositionLocalScope()
        val headerMaterializer = LayoutKt.modifierMaterializerOf(element)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, headerPolicy, setMeasurePolicy)
        Updater.set_impl(impl, headerLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
            ComposeUtils.updateCompositeKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, headerMaterializer, SkippableUpdater(impl), impl, 2058660585)
        val rowScope = RowScopeInstance
        val topLeftDescription = model.topLeftDescription
        // Each optional text sits in its own replaceable group. A null field still opens and
        // closes that group, so later slots keep their positions when the field flips between null
        // and a value.
        impl.startReplaceableGroup(1068346145)
        if (topLeftDescription != null) {
            RtlTextKt.RTLText__4IGK_g(
                topLeftDescription, null,
                (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGrey6B_0d7_KjU(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, null, style, impl, 0, 0, 65530
            )
        }
        impl.end(false)
        // The weighted Spacer takes all free width in the Row. It pushes the date and the calendar
        // icon to the far end even when the top-left description is null.
        OffsetKt.Spacer(ComposeUtils.`weight$default`(rowScope, companion, 1.0f), impl)
        val formattedDate = model.formattedDate
        impl.startReplaceableGroup(1068346494)
        if (formattedDate != null) {
            RtlTextKt.RTLText__4IGK_g(
                formattedDate, null,
                (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGrey6B_0d7_KjU(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, null, style, impl, 0, 0, 65530
            )
        }
        impl.end(false)
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, 4f), impl)
        // The icon is 20 wide. It uses the same grey from LocalColors as the header texts, read
        // through LocalColors at composition time.
        val painter = ButtonComponents.painterResource(R.drawable.ic_calendar, impl)
        val local = AppColorsKt.LocalColors
        val iconColor = (impl.consume(local) as AppColors).getIGrey6B_0d7_KjU()
        IconKt.Icon_ww6aTOc_2(painter, "temp_icon", SizeKt.width_3ABfNKs(companion, 20f), iconColor, impl, 440, 0)
        ComposeUtils.endGroups(impl, false, true, false, false)
        // A rowSpacing of 12 is used twice: between the header and middle Rows, and between the
        // middle and footer Rows.
        val rowSpacing = 12f
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, rowSpacing), impl)
        // The middle Row is fixed at 22 high on top of full width. A text taller than that is laid
        // out within 22 rather than growing the row.
        val middleModifier = SizeKt.height_3ABfNKs(element, 22f)
        impl.startReplaceableGroup(693286680)
        val middlePolicy = RowKt.rowMeasurePolicy(start, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val middleKeyHash = impl.compoundKeyHash
        val middleLocals = impl.currentCompositionLocalScope()
        val middleMaterializer = LayoutKt.modifierMaterializerOf(middleModifier)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, middlePolicy, setMeasurePolicy)
        Updater.set_impl(impl, middleLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != middleKeyHash) {
            ComposeUtils.updateCompositeKeyHash(middleKeyHash, impl, middleKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, middleMaterializer, SkippableUpdater(impl), impl, 2058660585)
        val middleLeftDescription = model.middleLeftDescription
        impl.startReplaceableGroup(1068347487)
        if (middleLeftDescription != null) {
            RtlTextKt.RTLText__4IGK_g(
                middleLeftDescription, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                null, null, (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).caption, impl, 0, 0,
                65534
            )
        }
        impl.end(false)
        OffsetKt.Spacer(ComposeUtils.`weight$default`(rowScope, companion, 1.0f), impl)
        val title = model.title
        impl.startReplaceableGroup(-436837023)
        if (title != null) {
            RtlTextKt.RTLText__4IGK_g(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).caption, impl, 0, 0, 65534
            )
        }
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, rowSpacing), impl)
        // The footer is 32 high and uses SpaceBetween. Its button, weighted spacer and description
        // are spread across the width, and the spacer takes the remaining room.
        val footerModifier = SizeKt.height_3ABfNKs(element, 32f)
        val spaceBetween = Arrangement.SpaceBetween
        impl.startReplaceableGroup(693286680)
        val footerPolicy = RowKt.rowMeasurePolicy(spaceBetween, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val footerKeyHash = impl.compoundKeyHash
        val footerLocals = impl.currentCompositionLocalScope()
        val footerMaterializer = LayoutKt.modifierMaterializerOf(footerModifier)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, footerPolicy, setMeasurePolicy)
        Updater.set_impl(impl, footerLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != footerKeyHash) {
            ComposeUtils.updateCompositeKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, footerMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // The button is optional. When model.button is null, the group below opens and closes
        // empty and only the spacer and the description remain in the footer.
        val button = model.button
        impl.startReplaceableGroup(1068348384)
        if (button != null) {
            val type = button.type
            val empty = Composer.Empty
            // The type string selects the widget. "Outlined" and "Fill" give an 88-wide button,
            // and "Text" gives an 80-wide text button. Any other value, including a different
            // capitalisation such as "fill", emits only an empty group. Each case has its own
            // group key, so switching types replaces the previous button's slots instead of
            // reusing them.
            when (type) {
                "Outlined" -> {
                    impl.startReplaceableGroup(1672926953)
                    val buttonTitle = button.title
                    val buttonModifier = SizeKt.width_3ABfNKs(companion, 88f)
                    // Every button style copies contentVerySmall from LocalTypography with
                    // FontWeight.SemiBold. The three buttons therefore share one text look and
                    // differ only in widget and width.
                    val buttonStyle = TextStyle.`copy_p1EtxEg$default`(
                        0, 0, 16777211, 0L, 0L, 0L, 0L, null,
                        (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentVerySmall,
                        null, FontWeight.SemiBold, null
                    )
                    impl.startReplaceableGroup(1672927118)
                    // The click wrapper is rebuilt only when the callback instance or the model
                    // changes. The results of changedInstance and changed are joined with `or`,
                    // not `||`, so both calls always run. Each call reads a slot, and a
                    // short-circuit would shift every later slot on passes where the first check
                    // is true.
                    val invalid = impl.changedInstance(onButtonClick) or impl.changed(model)
                    var remembered = impl.rememberedValue()
                    // Composer.Empty marks a slot never written, which happens on the first
                    // composition. Otherwise the remembered wrapper is reused, and the button sees
                    // the same onClick instance.
                    if (invalid || remembered === empty) {
                        remembered = `CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$1$1`(
                            onButtonClick, model, null
                        )
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function1<Any?, Any?>
                    impl.end(false)
                    AppComponents.CustomOutlinedButton_xcN_UJk(
                        buttonModifier, onClick, false, null, buttonTitle, buttonStyle, 0L,
                        0.0f, 0L, false, 0L, null, null, null, null, impl, 70, 0, 32716
                    )
                    impl.end(false)
                }
                "Text" -> {
                    // The text-button case keeps the same remember pattern as the other two. Only
                    // the wrapper type and the width differ, so all three cases rebuild their
                    // wrapper under the same conditions.
                    impl.startReplaceableGroup(1672928279)
                    val buttonTitle = button.title
                    val buttonModifier = SizeKt.width_3ABfNKs(companion, 80f)
                    val buttonStyle = TextStyle.`copy_p1EtxEg$default`(
                        0, 0, 16777211, 0L, 0L, 0L, 0L, null,
                        (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentVerySmall, null,
                        FontWeight.SemiBold, null
                    )
                    impl.startReplaceableGroup(1672928440)
                    val invalid = impl.changedInstance(onButtonClick) or impl.changed(model)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = `CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$3$1`(
                            onButtonClick, model, null
                        )
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function1<Any?, Any?>
                    impl.end(false)
                    RtlTextKt.CustomTextButton_ueL0Wzs(
                        buttonModifier, onClick, false, null, buttonTitle, buttonStyle, 0L, null, null,
                        null, impl, 70, 972
                    )
                    impl.end(false)
                }
                "Fill" -> {
                    impl.startReplaceableGroup(1672927618)
                    val buttonTitle = button.title
                    val buttonModifier = SizeKt.width_3ABfNKs(companion, 88f)
                    val buttonStyle = TextStyle.`copy_p1EtxEg$default`(
                        0, 0, 16777211, 0L, 0L, 0L, 0L, null,
                        (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentVerySmall, null,
                        FontWeight.SemiBold, null
                    )
                    impl.startReplaceableGroup(1672927779)
                    val invalid = impl.changedInstance(onButtonClick) or impl.changed(model)
                    var remembered = impl.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = `CarRoadItemComponentKt$CarRoadItemComponent$1$1$1$3$1$2$1`(
                            onButtonClick, model, null
                        )
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function1<Any?, Any?>
                    impl.end(false)
                    ButtonComponents.CustomFillButton_6E_Y61w(
                        buttonModifier, onClick, false, false, null, null, buttonTitle, 0L, 0L, buttonStyle,
                        0L, 0.0f, null, null, 0.0f, false, null, impl, 70, 0, 130492
                    )
                    impl.end(false)
                }
                else -> {
                    // Unknown types still open and close a group under their own key. The slot
                    // structure then stays valid when the server sends a type this code does not
                    // draw.
                    impl.startReplaceableGroup(1672928926)
                    impl.end(false)
                }
            }
        }
        impl.end(false)
        OffsetKt.Spacer(ComposeUtils.`weight$default`(rowScope, companion, 1.0f), impl)
        // The down-right description is limited to 140 wide and uses the same grey and style as
        // the header texts. A long text is bounded by that width instead of pushing the button out
        // of the 32-high footer.
        val downRightDescription = model.downRightDescription
        impl.startReplaceableGroup(-436834201)
        if (downRightDescription != null) {
            val descriptionColor = (impl.consume(local) as AppColors).getIGrey6B_0d7_KjU()
            RtlTextKt.RTLText__4IGK_g(
                downRightDescription, SizeKt.width_3ABfNKs(companion, 140f), descriptionColor, 0L, null,
                null, null, 0L, null, null, 0L, 2, false, 0, null, null, style, impl, 48, 48, 63480
            )
        }
        // These closing calls must balance the footer Row, the outer Column and the outermost
        // group opened at the start of this body.
        ComposeUtils.endGroups(impl, false, false, true, false)
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Id 7 body. It emits a 310-high Column. A header shows a localised title and runs the
     * Function0 in the delegate slot as its action. After a 20 spacer come two outlined buttons
     * with green outlines, one for fuel and one for service, separated by another 20 spacer. Below
     * them is 80 of empty space.
     */
    private fun `invoke$ir$dorbenor$carService$presentation$road$sheet$AddServiceSheetKt$AddServiceSheet$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier.Companion
        val modifier = SizeKt.height_3ABfNKs(companion, 310f)
        // The three slots hold differently shaped callbacks: a Function0 for the header action, a
        // Function1 for the fuel action and a Function0 for the service action. Each is wrapped
        // before it reaches its widget.
        val headerAction = `$contentColor$delegate` as Function0<Any?>
        val fuelAction = `$contentPadding` as Function1<Any?, Any?>
        val serviceAction = `$content` as Function0<Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        CustomHeaderKt.CustomHeader_FU0evQE(
            null, AppComponents.stringResource(R.string.register_new_report_title, impl), 0L,
            false, null, headerAction, impl, 3072, 21
        )
        // spacing sets both the vertical gaps and the horizontal padding of each button, so the
        // buttons line up 20 from the sheet's sides.
        val spacing = 20f
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, spacing), impl)
        val fuelTitle = AppComponents.stringResource(R.string.register_new_fuel_title, impl)
        val fuelModifier = OffsetKt.`padding_VpY3zN4$default`(companion, spacing, 0.0f, 2)
        val local = AppColorsKt.LocalColors
        val fuelColor = (impl.consume(local) as AppColors).getIGreenRest_0d7_KjU()
        val buttonDp = 10f
        impl.startReplaceableGroup(1293994555)
        // Each button's click wrapper is remembered in its own group and rebuilt only when that
        // button's callback instance changes. Recompositions otherwise hand the button the same
        // lambda, so a new instance does not force it to redraw.
        val fuelChanged = impl.changedInstance(fuelAction)
        var fuelRemembered = impl.rememberedValue()
        val empty = Composer.Empty
        if (fuelChanged || fuelRemembered === empty) {
            fuelRemembered = `AddServiceSheetKt$AddServiceSheet$1$1$1$1`(fuelAction, null)
            impl.updateRememberedValue(fuelRemembered)
        }
        val onFuelClick = fuelRemembered as Function1<Any?, Any?>
        impl.end(false)
        // Both buttons take their leading content from the static lambdas in
        // `ComposableSingletons$AddServiceSheetKt`. Those are created once and shared rather than
        // rebuilt per pass.
        AppComponents.CustomOutlinedButton_xcN_UJk(
            fuelModifier, onFuelClick, false, `ComposableSingletons$AddServiceSheetKt`.lambda_1,
            fuelTitle, null, 0L, buttonDp, 0L, false, fuelColor, null, null, null, null, impl, 12586054, 0, 31588
        )
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, spacing), impl)
        val serviceTitle = AppComponents.stringResource(R.string.register_new_service_title, impl)
        impl.startReplaceableGroup(1293995228)
        val serviceChanged = impl.changedInstance(serviceAction)
        var serviceRemembered = impl.rememberedValue()
        if (serviceChanged || serviceRemembered === empty) {
            // The service wrapper is a `Pager$flow$1` built with 14 and the service action. It is
            // cached exactly like the fuel wrapper but in a separate group key.
            serviceRemembered = `Pager$flow$1`(14, serviceAction)
            impl.updateRememberedValue(serviceRemembered)
        }
        val onServiceClick = serviceRemembered as Function1<Any?, Any?>
        impl.end(false)
        val serviceModifier = OffsetKt.`padding_VpY3zN4$default`(companion, spacing, 0.0f, 2)
        val serviceColor = (impl.consume(local) as AppColors).getIGreenRest_0d7_KjU()
        AppComponents.CustomOutlinedButton_xcN_UJk(
            serviceModifier, onServiceClick, false, `ComposableSingletons$AddServiceSheetKt`.lambda_2,
            serviceTitle, null, 0L, buttonDp, 0L, false, serviceColor, null, null, null, null, impl, 12586054, 0, 31588
        )
        // The trailing 80-high spacer is part of the 310 total height, so the two buttons and
        // spacers sit in the upper part of the fixed area.
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, 80f), impl)
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.end(false)
    }

    /**
     * Id 8 body. It hands a CarWashUiModel and its Function1 and Function0 callbacks to
     * ButtonComponents.`_access$BottomBar`, using a full-width modifier padded by 20 on every
     * side.
     */
    private fun `invoke$ir$dorbenor$carwash$presentation$component$CarWashDetailContentKt$CarWashDetailContent$2$2`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        ButtonComponents.`_access$BottomBar`(
            OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 20f),
            `$contentColor$delegate` as CarWashUiModel, `$contentPadding` as Function1<*, *>,
            `$content` as Function0<*>, composer, 6, 0
        )
    }

    /**
     * Id 9 body. It emits a LazyColumn filling the whole size, whose item content is built from
     * the BoxScope, the message string and the action. The builder is remembered, so the list is
     * not handed a new content lambda on every pass.
     */
    private fun `invoke$ir$dorbenor$clearance$presenetation$screen$ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val element = SizeKt.FillWholeMaxSize
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-631826230)
        val scope = `$contentColor$delegate` as BoxScope
        val scopeChanged = impl.changed(scope)
        val message = `$contentPadding` as String
        // The three change checks on scope, message and action are chained with `or` so that all
        // three slot reads happen every pass. The builder is replaced as soon as any one of them
        // differs. For example, a new message with the same scope and action still rebuilds it.
        val messageChanged = scopeChanged or impl.changed(message)
        val action = `$content` as Function0<Any?>
        val invalid = messageChanged or impl.changedInstance(action)
        var remembered = impl.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = `ViewSizeResolver$size$3$1`(scope, message, action, 28)
            impl.updateRememberedValue(remembered)
        }
        val listContent = remembered as Function1<Any?, Any?>
        impl.end(false)
        ButtonComponents.LazyColumn(element, null, null, false, null, null, null, false, listContent, impl, 6, 254)
    }

    /**
     * Id 10 body. It emits a Column holding a 64-high TopAppBar on the white colour from
     * LocalColors, clipped to a shape with top corners rounded by 20 and square bottom corners.
     * The title text comes from the delegate slot, and the action label and callback come from the
     * content and padding slots. A divider of thickness 0.5 follows.
     */
    private fun `invoke$ir$dorbenor$core$presentation$widget$bottomSheet$BottomSheetHeaderKt$BottomSheetHeader$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val titleText = `$contentColor$delegate` as String
        val onAction = `$contentPadding` as Function0<Any?>
        val actionLabel = `$content` as String
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val companion = Modifier.Companion
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(companion)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val local = AppColorsKt.LocalColors
        val background = (impl.consume(local) as AppColors).getIWhite_0d7_KjU()
        val modifier = SizeKt.height_3ABfNKs(companion, 64f)
        val cornerRadius = 20f
        // Only the top two corners are rounded. The header can then sit at the top edge of a sheet
        // while its bottom meets the content below with a straight edge.
        val clipped = BlurKt.clip(
            modifier,
            RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        )
        // The title and action slots are passed as composableLambda instances under fixed keys.
        // Each can recompose on its own when its captured text or callback changes.
        AppBarKt.TopAppBar_xWeB9_s(
            Updater.composableLambda(impl, -2102506061, `SearchBoxKt$SearchBox$1$2`(titleText, 4)),
            clipped, null,
            Updater.composableLambda(
                impl, -1074917656,
                `BottomSheetHeaderKt$BottomSheetHeader$1$1$2`(actionLabel, onAction)
            ), background, 0L, 8f, impl, 1575942,
            36
        )
        RtlTextKt.Divider_oMI9zvI(
            null, (impl.consume(local) as AppColors).getIDividerColor_0d7_KjU(), 0.5f, 0.0f, impl,
            384, 9
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
    }

    /**
     * Id 11 body. It emits a centred Row on the light blue colour from LocalColors, padded 20 at
     * the start, 10 at top and bottom and 4 at the end. The first child is a Column with a small
     * realistic licence plate and an optional year and model row. After a 20 spacer comes the car
     * image when one exists.
     */
    private fun `invoke$ir$dorbenor$core$presentation$widget$box$CarInfoBoxKt$CarInfoBox$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The caller's Modifier from the delegate slot comes first and full width is added after
        // it. A caller that already limits the width therefore still wins.
        val modifier = (`$contentColor$delegate` as Modifier).then(SizeKt.FillWholeMaxWidth)
        val local = AppColorsKt.LocalColors
        val impl = composer as ComposerImpl
        val background = (impl.consume(local) as AppColors).getIBlueLightest_0d7_KjU()
        val rectangle = BrushKt.RectangleShape
        val backgroundModifier = ImageKt.background_bw27NRU(modifier, background, rectangle)
        val verticalPadding = 10f
        val startPadding = 20f
        val paddedModifier = OffsetKt.padding_qDBjuR0(backgroundModifier, startPadding, verticalPadding, 4f, verticalPadding)
        val center = Arrangement.Center
        val vertical = Alignment.CenterVertically
        val model = `$contentPadding` as CarUiModel
        val label = `$content` as String
        impl.startReplaceableGroup(693286680)
        val policy = RowKt.rowMeasurePolicy(center, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(paddedModifier)
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(impl, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(impl, map, setLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(-483455358)
        val companion = Modifier.Companion
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalScope()
        val columnMaterializer = LayoutKt.modifierMaterializerOf(companion)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, columnPolicy, setMeasurePolicy)
        Updater.set_impl(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            ComposeUtils.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, columnMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // The licence plate is always shown, even when the rest of the car data is missing. Only
        // the row under it depends on model and build year.
        val license = model.license
        val style = LicenseStyle.Realistic
        AppComponents.LicenseComponent_bnjO0rw(
            license, null, LicenseSize.Small, style, null, 0.0f, null, null, null, 0L, 0L,
            0L, false, 0.0f, false, false, impl, 3456, 0, 65522
        )
        impl.startReplaceableGroup(1526758100)
        val carModel = model.model
        // Model and build year must both be non-null and non-empty, otherwise the whole second row
        // is skipped. For example, model "X" with build year "" shows nothing under the plate.
        if (carModel != null && carModel.length != 0) {
            val buildYear = model.buildYear
            if (buildYear != null && buildYear.length != 0) {
                // The row is fixed at 210 wide with 8 of top padding. Its two texts therefore
                // share a known width below the plate, whatever the Column's width.
                val rowModifier = OffsetKt.`padding_qDBjuR0$default`(
                    SizeKt.width_3ABfNKs(companion, 210f), 0.0f, 8f,
                    0.0f, 0.0f, 13
                )
                impl.startReplaceableGroup(693286680)
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalScope()
                val rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier)
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, rowPolicy, setMeasurePolicy)
                Updater.set_impl(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeUtils.materializeContent(0, rowMaterializer, SkippableUpdater(impl), impl, 2058660585)
                val rowScope = RowScopeInstance
                // yearText joins the label from the content slot and the build year with one
                // space. For example, label "L" and year "Y" give "L Y".
                val yearText = "$label $buildYear"
                val typography = AppTypographyKt.LocalTypography
                val contentSmall = (impl.consume(typography) as AppTypography).contentSmall
                val yearStyle = TextStyle.`copy_p1EtxEg$default`(
                    0, 0, 16646139, 0L, 0L, 0L, RtlTextKt.getSp(22), null,
                    contentSmall, null, FontWeight(500), null
                )
                RtlTextKt.RTLText__4IGK_g(
                    yearText, null, (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, null, null, yearStyle, impl, 0, 0, 65530
                )
                // A weighted Spacer between the two texts fills the rest of the 210-wide row, with
                // Color.Green as its background. It pushes the model name to the far end of the
                // row.
                OffsetKt.Spacer(
                    ImageKt.background_bw27NRU(
                        ComposeUtils.`weight$default`(rowScope, companion, 1.0f), Color.Green, rectangle
                    ), impl
                )
                val modelContentSmall = (impl.consume(typography) as AppTypography).contentSmall
                val modelStyle = TextStyle.`copy_p1EtxEg$default`(
                    0, 0, 16646139, 0L, 0L, 0L, RtlTextKt.getSp(22), null,
                    modelContentSmall, null, FontWeight(500), null
                )
                RtlTextKt.RTLText__4IGK_g(
                    carModel, null, (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, null, null, modelStyle, impl, 0, 0, 65530
                )
                ComposeUtils.endGroups(impl, false, true, false, false)
            }
        }
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
        // The spacer reuses startPadding, so the gap between the text column and the image equals
        // the Row's start inset.
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, startPadding), impl)
        impl.startReplaceableGroup(1521108146)
        // The image always takes exactly 110 by 70, because required sizes ignore tighter incoming
        // constraints. With a null carImage, only the empty group is emitted.
        val carImage = model.carImage
        if (carImage != null) {
            AppComponents.NetworkImage(
                null, SizeKt.requiredHeight_3ABfNKs(SizeKt.requiredWidth_3ABfNKs(companion, 110f), 70f),
                carImage, null, null, null, null, 0, 0, impl, 48, 505
            )
        }
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Id 12 body. It emits a full-width Column below the status-bar inset. Inside is a Row padded
     * 20 on every side with an 18-size back icon, an 8 spacer and the title in contentBold. A grey
     * divider of thickness 1 follows.
     */
    private fun `invoke$ir$dorbenor$core$presentation$widget$navbar$NavBarKt$NavBar$1`(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // statusBarsPadding is applied to the caller's Modifier before full width. The bar's
        // content starts below the status bar while its column still spans the width.
        val modifier = OffsetKt.statusBarsPadding(`$contentColor$delegate` as Modifier)
        val element = SizeKt.FillWholeMaxWidth
        val columnModifier = modifier.then(element)
        val title = `$contentPadding` as String
        val onBack = `$content` as Function0<Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(columnModifier)
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(impl, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(impl, map, setLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val companion = Modifier.Companion
        val rowModifier = OffsetKt.padding_3ABfNKs(element, 20f)
        val vertical = Alignment.CenterVertically
        impl.startReplaceableGroup(693286680)
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalScope()
        val rowMaterializer = LayoutKt.modifierMaterializerOf(rowModifier)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, rowPolicy, setMeasurePolicy)
        Updater.set_impl(impl, rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            ComposeUtils.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, rowMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // The icon is sized 18 and padded 2 inside that size, so the drawn image gets 14 while the
        // tappable area stays 18.
        val iconModifier = OffsetKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(companion, 18f), 2f)
        // A tap on the icon calls onBack through the no-ripple clickable wrapper, so no ripple is
        // drawn when the user goes back.
        val clickable = `ExtensionKt$noRippleClickable$1`(15, onBack)
        val clickableIcon = ApplierErrors.composed(iconModifier, `InspectableValueKt$NoInspectorInfo$1`.INSTANCE, clickable)
        val painter = ButtonComponents.painterResource(R.drawable.ic_back, impl)
        val local = AppColorsKt.LocalColors
        IconKt.Icon_ww6aTOc_2(
            painter, "", clickableIcon, (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), impl,
            56, 0
        )
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, 8f), impl)
        TextKt.Text__4IGK_g(
            title, null, (impl.consume(local) as AppColors).getITextColor_0d7_KjU(), 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentBold, impl, 0, 0, 65530
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
        RtlTextKt.Divider_oMI9zvI(null, (impl.consume(local) as AppColors).getIGreySmooth_0d7_KjU(), 1f, 0.0f, impl, 384, 9)
        ComposeUtils.endGroups(impl, false, true, false, false)
    }

    /**
     * Id 14 body. It emits a full-width Row with a required height of 100 that scrolls
     * horizontally and is padded 20 on both sides, with items 12 apart. It walks the state's debt
     * list and shows one CarHomeDebtItem per matching entry, passing the click callback from the
     * content slot.
     */
    private fun `invoke$ir$dorbenor$debtsShortcut$presentation$component$CarHomeDebtsShortcutContentKt$CarHomeDebtsShortcutContent$2`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val modifier = OffsetKt.`padding_VpY3zN4$default`(
            ImageKt.`horizontalScroll$default`(
                SizeKt.requiredHeight_3ABfNKs(Modifier.Companion, 100f).then(SizeKt.FillWholeMaxWidth),
                `$contentColor$delegate` as ScrollState
            ), 20f, 0.0f, 2
        )
        // spacedBy(12) puts 12 between neighbouring items only. With three visible debts there are
        // two gaps, so the content adds 24 to the item widths, plus the 20 padding on each side.
        val aligned = Arrangement.spacedBy_0680j_4(12f)
        val state = `$contentPadding` as DebtsShortcutUiState
        val onItemClick = `$content` as Function1<Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(693286680)
        val policy = RowKt.rowMeasurePolicy(aligned, Alignment.Top, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(modifier)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(726514348)
        for (model in state.debtsList as Iterable<HomeDebtShortcutUiModel>) {
            // Each debt opens and closes its own group even when it is filtered out. The group
            // count then follows the full list length, not the number shown, and switching the
            // current car does not shift slots.
            impl.startReplaceableGroup(194062183)
            val license = model.license
            // Only the debts of the currently selected car are shown.
            if (state.currentCarLicense == license) {
                ButtonComponents.CarHomeDebtItem(model, onItemClick, impl, 0)
            }
            impl.end(false)
        }
        ComposeUtils.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Id 16 body. It emits a full-width card clipped and bordered at radius 12, with a 1-wide grey
     * border, the model's card background and 12 of inner padding. A weighted Column holds a row
     * with the 20-size gas icon and the coloured title, then the distance line. A 4 spacer and a
     * 32-high secondary button complete the card.
     */
    private fun `invoke$ir$dorbenor$gasstation$presentation$component$GasStationReportItemKt$GasStationReportItem$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val modifier = (`$contentColor$delegate` as Modifier).then(SizeKt.FillWholeMaxWidth)
        val radius = 12f
        // The clip and the border use equal 12-radius shapes, so the background and the outline
        // follow the same rounded corners.
        val clipped = BlurKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius))
        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius)
        val local = AppColorsKt.LocalColors
        val impl = composer as ComposerImpl
        val bordered = ImageKt.border_xT4_qwU(
            clipped, 1f,
            (impl.consume(local) as AppColors).getIGrey04_0d7_KjU(), shape
        )
        val model = `$contentPadding` as GasStationUiModel
        // The same radius value also sets the inner padding. Changing radius alters both the
        // corner rounding and the space around the content.
        val cardModifier = OffsetKt.padding_3ABfNKs(
            ImageKt.background_bw27NRU(
                bordered,
                AppComponents.getColor(model.cardBackgroundColor), BrushKt.RectangleShape
            ), radius
        )
        val vertical = Alignment.CenterVertically
        val onReport = `$content` as Function1<Any?, Any?>
        impl.startReplaceableGroup(693286680)
        val start = Arrangement.Start
        val policy = RowKt.rowMeasurePolicy(start, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(cardModifier)
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        Updater.set_impl(impl, policy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        Updater.set_impl(impl, map, setLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val rowScope = RowScopeInstance
        val companion = Modifier.Companion
        // The inner Column is weighted 1, so it takes all width the button leaves free. A long
        // title therefore wraps instead of pushing the button off the card.
        val columnModifier = ComposeUtils.`weight$default`(rowScope, companion, 1.0f)
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalScope()
        val columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, columnPolicy, setMeasurePolicy)
        Updater.set_impl(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            ComposeUtils.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, columnMaterializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(693286680)
        val titlePolicy = RowKt.rowMeasurePolicy(start, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val titleKeyHash = impl.compoundKeyHash
        val titleLocals = impl.currentCompositionLocalScope()
        val titleMaterializer = LayoutKt.modifierMaterializerOf(companion)
        if (!hasApplier) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, titlePolicy, setMeasurePolicy)
        Updater.set_impl(impl, titleLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != titleKeyHash) {
            ComposeUtils.updateCompositeKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, titleMaterializer, SkippableUpdater(impl), impl, 2058660585)
        AppComponents.NetworkImage(
            SizeKt.size_3ABfNKs(companion, 20f), null, model.gasIcon, null, null, null, null, 0, 0, impl,
            6, 506
        )
        val gap = 4f
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, gap), impl)
        val titleText = model.titleText
        val typography = AppTypographyKt.LocalTypography
        val contentSmallBold = (impl.consume(typography) as AppTypography).contentSmallBold
        TextKt.Text__4IGK_g(
            titleText, null, AppComponents.getColor(model.titleColor), 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, contentSmallBold, impl, 0, 0, 65530
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
        OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, 8f), impl)
        // distanceText joins the localised title, ": " and model.distanceText. For example, title
        // "D" and distance "3 km" give "D: 3 km".
        val distanceText = AppComponents.stringResource(R.string.gas_station_distance_title, impl) + ": " + model.distanceText
        val contentVerySmall = (impl.consume(typography) as AppTypography).contentVerySmall
        val distanceColor = model.distanceColor
        // A missing distanceColor leaves color null, and the grey from LocalColors is used
        // instead. A non-null value is converted through AppComponents.getColor.
        val color: Long?
        if (distanceColor != null) {
            color = AppComponents.getColor(distanceColor)
        } else {
            color = null
        }
        // The fallback lookup sits in its own group because consume runs only when color is null.
        // The group keeps slot positions stable whether or not the fallback was needed.
        impl.startReplaceableGroup(1662932991)
        val distanceTextColor = if (color == null) (impl.consume(local) as AppColors).getIGrey6B_0d7_KjU() else color
        impl.end(false)
        TextKt.Text__4IGK_g(
            distanceText, null, distanceTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            contentVerySmall, impl, 0, 0, 65530
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
        OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, gap), impl)
        val buttonHeight = 32f
        val sp = RtlTextKt.getSp(12)
        val reportButton = model.reportButton
        val title = reportButton.title
        val type = DorbenorButtonType.SECONDARY
        val textColor = AppComponents.getColor(reportButton.textColor)
        val backgroundColor = reportButton.backgroundColor
        // A missing background or border colour falls back to Color.Transparent. A report button
        // without them draws no fill or outline but keeps its text colour.
        val buttonBackground = if (backgroundColor != null) AppComponents.getColor(backgroundColor) else Color.Transparent
        val borderColor = reportButton.borderColor
        val buttonBorder = if (borderColor != null) AppComponents.getColor(borderColor) else Color.Transparent
        impl.startReplaceableGroup(161635615)
        // The report callback is rebuilt only when onReport or the model changes. Both checks run
        // because they are joined with `or`, which keeps the slot reads in a fixed order.
        val invalid = impl.changedInstance(onReport) or impl.changed(model)
        var remembered = impl.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = `GasStationDetailContentKt$BottomBar$1$1$1`(onReport, model, 1)
            impl.updateRememberedValue(remembered)
        }
        val onReportClick = remembered as Function0<Any?>
        impl.end(false)
        ButtonComponents.DorbenorButton_xVjIAgY(
            title, null, null, buttonHeight, 0.0f, 0.0f, sp, type, false, null, null, false, onReportClick,
            textColor, buttonBackground, buttonBorder, impl, 14158848, 0, 3894
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
    }

    /**
     * Id 17 body. It emits a full-width Row on a fixed background colour, padded 20 horizontally
     * and 4 vertically, with two equally weighted tabs. The tab whose GasStationMode is current
     * gets a white rounded background, and the other stays transparent. A tap on either tab goes
     * through a wrapper built from the Function1 in the content slot.
     */
    private fun `invoke$ir$dorbenor$gasstation$presentation$component$stationslist$GasStaionHeaderKt$GasStationHeader$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val modifier = (`$contentColor$delegate` as Modifier).then(SizeKt.FillWholeMaxWidth)
        // This fixed colour literal is repeated in the id 27 tabs. Changing one does not change
        // the other.
        val background = BrushKt.Color(4293323771L)
        val rectangle = BrushKt.RectangleShape
        val rowModifier = OffsetKt.padding_VpY3zN4(ImageKt.background_bw27NRU(modifier, background, rectangle), 20f, 4f)
        val vertical = Alignment.CenterVertically
        val spaceEvenly = Arrangement.SpaceEvenly
        val mode = `$contentPadding` as GasStationMode
        val onModeChange = `$content` as Function1<Any?, Any?>
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(693286680)
        val policy = RowKt.rowMeasurePolicy(spaceEvenly, vertical, impl)
        impl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = impl.compoundKeyHash
        val map = impl.currentCompositionLocalScope()
        val nodeFactory = ComposeUiNode.Companion.Constructor
        val materializer = LayoutKt.modifierMaterializerOf(rowModifier)
        if (impl.applier !is Applier<*>) {
            ApplierErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
        }
        ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val rowScope = RowScopeInstance
        val companion = Modifier.Companion
        val listTabModifier = ComposeUtils.`weight$default`(rowScope, companion, 1.0f)
        val radius = 8f
        val listTabBackground = ImageKt.background_bw27NRU(
            BlurKt.clip(listTabModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius)),
            if (mode == GasStationMode.GAS_STATION_LIST) Color.White else Color.Transparent, rectangle
        )
        impl.startReplaceableGroup(1679894165)
        val listChanged = impl.changedInstance(onModeChange)
        var listRemembered = impl.rememberedValue()
        val empty = Composer.Empty
        if (listChanged || listRemembered === empty) {
            // The list and report wrappers differ only in the first constructor argument, 17
            // versus 18. Each is cached under its own group key, so they never share a slot even
            // though both depend on the same callback.
            listRemembered = `CarWashScreenKt$CarWashScreen$2$1`(17, onModeChange)
            impl.updateRememberedValue(listRemembered)
        }
        val onListClick = listRemembered as Function0<Any?>
        impl.end(false)
        // The Text itself carries the weight, clip, background and click modifiers. The whole tab
        // is therefore a single Text node, and its centred text alignment is what centres the
        // label inside the tab.
        val listTabClickable = ImageKt.`clickable_XHw0xAI$default`(listTabBackground, false, onListClick, 7)
        val listTitle = AppComponents.stringResource(R.string.gas_station_list, impl)
        val local = AppColorsKt.LocalColors
        val listTextColor = (impl.consume(local) as AppColors).getITextColor_0d7_KjU()
        val typography = AppTypographyKt.LocalTypography
        val listTextStyle = (impl.consume(typography) as AppTypography).contentSmallBold
        TextKt.Text__4IGK_g(
            listTitle, listTabClickable, listTextColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
            false, 0, 0, null, listTextStyle, impl, 0, 0, 65016
        )
        val reportTabBackground = ImageKt.background_bw27NRU(
            BlurKt.clip(
                ComposeUtils.`weight$default`(rowScope, companion, 1.0f),
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius)
            ),
            if (mode == GasStationMode.REPORT_GAS_STATION) Color.White else Color.Transparent, rectangle
        )
        impl.startReplaceableGroup(1679894859)
        val reportChanged = impl.changedInstance(onModeChange)
        var reportRemembered = impl.rememberedValue()
        if (reportChanged || reportRemembered === empty) {
            reportRemembered = `CarWashScreenKt$CarWashScreen$2$1`(18, onModeChange)
            impl.updateRememberedValue(reportRemembered)
        }
        val onReportClick = reportRemembered as Function0<Any?>
        impl.end(false)
        val reportTabClickable = ImageKt.`clickable_XHw0xAI$default`(reportTabBackground, false, onReportClick, 7)
        val reportTitle = AppComponents.stringResource(R.string.gas_station_report, impl)
        val reportTextColor = (impl.consume(local) as AppColors).getITextColor_0d7_KjU()
        val reportTextStyle = (impl.consume(typography) as AppTypography).contentSmallBold
        TextKt.Text__4IGK_g(
            reportTitle, reportTabClickable, reportTextColor, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
            false, 0, 0, null, reportTextStyle, impl, 0, 0, 65016
        )
        ComposeUtils.endGroups(impl, false, true, false, false)
    }

    /**
     * Id 19 body. It emits a full-width white TabRow driven by state.selectedTabIndex, with its
     * indicator and tabs supplied as composable lambdas. When the current tab model has sub items,
     * a horizontally scrolling row of filter chips follows. A divider comes last.
     */
    private fun `invoke$ir$dorbenor$history$presentation$screen$widget$HistoryScreenSuccessKt$HistoryScreenSuccess$1$1`(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val state = `$contentColor$delegate` as HistoryContract.State
        val selectedTabIndex = state.selectedTabIndex
        val companion = Modifier.Companion
        val element = SizeKt.FillWholeMaxWidth
        val onSelect = `$content` as Function1<Any?, Any?>
        // The tab lambda captures the state and the selection callback, so tapping a tab reports
        // through the same Function1 the chips use below.
        TabRowKt.TabRow_pAZo6Ak(
            selectedTabIndex, element, Color.White, 0L,
            Updater.composableLambda(composer, 1633447720, `ShimmerModifierKt$shimmer$2`(18, state)), null,
            Updater.composableLambda(
                composer, 2132844840,
                `HomeScreenKt$HomeScreen$6$17`(2, state, onSelect)
            ), composer, 1597872, 40
        )
        // rememberScrollState is called before the null check, so its slot exists on every pass.
        // The chip row's scroll position therefore survives a tab whose model has no sub items.
        val scrollState = ImageKt.rememberScrollState(composer)
        val model = `$contentPadding` as HistoryTabItemUiModel?
        val subItems: Iterable<*>? = model?.subItems
        val impl = composer as ComposerImpl
        // The chip row lives in an optional group. A null model or null subItems emits only this
        // empty group, and the divider after it keeps its slot position.
        impl.startReplaceableGroup(54539220)
        if (subItems != null) {
            val modifier = OffsetKt.padding_VpY3zN4(ImageKt.`horizontalScroll$default`(element, scrollState), 20f, 12f)
            impl.startReplaceableGroup(693286680)
            val policy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl)
            impl.startReplaceableGroup(-1323940314)
            val compoundKeyHash = impl.compoundKeyHash
            val map = impl.currentCompositionLocalScope()
            val nodeFactory = ComposeUiNode.Companion.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(modifier)
            if (impl.applier !is Applier<*>) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
            }
            ComposeUtils.materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
            impl.startReplaceableGroup(54539532)
            subItems.forEachIndexed { index, item ->
                val subItem = item as HistoryTabItemUiModel
                val chipModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 16f, 0.0f, 11)
                val name = subItem.name
                // A chip is selected when its index equals model.selectedSubItemIndex. For
                // example, a selected index of 2 marks the third chip. The safe call cannot change
                // the result here, because subItems was non-null only when model was.
                val selected = index == model?.selectedSubItemIndex
                impl.startReplaceableGroup(1338190369)
                // Each chip's callback captures its own index and is rebuilt only when the index
                // or onSelect changes. The chip therefore reports its position rather than its
                // name.
                val invalid = impl.changedInstance(onSelect) or impl.changed(index)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = `DebtsScreenKt$DebtsScreen$2$2$1$2$1$2$2$1`(index, 3, onSelect)
                    impl.updateRememberedValue(remembered)
                }
                val onChipClick = remembered as Function0<Any?>
                impl.end(false)
                ButtonComponents.FilterChips(chipModifier, name, selected, onChipClick, impl, 6, 0)
            }
            ComposeUtils.endGroups(impl, false, false, true, false)
            impl.end(false)
        }
        impl.end(false)
        RtlTextKt.Divider_oMI9zvI(
            ImageKt.background_bw27NRU(
                SizeKt.width_3ABfNKs(SizeKt.FillWholeMaxWidth, 1f),
                (impl.consume(AppColorsKt.LocalColors) as AppColors).getIDividerColor_0d7_KjU(), BrushKt.RectangleShape
            ),
            0L, 0.0f, 0.0f, impl, 0, 14
        )
    }

    /**
     * Every caller enters here. Ids 1 and 24 use the two arguments directly. All other ids treat
     * them as a Composer and its change flags, unboxed through Number so any numeric boxed type is
     * accepted. The result is LazyGridSlots for id 1 and Unit for everything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val classId = `$r8$classId`
        val contentPadding = `$contentPadding`
        val contentColorDelegate = `$contentColor$delegate`
        val content = `$content`
        return when (classId) {
            1 -> {
                // Splits the available grid width into equally sized slots for a fixed column count.
                val density = p1 as Density
                val value = (p2 as Constraints).value
                // An unbounded max width means the grid sits in a parent that does not limit its
                // width, such as a horizontal scroller. Slot widths cannot be derived then, so the
                // lambda stops with IllegalArgumentException and the given message.
                if (Constraints.getMaxWidth_impl(value) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                val values = contentPadding as PaddingValues
                // The padding is resolved for Ltr only. Both sides are added together, so the
                // total is the same in either layout direction.
                val direction = LayoutDirection.Ltr
                val startPadding = OffsetKt.calculateStartPadding(values, direction)
                val horizontalPadding = OffsetKt.calculateEndPadding(values, direction) + startPadding
                // gridWidth is the parent's max width minus both paddings in pixels. For example,
                // a max width of 1000 px with 16 dp of padding on each side at density 2 removes
                // 64 px, leaving 936.
                val gridWidth = Constraints.getMaxWidth_impl(value) - density.roundToPx_0680j_4(horizontalPadding)
                val cells = contentColorDelegate as GridCells
                val horizontal = content as Arrangement.Horizontal
                // The arrangement's spacing is converted to whole pixels once and used for every
                // gap, so rounding error does not grow with the column count.
                val spacing = density.roundToPx_0680j_4(horizontal.getSpacing_D9Ej5fM())
                // Only GridCells.Fixed is accepted. Any other GridCells subtype fails this cast
                // with ClassCastException.
                val count = (cells as GridCells.Fixed).count
                // Continuing the example with 3 columns and 8 dp of spacing (16 px):
                // availableWidth = 936 − 2 × 16 = 904, slotWidth = 301 and remainder = 1. A count
                // of 0 makes the division throw ArithmeticException.
                val availableWidth = gridWidth - (count - 1) * spacing
                val slotWidth = availableWidth / count
                val remainder = availableWidth % count
                val list = ArrayList<Int>(count)
                // The leftover pixels go one each to the first slots. Widths then differ by at
                // most 1 and add up to availableWidth exactly, giving [302, 301, 301] for the
                // example.
                for (slot in 0 until count) {
                    list.add((if (slot < remainder) 1 else 0) + slotWidth)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // arrange writes each slot's x offset into positions, using the same arrangement
                // that gave the spacing. For the example with spacing 16 px, the offsets are 0,
                // 318 and 635, and the last slot ends exactly at 936.
                horizontal.arrange(density, gridWidth, sizes, direction, positions)
                LazyGridSlots(sizes, positions)
            }
            24 -> {
                p1 as PointerInputChange
                // A drag of at least 6 calls the callback in the delegate slot, and one below −6
                // calls the callback in the padding slot. Both receive the id of the Car in the
                // content slot. A value from −6 up to, but not including, 6 does nothing: 6
                // triggers the first callback, −6 triggers neither and −6.5 triggers the second.
                val dragAmount = (p2 as Number).toFloat()
                if (dragAmount >= 6.0f) {
                    val onSwipe = contentColorDelegate as Function1<Any?, Any?>?
                    if (onSwipe != null) {
                        onSwipe.invoke((content as Car).id)
                    }
                } else if (dragAmount < -6.0f) {
                    val onSwipe = contentPadding as Function1<Any?, Any?>?
                    if (onSwipe != null) {
                        onSwipe.invoke((content as Car).id)
                    }
                }
                unit
            }
            else -> {
                // Every remaining id is a composable body. p1 must be the Composer and p2 the
                // change flags, or these casts throw before any UI is emitted.
                invoke(p1 as Composer, (p2 as Number).toInt())
                unit
            }
        }
    }

    /**
     * Dispatches by id to the composable bodies. Most ids call a private method, while ids 13, 15,
     * 18, 20 to 23 and 25 to 28 build their UI inline, along with the final else. The locals at
     * the top are shared by those inline branches.
     */
    fun invoke(composer: Composer, changed: Int) {
        val start = Alignment.Start
        val empty = Composer.Empty
        val rowScope = RowScopeInstance
        val centerVertically = Alignment.CenterVertically
        val zero = 0
        val companion = Modifier.Companion
        val noInspectorInfo = `InspectableValueKt$NoInspectorInfo$1`.INSTANCE
        val rectangle = BrushKt.RectangleShape
        val classId = `$r8$classId`
        val content = `$content`
        val contentPadding = `$contentPadding`
        val contentColorDelegate = `$contentColor$delegate`
        // invoke(p1, p2) answers ids 1 and 24 itself, so that path never brings them here. Any id
        // without its own branch falls to the final else and is treated as the mission screen.
        when (classId) {
            0 -> {
                `invoke$androidx$compose$material$ButtonKt$Button$3`(composer, changed)
                return
            }
            2 -> {
                `invoke$androidx$compose$material$MenuKt$DropdownMenuContent$2`(composer, changed)
                return
            }
            3 -> {
                `invoke$androidx$compose$material$TextFieldImplKt$CommonDecorationBox$3$drawBorder$1`(composer, changed)
                return
            }
            4 -> {
                `invoke$androidx$compose$ui$platform$AndroidCompositionLocals_androidKt$ProvideAndroidCompositionLocals$3`(
                    composer,
                    changed
                )
                return
            }
            5 -> {
                `invoke$ir$dorbenor$carProfile$presentation$screen$carProfile$component$mainContent$technicalStatus$component$TechnicalStatusRowKt$TechnicalStatusRow$1`(
                    composer,
                    changed
                )
                return
            }
            6 -> {
                `invoke$ir$dorbenor$carService$presentation$road$component$CarRoadItemComponentKt$CarRoadItemComponent$1$1`(
                    composer,
                    changed
                )
                return
            }
            7 -> {
                `invoke$ir$dorbenor$carService$presentation$road$sheet$AddServiceSheetKt$AddServiceSheet$1`(composer, changed)
                return
            }
            8 -> {
                `invoke$ir$dorbenor$carwash$presentation$component$CarWashDetailContentKt$CarWashDetailContent$2$2`(
                    composer,
                    changed
                )
                return
            }
            9 -> {
                `invoke$ir$dorbenor$clearance$presenetation$screen$ClearancePaymentBottomSheetKt$ClearanceNotExistsBottomSheet$1`(
                    composer,
                    changed
                )
                return
            }
            10 -> {
                `invoke$ir$dorbenor$core$presentation$widget$bottomSheet$BottomSheetHeaderKt$BottomSheetHeader$1`(
                    composer,
                    changed
                )
                return
            }
            11 -> {
                `invoke$ir$dorbenor$core$presentation$widget$box$CarInfoBoxKt$CarInfoBox$1`(composer, changed)
                return
            }
            12 -> {
                `invoke$ir$dorbenor$core$presentation$widget$navbar$NavBarKt$NavBar$1`(composer, changed)
                return
            }
            13 -> {
                // Id 13: the debts pay button. It spans the full width with padding of 16 at
                // start, end and bottom and 32 on top. It is enabled only when totalPriceToPay is
                // positive, and its click runs a handler built from the DebtsViewModel and the
                // Function1 in the content slot.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val padding = 16f
                val modifier = OffsetKt.padding_qDBjuR0(companion, padding, 32f, padding, padding).then(SizeKt.FillWholeMaxWidth)
                val model = contentPadding as DebtsViewModel
                // The pay handler is created anew on every pass rather than remembered, so the
                // button receives a new onClick instance each time this branch recomposes.
                val onPay = `DebtsScreenKt$DebtsScreen$2$2$1$4$1`(model, content as Function1<Any?, Any?>, null)
                // State.value is read several times. Each read returns the current DebtsUiState,
                // and reading it during composition makes this branch recompose when the state
                // changes.
                val state = contentColorDelegate as State<*>
                val enabled = (state.value as DebtsUiState).totalPriceToPay > 0
                val icon = `ComposableSingletons$DebtsScreenKt`.lambda_3
                val buttonText: String
                // The text depends on the total: a positive total shows the formatted price,
                // exactly zero shows a fixed label and a negative total shows an empty string. For
                // example, a total of 0 gives the fixed label on a disabled button, and −5 gives a
                // disabled button with no text.
                if ((state.value as DebtsUiState).totalPriceToPay > 0) {
                    val formattedPrice = `CoreStrings$formattedPrice$1`.`INSTANCE$1`
                    val totalPriceToPay = (state.value as DebtsUiState).totalPriceToPay
                    // The total is formatted by the repository for the current currency and then
                    // combined with model.currencyFormatted through the CoreStrings formatter. The
                    // repository is cast to AppRepositoryImpl, so a view model holding another
                    // implementation fails at this point.
                    buttonText = formattedPrice.invoke(
                        (model.appRepository as AppRepositoryImpl).formatPriceBasedOnCurrentCurrency(totalPriceToPay),
                        model.currencyFormatted
                    ) as String
                } else {
                    buttonText = if ((state.value as DebtsUiState).totalPriceToPay == 0)
                        "\u067e\u0631\u062f\u0627\u062e\u062a" else ""
                }
                ButtonComponents.CustomFillButton_6E_Y61w(
                    modifier, onPay, enabled, false, null, icon, buttonText, 0L, 0L, null, 0L, 0.0f,
                    null, null, 0.0f, false, null, composer, 196672, 0, 130968
                )
                return
            }
            14 -> {
                `invoke$ir$dorbenor$debtsShortcut$presentation$component$CarHomeDebtsShortcutContentKt$CarHomeDebtsShortcutContent$2`(
                    composer,
                    changed
                )
                return
            }
            15 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 15 mirrors the bottom bar of id 8, but for a GasStationUiModel and through
                // AppComponents. It uses the same full-width modifier padded 20 and the same order
                // of callbacks.
                AppComponents.`_access$BottomBar`(
                    OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 20f), contentColorDelegate as GasStationUiModel,
                    contentPadding as Function1<*, *>, content as Function0<*>, composer, 6, 0
                )
                return
            }
            16 -> {
                `invoke$ir$dorbenor$gasstation$presentation$component$GasStationReportItemKt$GasStationReportItem$1`(
                    composer,
                    changed
                )
                return
            }
            17 -> {
                `invoke$ir$dorbenor$gasstation$presentation$component$stationslist$GasStaionHeaderKt$GasStationHeader$1`(
                    composer,
                    changed
                )
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 18 passes the GasStationContract.State, the Function1 and the GasStationMode
                // from the delegate, padding and content slots to GasStationScreenTopBar in that
                // order.
                RtlTextKt.GasStationScreenTopBar(
                    contentColorDelegate as GasStationContract.State, contentPadding as Function1<*, *>,
                    content as GasStationMode, composer, 0
                )
                return
            }
            19 -> {
                `invoke$ir$dorbenor$history$presentation$screen$widget$HistoryScreenSuccessKt$HistoryScreenSuccess$1$1`(
                    composer,
                    changed
                )
                return
            }
            20 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 20 passes the AllServicesContract.State, a Function0 and a Function1 to
                // AllServicesContent, with no layout or remembering of its own.
                AppComponents.AllServicesContent(
                    contentColorDelegate as AllServicesContract.State, contentPadding as Function0<*>,
                    content as Function1<*, *>, composer, 0
                )
                return
            }
            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 21 shows the auto-pay insufficient-balance dialog. autoPayInformation is cast
                // to UiState.Success, so this branch must only be composed while that state is
                // Success. Any other UiState throws ClassCastException here.
                val autoPayInformation = (contentColorDelegate as HomeContract.State).autoPayInformation
                val description = (autoPayInformation as UiState.Success<AutoPayInformationR>).value
                    .autoPayInsufficientBalanceDialogR.description
                // The confirm label is the localised R.string.ok text. Both dialog callbacks are
                // built on every pass from the HomeViewModel and the Function1 in the content
                // slot, so the dialog receives new lambda instances each time.
                val okText = AppComponents.stringResource(R.string.ok, composer)
                val model = contentPadding as HomeViewModel
                AppComponents.CustomDialog(
                    null, description, null,
                    `PageFetcher$flow$1$2$1`(29, model),
                    `HomeScreenKt$HomeScreen$6$15$2`(model, content as Function1<*, *>, null), false, true, null, okText,
                    true, false, null, composer, 807108608, 0, 3205
                )
                return
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 22 builds the auto-pay row: 32 high, full width, padded 20 horizontally and
                // centred. If the list in the delegate slot has items, it shows a settings icon
                // and a blue tappable label. If the list is null or empty, it shows a button with
                // the R.string.activate text instead. A weighted spacer and an auto-pay caption
                // follow in both cases.
                val center = Arrangement.Center
                val modifier = OffsetKt.`padding_VpY3zN4$default`(companion, 20f, 0.0f, 2)
                    .then(SizeKt.FillWholeMaxWidth)
                val height = 32f
                val rowModifier = SizeKt.requiredHeight_3ABfNKs(modifier, height)
                val list = contentColorDelegate as List<*>?
                val onClick = contentPadding as Function0<Any?>
                val label = content as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(center, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(rowModifier)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                Updater.set_impl(impl, policy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                Updater.set_impl(impl, map, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                // For example, a null or empty list shows the activate button, and a list with one
                // entry shows the icon and label. The two cases open groups with different keys,
                // so switching between them replaces the slot content instead of reusing it.
                if (list != null && !list.isEmpty()) {
                    impl.startReplaceableGroup(925561941)
                    impl.startReplaceableGroup(693286680)
                    val settingPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val settingKeyHash = impl.compoundKeyHash
                    val settingLocals = impl.currentCompositionLocalScope()
                    val settingMaterializer = LayoutKt.modifierMaterializerOf(companion)
                    if (!hasApplier) {
                        ApplierErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set_impl(impl, settingPolicy, setMeasurePolicy)
                    Updater.set_impl(impl, settingLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != settingKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(settingKeyHash, impl, settingKeyHash, setKeyHash)
                    }
                    ComposeUtils.materializeSkippable(impl, settingMaterializer, impl, zero, 2058660585)
                    // The settings icon has a required size of 16 and is followed by a 2 spacer.
                    // The label then sits right next to the icon whatever the row's constraints.
                    ImageKt.Image(
                        ButtonComponents.painterResource(R.drawable.ic_setting_autopay, impl), null,
                        SizeKt.requiredSize_3ABfNKs(companion, 16f), null, null, 0.0f, null, impl, 440, 120
                    )
                    OffsetKt.Spacer(SizeKt.requiredSize_3ABfNKs(companion, 2f), impl)
                    val contentVerySmall = (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentVerySmall
                    val weight = FontWeight(500)
                    val style = TextStyle.`copy_p1EtxEg$default`(
                        0, 0, 16777210,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIBlue_0d7_KjU(), 0L, 0L, 0L,
                        null, contentVerySmall, null, weight, null
                    )
                    // The label calls the Function0 in the padding slot through a no-ripple
                    // clickable. The activate button uses the same callback, so both states lead
                    // to the same action.
                    RtlTextKt.RTLText__4IGK_g(
                        label,
                        ApplierErrors.composed(companion, noInspectorInfo, `ExtensionKt$noRippleClickable$1`(22, onClick)),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, style, impl, 0, 0, 65532
                    )
                    ComposeUtils.endGroups(impl, false, true, false, false)
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(925562723)
                    val activateText = AppComponents.stringResource(R.string.activate, impl)
                    val local = AppColorsKt.LocalColors
                    val backgroundColor = (impl.consume(local) as AppColors).getIBlue_0d7_KjU()
                    val borderColor = (impl.consume(local) as AppColors).getIBlue_0d7_KjU()
                    // The activate button is 32 high, matching the row's required height, with
                    // blue from LocalColors for both background and border. Its label size is 12
                    // sp.
                    ButtonComponents.DorbenorButton_xVjIAgY(
                        activateText, null, null, height, 0.0f, 0.0f, RtlTextKt.getSp(12), null, false, null, null,
                        false, onClick, 0L, backgroundColor, borderColor, impl, 1575936, 0, 12214
                    )
                    impl.end(false)
                }
                OffsetKt.Spacer(ComposeUtils.`weight$default`(rowScope, companion, 1.0f), impl)
                val autoPayText = AppComponents.stringResource(R.string.auto_pay, impl)
                val contentVerySmall = (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentVerySmall
                val weight = FontWeight(500)
                // The caption uses contentVerySmall at weight 500 in the grey47 colour, plus an
                // extra sp value of 19 passed to the style copy.
                RtlTextKt.RTLText__4IGK_g(
                    autoPayText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    TextStyle.`copy_p1EtxEg$default`(
                        0, 0, 16646138,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGrey47_0d7_KjU(), 0L, 0L,
                        RtlTextKt.getSp(19), null, contentVerySmall, null, weight, null
                    ), impl, 0, 0, 65534
                )
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 23 builds a 44-high white top bar below the status-bar inset, full width and
                // padded 20 horizontally. A 24-size menu icon at the start calls the Function0 in
                // the content slot without ripple. A weighted spacer follows, then an IconBadge
                // showing the badge text that calls the Function0 in the padding slot.
                val modifier = OffsetKt.`padding_VpY3zN4$default`(
                    ImageKt.background_bw27NRU(
                        SizeKt.requiredHeight_3ABfNKs(OffsetKt.statusBarsPadding(companion), 44f)
                            .then(SizeKt.FillWholeMaxWidth), Color.White, rectangle
                    ), 20f, 0.0f, 2
                )
                val badgeText = contentColorDelegate as String
                val onBadgeClick = contentPadding as Function0<Any?>
                val onMenuClick = content as Function0<Any?>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                ImageKt.Image(
                    ButtonComponents.painterResource(R.drawable.ic_hambergermenu, impl), null,
                    ApplierErrors.composed(
                        SizeKt.requiredSize_3ABfNKs(companion, 24f), noInspectorInfo,
                        `ExtensionKt$noRippleClickable$1`(25, onMenuClick)
                    ), null, null, 0.0f, null, impl, 56, 120
                )
                OffsetKt.Spacer(ComposeUtils.`weight$default`(rowScope, companion, 1.0f), impl)
                CalendarComposables.IconBadge(0, 0, impl, badgeText, onBadgeClick)
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 25 builds a Scaffold filling the whole size below the status bar. Its first
                // composable slot and its final content lambda both capture onCategorySelect. The
                // content also receives the Modifier from the padding slot and the
                // SelectCategoriesContract.State from the content slot.
                val onCategorySelect = contentColorDelegate as Function1<Any?, Any?>
                ScaffoldKt.Scaffold_27mzLpw(
                    OffsetKt.statusBarsPadding(SizeKt.FillWholeMaxSize), null,
                    Updater.composableLambda(
                        composer, 909385477,
                        `LazyGridIntervalContent$item$2$1`(15, onCategorySelect)
                    ), null, null, null, 0,
                    false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    Updater.composableLambda(
                        composer, -379080276,
                        `AppBarKt$TopAppBar$1`(
                            contentPadding as Modifier, content as SelectCategoriesContract.State,
                            onCategorySelect, 8
                        )
                    ),
                    composer, 384, 12582912, 131066
                )
                return
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 26 builds a Row. At its start is a weighted Column with the white bold title,
                // a 4 spacer, and a small row holding a 16-size check icon tinted green and the
                // white subtitle. A 120-size async image of the URL from the delegate slot sits at
                // the end.
                val imageUrl = contentColorDelegate as String
                val title = contentPadding as String
                val subtitle = content as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val rowStart = Arrangement.Start
                val policy = RowKt.rowMeasurePolicy(rowStart, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(companion)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                Updater.set_impl(impl, policy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                Updater.set_impl(impl, map, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                // The text column is weighted 1, so it takes whatever width the fixed 120 image
                // leaves. A long title then wraps instead of squeezing the image.
                val columnModifier = ComposeUtils.`weight$default`(rowScope, companion, 1.0f)
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalScope()
                val columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, columnPolicy, setMeasurePolicy)
                Updater.set_impl(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, columnMaterializer, impl, zero, 2058660585)
                val typography = AppTypographyKt.LocalTypography
                val contentBold = (impl.consume(typography) as AppTypography).contentBold
                val white = Color.White
                TextKt.Text__4IGK_g(
                    title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    contentBold, impl, 384, 0, 65530
                )
                val gap = 4f
                OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, gap), impl)
                impl.startReplaceableGroup(693286680)
                val checkPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val checkKeyHash = impl.compoundKeyHash
                val checkLocals = impl.currentCompositionLocalScope()
                val checkMaterializer = LayoutKt.modifierMaterializerOf(companion)
                if (!hasApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, checkPolicy, setMeasurePolicy)
                Updater.set_impl(impl, checkLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != checkKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(checkKeyHash, impl, checkKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, checkMaterializer, impl, zero, 2058660585)
                val iconModifier = SizeKt.size_3ABfNKs(companion, 16f)
                val painter = ButtonComponents.painterResource(R.drawable.ic_check, impl)
                ImageKt.Image(
                    painter, null, iconModifier, null, null, 0.0f,
                    ColorFilters.tint_xETnrds(
                        5,
                        (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGreenRest_0d7_KjU()
                    ), impl, 440, 56
                )
                OffsetKt.Spacer(SizeKt.width_3ABfNKs(companion, gap), impl)
                TextKt.Text__4IGK_g(
                    subtitle, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typography) as AppTypography).contentVerySmall, impl, 384, 0, 65530
                )
                // Three endGroups calls close, in order, the check row, the text column and, after
                // the image, the outer row. Each must stay paired with the node it ends.
                ComposeUtils.endGroups(impl, false, true, false, false)
                ComposeUtils.endGroups(impl, false, true, false, false)
                CalendarComposables.AsyncImage_3HmZ8SU(imageUrl, null, SizeKt.size_3ABfNKs(companion, 120f), null, null, impl, 432, 1016)
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
            27 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 27 builds the mission tabs on the same two-tab pattern as id 17. It switches
                // between MissionContract.MissionMode.DOING and DONE, paints the current mode's
                // tab white and reports taps through wrappers built from the Function1 in the
                // content slot.
                val modifier = OffsetKt.padding_VpY3zN4(
                    ImageKt.background_bw27NRU(
                        (contentColorDelegate as Modifier)
                            .then(SizeKt.FillWholeMaxWidth), BrushKt.Color(4293323771L), rectangle
                    ), 20f, 4f
                )
                val spaceEvenly = Arrangement.SpaceEvenly
                val mode = contentPadding as MissionContract.MissionMode
                val onModeChange = content as Function1<Any?, Any?>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val policy = RowKt.rowMeasurePolicy(spaceEvenly, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                val doingTabModifier = ComposeUtils.`weight$default`(rowScope, companion, 1.0f)
                val radius = 8f
                val doingTabBackground = ImageKt.background_bw27NRU(
                    BlurKt.clip(doingTabModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius)),
                    if (mode == MissionContract.MissionMode.DOING) Color.White else Color.Transparent, rectangle
                )
                impl.startReplaceableGroup(-986746371)
                val doingChanged = impl.changedInstance(onModeChange)
                val doingRemembered = impl.rememberedValue()
                // newRememberedCallback builds the doing-tab wrapper only on the first composition
                // or when onModeChange changes; otherwise the stored instance is reused. The done
                // tab below follows the same rule under its own group key.
                val onDoingClick = (if (doingChanged || doingRemembered === empty)
                    ComposeUtils.newRememberedCallback(15, onModeChange, impl) else doingRemembered) as Function0<Any?>
                impl.end(false)
                val doingTabClickable = ImageKt.`clickable_XHw0xAI$default`(doingTabBackground, false, onDoingClick, 7)
                val doingTitle = AppComponents.stringResource(R.string.mission_doing, impl)
                val local = AppColorsKt.LocalColors
                val doingTextColor = (impl.consume(local) as AppColors).getITextColor_0d7_KjU()
                val typography = AppTypographyKt.LocalTypography
                val doingTextStyle = (impl.consume(typography) as AppTypography).contentSmallBold
                TextKt.Text__4IGK_g(
                    doingTitle, doingTabClickable, doingTextColor, 0L, null, null, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, doingTextStyle, impl, 0, 0, 65016
                )
                val doneTabBackground = ImageKt.background_bw27NRU(
                    BlurKt.clip(
                        ComposeUtils.`weight$default`(rowScope, companion, 1.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(radius)
                    ),
                    if (mode == MissionContract.MissionMode.DONE) Color.White else Color.Transparent, rectangle
                )
                impl.startReplaceableGroup(-986745682)
                val doneChanged = impl.changedInstance(onModeChange)
                val doneRemembered = impl.rememberedValue()
                val onDoneClick = (if (doneChanged || doneRemembered === empty)
                    ComposeUtils.newRememberedCallback(16, onModeChange, impl) else doneRemembered) as Function0<Any?>
                impl.end(false)
                val doneTabClickable = ImageKt.`clickable_XHw0xAI$default`(doneTabBackground, false, onDoneClick, 7)
                val doneTitle = AppComponents.stringResource(R.string.mission_done, impl)
                val doneTextColor = (impl.consume(local) as AppColors).getITextColor_0d7_KjU()
                val doneTextStyle = (impl.consume(typography) as AppTypography).contentSmallBold
                TextKt.Text__4IGK_g(
                    doneTitle, doneTabClickable, doneTextColor, 0L, null, null, null, 0L, null,
                    TextAlign.Center, 0L, 0, false, 0, 0, null, doneTextStyle, impl, 0, 0, 65016
                )
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
            28 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Id 28 builds the top of the mission page: a spacer sized to the status bar, a
                // NavBar with the localised mission title whose back action is the Function0 in
                // the delegate slot, and the MissionHeader with the current mode and its change
                // callback.
                val onNavClick = contentColorDelegate as Function0<Any?>
                val mode = contentPadding as MissionContract.MissionMode
                val onModeChange = content as Function1<Any?, Any?>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(companion)
                if (impl.applier !is Applier<*>) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                OffsetKt.Spacer(OffsetKt.statusBarsPadding(companion), impl)
                ButtonComponents.NavBar(
                    null, AppComponents.stringResource(R.string.mission_page_title_text, impl), onNavClick, impl, 0, 1
                )
                ApplierErrors.MissionHeader(null, mode, onModeChange, impl, 0, 1)
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Final else, reached by any id without a branch of its own. It casts the fields
                // to MissionContract.State, an event callback and a MissionViewModel, then emits a
                // Box containing MissionContent, an optional claim dialog and the friends
                // introduction sheet.
                val state = contentColorDelegate as MissionContract.State
                val onEvent = contentPadding as Function1<Any?, Any?>
                val model = content as MissionViewModel
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val policy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeFactory = ComposeUiNode.Companion.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(companion)
                if (impl.applier !is Applier<*>) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(impl, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                ComposeUtils.materializeSkippable(impl, materializer, impl, zero, 2058660585)
                val boxScope = BoxScopeInstance
                impl.startReplaceableGroup(1927404220)
                val callbackChanged = impl.changedInstance(onEvent)
                val callbackRemembered = impl.rememberedValue()
                // Two wrappers around onEvent are remembered separately, a Function0 and a
                // Function1, and each is rebuilt only when onEvent changes. The two view-model
                // actions passed beside them are created anew on every pass.
                val callback = (if (callbackChanged || callbackRemembered === empty)
                    ComposeUtils.newRememberedCallback(17, onEvent, impl) else callbackRemembered) as Function0<Any?>
                impl.end(false)
                val firstAction = `HomeScreenKt$HomeScreen$6$5`(16, model)
                impl.startReplaceableGroup(1927404370)
                val handlerChanged = impl.changedInstance(onEvent)
                val handlerRemembered = impl.rememberedValue()
                val handler = (if (handlerChanged || handlerRemembered === empty)
                    ComposeUtils.newRememberedHandler(21, onEvent, impl) else handlerRemembered) as Function1<Any?, Any?>
                impl.end(false)
                CarAssistComponents.MissionContent(
                    state, callback, firstAction, handler, `HomeScreenKt$HomeScreen$6$5`(17, model),
                    impl, 0, 0
                )
                impl.startReplaceableGroup(1927404565)
                // The dialog group is opened even when showDialog is false, so the sheet after it
                // keeps its slot. state.dialog is read only while the dialog is shown, and its
                // title, description, button text and logo go straight to MissionDialog.
                if (state.showDialog) {
                    val dialog: ClaimResponse = state.dialog
                    CarAssistComponents.MissionDialog(
                        dialog.title, dialog.description, dialog.buttonText, dialog.logo,
                        `HomeScreenKt$HomeScreen$6$8`(6, model), impl, 0, 0
                    )
                }
                impl.end(false)
                // The sheet is the last child of the Box, so it is drawn above MissionContent. It
                // receives BoxScopeInstance so it can align itself within the Box, and its
                // dismissal goes through a new action built from the view model.
                ButtonComponents.IntroductionToFriendsSheet(
                    boxScope, state.referralSheet,
                    `HomeScreenKt$HomeScreen$6$8`(7, model), null, impl, 6, 4
                )
                ComposeUtils.endGroups(impl, false, true, false, false)
                return
            }
        }
    }
}
