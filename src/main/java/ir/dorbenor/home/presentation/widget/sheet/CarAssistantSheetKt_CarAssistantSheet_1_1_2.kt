/*
 * Renders one row of a sheet's lazy list at a given index; classId chooses how items[index] is
 * cast and which composable draws it. The typed invoke first completes the index change flag and
 * may skip, then dispatches; an element of the wrong type for the chosen variant fails the cast.
 * onClick is either passed straight to the row composable or wrapped in a click object kept in the
 * slot table. Some variants add spacing after the row, and in one case only between rows.
 */
package ir.dorbenor.home.presentation.widget.sheet


import android.content.res.Configuration

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.`OffsetKt$offset$2`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import coil.util._Calls

import ir.dorbenor.carService.presentation.road.component.FilterRoadItemComponent
import ir.dorbenor.fuelTracker.presentation.sheet.FuelPriceItem
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.carService.presentation.addCarService.sheet.ServiceTypeItem
import androidx.compose.runtime.internal.composableLambda
import ir.dorbenor.carService.presentation.road.component.CarRoadItemComponent
import com.valentinilk.shimmer.`ShimmerModifierKt$shimmer$2`


import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.ServiceType
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.home.domain.entity.homeStructure.SheetButtonModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda


// Shared list-item lambda for several sheets; classId selects the item type rendered at the index.
@Suppress("UNCHECKED_CAST")
class `CarAssistantSheetKt$CarAssistantSheet$1$1$2`(
    val dirty: Int,
    val classId: Int,
    val items: List<*>,
    val onClick: Function1<*, *>
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    fun invoke(scope: LazyItemScopeImpl, index: Int, composer: Composer, changed: Int) {
        val empty: Any = Composer.Empty
        val companion = Modifier.Companion
        var changedFlags = changed
        // If the caller left the index bits (0x70) unset, the composer fills them in: 32 when
        // index differs from the previous composition, 16 when it is the same.
        if ((changedFlags and 0x70) == 0) {
            changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        // With the completed flags, unchanged input and a skipping composer mean the row keeps its
        // previous output.
        if ((changedFlags and 0x2d1) == 144) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // onClick is cast once to a one-argument callback for the variants that pass it through
        // unchanged.
        val onItemClick = onClick as (Any?) -> Unit
        when (classId) {
            // Outlined button 40 high with 20 horizontal and 10 vertical padding, titled from the
            // model; tenDp is also passed further down the argument list.
            0 -> {
                val model = items[index] as SheetButtonModel
                val title = model.title
                val tenDp = 10f
                val modifier = SizeKt.height_3ABfNKs(OffsetKt.padding_VpY3zN4(companion, 20f, tenDp), 40f)
                val color = Matrix.Color(4278224456L)
                val composerImpl = composer as ComposerImpl
                // The click wrapper is rebuilt when either onClick or the model changes, so a row
                // reused for another element never calls back with the old one.
                composerImpl.startReplaceableGroup(511388516)
                val changedArgs = composerImpl.changed(onClick) or composerImpl.changed(model)
                var remembered = composerImpl.nextSlot()
                if (changedArgs || remembered === empty) {
                    remembered = `CarAssistantSheetKt$CarAssistantSheet$1$1$2$1$1`(onClick, model, null)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                CustomOutlinedButton(
                    modifier,
                    remembered as (Any?) -> Unit,
                    false,
                    composableLambda(composerImpl, 69955624, `ShimmerModifierKt$shimmer$2`(18, model)),
                    title,
                    null,
                    0L,
                    tenDp,
                    0L,
                    false,
                    color,
                    null,
                    null,
                    null,
                    null,
                    composerImpl,
                    12586054,
                    6,
                    31588
                )
            }

            1 -> {
                // dirty shifted right by 6 and masked with 0x70 is ORed with CarRoadModel's
                // stability value.
                CarRoadItemComponent(
                    items[index] as CarRoadModel,
                    onItemClick,
                    composer,
                    CarRoadModel.`$stable` or ((dirty shr 6) and 0x70)
                )
            }

            2 -> {
                // isSelected is read from the same element and passed separately. A 12-high spacer
                // follows every row, the last one included.
                FilterRoadItemComponent(
                    items[index] as CarRoadFilterResponseModel,
                    (items[index] as CarRoadFilterResponseModel).isSelected,
                    onItemClick,
                    composer,
                    (dirty shr 21) and 0x380
                )
                OffsetKt.Spacer(SizeKt.height_3ABfNKs(companion, 12f), composer, 6)
            }

            3 -> {
                // Variants 3 and 4 cache a wrapper around onClick keyed on onClick alone; they
                // differ only in the wrapper's first constructor argument.
                val option = items[index] as RemindOption
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changedOnClick = composerImpl.changed(onClick)
                var remembered = composerImpl.nextSlot()
                if (changedOnClick || remembered === empty) {
                    remembered = `OffsetKt$offset$2`(14, onClick)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                _Calls.RemindItem(option, remembered as (Any?) -> Unit, composerImpl, 0)
            }

            4 -> {
                val type = items[index] as ServiceType
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(1157296644)
                val changedOnClick = composerImpl.changed(onClick)
                var remembered = composerImpl.nextSlot()
                if (changedOnClick || remembered === empty) {
                    remembered = `OffsetKt$offset$2`(15, onClick)
                    composerImpl.updateValue(remembered)
                }
                composerImpl.end(false)
                ServiceTypeItem(type, remembered as (Any?) -> Unit, composerImpl, 0)
            }

            else -> {
                // Any classId not matched above treats the element as a FuelPriceModel.
                val model = items[index] as FuelPriceModel
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(313328204)
                val modifier: Modifier
                // With exactly three prices, each item takes a third of the screen width minus paddings.
                if (items.size == 3) {
                    composerImpl.startReplaceableGroup(-1816361508)
                    composerImpl.startReplaceableGroup(888341598)
                    val screenWidth = (composerImpl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration)
                        .screenWidthDp.toFloat()
                    composerImpl.end(false)
                    composerImpl.end(false)
                    // Example: screenWidthDp 360 gives (360 - 40 - 20) / 3 = 100 for each item.
                    // Any other list size keeps the plain modifier.
                    modifier = SizeKt.requiredWidth_3ABfNKs(companion, (screenWidth - 20 * 2f - 10 * 2f) / 3)
                } else {
                    modifier = companion
                }
                composerImpl.end(false)
                // (dirty shr 21) and 0x70 passes dirty's 0xE000000 bits as the item's flags.
                FuelPriceItem(model, onItemClick, modifier, composerImpl, (dirty shr 21) and 0x70, 0)
                // Spacers go only between items: with three prices, indices 0 and 1 get one and
                // index 2 does not.
                if (index < items.size - 1) {
                    OffsetKt.Spacer(SizeKt.requiredSize_3ABfNKs(companion, 10f), composerImpl, 6)
                }
            }
        }
    }

    /**
     * Untyped entry point from Function4; index and changed arrive boxed and are unboxed through
     * Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        invoke(
            p1 as LazyItemScopeImpl,
            (p2 as Number).toInt(),
            p3 as Composer,
            (p4 as Number).toInt()
        )
    }
}
