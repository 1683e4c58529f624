/*
 * Adapts the edit car price sheet into a no-argument composable lambda. The constructor captures
 * the box scope and the sheet arguments, and invoke passes them on unchanged.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class EditCarPriceSheetLambda(
    private val boxScope: BoxScope,
    private val isVisible: Boolean,
    private val openCarPriceInfoSection: Boolean,
    private val openCarInfoSection: Boolean,
    private val onDismiss: () -> Unit,
    private val onOpenPickerSheet: (String) -> Unit,
    private val onRefreshCarData: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Calling through boxScope gives the sheet its receiver, so it can use box alignment.
        boxScope.EditCarPriceSheet(
            isVisible = isVisible,
            openCarPriceInfoSection = openCarPriceInfoSection,
            openCarInfoSection = openCarInfoSection,
            onDismiss = onDismiss,
            onOpenPickerSheet = onOpenPickerSheet,
            onRefreshCarData = onRefreshCarData,
        )
    }
}
