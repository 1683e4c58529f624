/*
 * Reruns GeneralLoading or TechnicalStatusDialog with the captured onDismiss, changed flags and
 * defaults mask, so the runtime can recompose that call on its own; classId 0 picks GeneralLoading
 * and any other value picks TechnicalStatusDialog.
 */
package ir.dorbenor.core.presentation.widget.loading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.technicalStatus.component.TechnicalStatusDialog

/**
 * Restarts a composable on recomposition; [classId] selects GeneralLoading (0)
 * or TechnicalStatusDialog (any other value).
 */
class GeneralLoadingRecompose(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val classId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming changedFlags is ignored; the stored changed value, with bit 0 set, goes through
     * updateChangedFlags, and defaults is passed on unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> GeneralLoading(onDismiss, composer, updateChangedFlags(changed or 1), defaults)
            else -> TechnicalStatusDialog(onDismiss, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
