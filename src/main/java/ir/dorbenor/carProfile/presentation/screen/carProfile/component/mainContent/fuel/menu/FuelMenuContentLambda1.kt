/*
 * Holds one FuelMenuContent call's item list, item and dismiss handlers, visibility flag and masks
 * so Compose can recompose the menu on its own. isVisible is captured as a value, so a rerun draws
 * the menu with the visibility it had when this object was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.fuel.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

// Restart lambda: calls FuelMenuContent again with the same arguments when recomposed.
class FuelMenuContentLambda1(
    private val items: ImmutableList<FuelMenuItemUiModel>,
    private val onItemPressed: (FuelMenuItemUiModel) -> Unit,
    private val onDismiss: () -> Unit,
    private val isVisible: Boolean,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest bit before updateChangedFlags, and defaults goes through
        // unchanged.
        FuelMenuContent(
            items, onItemPressed, onDismiss, isVisible, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
