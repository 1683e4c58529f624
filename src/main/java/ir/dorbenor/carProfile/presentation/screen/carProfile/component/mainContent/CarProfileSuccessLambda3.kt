/*
 * Captures one CarProfileSuccess call's arguments and its two change masks so Compose can rerun
 * just that composable on recomposition. Unlike the CarProfileContent restart lambda it carries no
 * retry callback, which leaves the ten callbacks CarProfileSuccess takes here. Every field is
 * fixed at construction and only read in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import kotlin.jvm.internal.Lambda

// Restart lambda: calls CarProfileSuccess again with the same arguments when recomposed.
class CarProfileSuccessLambda3(
    private val state: CarProfileContract.State,
    private val onOpenFuelMenu: () -> Unit,
    private val onEditCarInfoPressed: () -> Unit,
    private val onDocumentBagPressed: () -> Unit,
    private val onPriceDetailPressed: () -> Unit,
    private val onNoFuelRecordExistPressed: () -> Unit,
    private val onMaintenanceHistoryPressed: () -> Unit,
    private val onSuperCheckboxPressed: (Any?) -> Unit,
    private val onTechnicalStatusItemClick: (Any?) -> Unit,
    private val onNoTechnicalStatusRecordExistPressed: () -> Unit,
    private val onToggleTechnicalStatusDialog: (Any?) -> Unit,
    private val paddingValues: PaddingValues,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The composer comes from the caller, but the flags Int is ignored in favour of the stored
     * masks.
     */
    public override fun invoke(composer: Composer, flags: Int) {
        // Only the first mask has its lowest bit forced on before updateChangedFlags, so changed
        // 0b0100 becomes 0b0101. changed1 is forwarded through updateChangedFlags as it is.
        CarProfileSuccess(
            state,
            onOpenFuelMenu,
            onEditCarInfoPressed,
            onDocumentBagPressed,
            onPriceDetailPressed,
            onNoFuelRecordExistPressed,
            onMaintenanceHistoryPressed,
            onSuperCheckboxPressed,
            onTechnicalStatusItemClick,
            onNoTechnicalStatusRecordExistPressed,
            onToggleTechnicalStatusDialog,
            paddingValues,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
