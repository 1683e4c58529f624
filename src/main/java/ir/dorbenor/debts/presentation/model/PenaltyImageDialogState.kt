/*
 * Holds a penalty image dialog's visibility, bitmap and dismiss callback; defaults give a hidden,
 * empty dialog with a no-op callback.
 */
package ir.dorbenor.debts.presentation.model

import android.graphics.Bitmap

data class PenaltyImageDialogState(
    val isVisible: Boolean = false,
    val image: Bitmap? = null,
    val onDismissDialog: (Boolean) -> Unit = {},
)
