/*
 * Stores every argument of one CarProfileContent call, plus its two change masks, so Compose can
 * rerun that composable on its own when it recomposes. The Lambda base has arity 2 to match
 * Function2, whose invoke takes a Composer and an Int. Every field is set once at construction and
 * is only read back in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import kotlin.jvm.internal.Lambda

// Restart lambda: calls CarProfileContent again with the same arguments when recomposed.
class CarProfileContentLambda1(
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
    private val onRetryInitializingScreen: () -> Unit,
    private val onToggleTechnicalStatusDialog: (Any?) -> Unit,
    private val paddingValues: PaddingValues,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags Int is not used, so only the masks captured at construction reach
     * CarProfileContent.
     */
    public override fun invoke(composer: Composer, flags: Int) {
        // Arguments follow the field order, with composer after paddingValues. ORing 1 sets the
        // lowest bit of changed, so 0b0110 becomes 0b0111 before updateChangedFlags. changed1 goes
        // through updateChangedFlags without that bit.
        CarProfileContent(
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
            onRetryInitializingScreen,
            onToggleTechnicalStatusDialog,
            paddingValues,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
