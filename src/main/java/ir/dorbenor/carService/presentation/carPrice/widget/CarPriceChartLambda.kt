/*
 * Stores a chart's data and changed-flag bits so Compose can call one of three chart composables
 * again when that scope recomposes. The classId chosen at construction decides which composable
 * gets called.
 */
package ir.dorbenor.carService.presentation.carPrice.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that restarts one of the chart composables with the same data,
 * chosen by [classId].
 */
class CarPriceChartLambda(
    val data: ImmutableList<*>,
    val changed: Int,
    val classId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changedFlags is ignored. The stored changed bits, with the lowest bit set by or
     * 1, go through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // A classId other than 0, 1 or 2 falls back to CarPriceChart, the same as 0.
        when (classId) {
            0 -> CarPriceChart(data, composer, updateChangedFlags(changed or 1))
            1 -> FuelChartMainLayout(data, composer, updateChangedFlags(changed or 1))
            2 -> XAxisLabels(data, composer, updateChangedFlags(changed or 1))
            else -> CarPriceChart(data, composer, updateChangedFlags(changed or 1))
        }
    }
}
