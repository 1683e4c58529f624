/*
 * Captures one FuelSectionHeader call, with its state, modifier, empty-records handler and masks,
 * so Compose can rerun that header by itself. The values are fixed at construction and only read
 * in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.fuel.chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import kotlin.jvm.internal.Lambda

// Restart lambda: calls FuelSectionHeader again with the same arguments when recomposed.
class FuelSectionHeaderLambda2(
    private val state: CarProfileContract.State,
    private val modifier: Modifier,
    private val onNoFuelRecordExistClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // The call order differs from the fields: the masks and composer lead, then modifier,
        // state and the handler. changed gains its lowest bit, so 0 becomes 1, and defaults passes
        // through unchanged.
        FuelSectionHeader(
            updateChangedFlags(changed or 1), defaults, composer, modifier, state, onNoFuelRecordExistClick
        )
    }
}
