/*
 * Emits a lazy-list item in which a box fills the available space and centers the error view;
 * retry there calls retry on the view model with this item's picker type. The body builds the
 * box's layout node by hand. It opens groups, creates or reuses the node, and sets its measure
 * policy, composition locals and key hash. It then applies the modifier, emits the child and
 * closes each group in reverse order. Every start call must be matched by an end call, or the
 * composer's group structure goes out of balance.
 */
package ir.dorbenor.home.presentation.screen.sheet.picker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

import ir.dorbenor.carService.presentation.homeScreen.component.CarServiceHomeScreenErrorView

class CarPricePickerErrorBox(
    private val viewModel: PickerSheetViewModel,
    private val pickerType: PickerType
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, num: Int) {
        // Nothing changed since the last composition
        if ((num and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Full-size box with the error view centered in it
        composer.startReplaceableGroup(733328855)
        // Uses center alignment with false for propagating minimum constraints; the policy is
        // remembered, so the same object is reused across passes.
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(Modifier.fillMaxSize())
        // Layout nodes can only be emitted under a Compose UI applier, so any other applier fails
        // here.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created; later passes reuse the existing one.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, so it
        // is not re-applied on every pass.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, setCompositeKeyHash)
        }
        // Applies fillMaxSize to the node before its child is emitted.
        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The retry lambda captures viewModel and pickerType, so a retry always uses the picker
        // type this item was built with.
        CarServiceHomeScreenErrorView(0, 1, composer, null) { viewModel.retry(pickerType) }
        composer.endReplaceableGroup()
        // endNode closes the node opened by startReusableNode; the two group ends below close the
        // earlier groups, innermost first.
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
