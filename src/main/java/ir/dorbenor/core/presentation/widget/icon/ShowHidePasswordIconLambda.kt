/*
 * Reruns one of two composables with the arguments captured when this object was created, so the
 * runtime can recompose that call on its own; classId 0 picks ShowHidePasswordIcon and any other
 * value picks CarBoxItemAddNewLicense.
 */
package ir.dorbenor.core.presentation.widget.icon

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.home.presentation.screen.widget.carbox.item.addNew.CarBoxItemAddNewLicense
import kotlin.jvm.internal.Lambda

/**
 * Restarts a composable on recomposition; [classId] selects ShowHidePasswordIcon (0)
 * or CarBoxItemAddNewLicense (any other value).
 */
class ShowHidePasswordIconRecompose(
    @JvmField val isVisible: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val classId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming changedFlags is ignored; the stored changed value, with bit 0 set, goes through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> ShowHidePasswordIcon(isVisible, onClick, composer, updateChangedFlags(changed or 1))
            else -> CarBoxItemAddNewLicense(isVisible, onClick, composer, updateChangedFlags(changed or 1))
        }
    }
}
