/*
 * Keeps one FuelChart call's state, empty-records click handler, modifier and masks so Compose can
 * redraw the chart on its own. invoke ignores its flags argument and replays these captured
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.fuel.chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import kotlin.jvm.internal.Lambda

// Restart lambda: calls FuelChart again with the same arguments when recomposed.
class FuelChartLambda2(
    private val state: CarProfileContract.State,
    private val onNoFuelRecordExistClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // FuelChart takes the masks and composer first and state after modifier, which is not the
        // field order here, so the two must be kept in step.
        FuelChart(
            updateChangedFlags(changed or 1), defaults, composer, modifier, state, onNoFuelRecordExistClick
        )
    }
}
