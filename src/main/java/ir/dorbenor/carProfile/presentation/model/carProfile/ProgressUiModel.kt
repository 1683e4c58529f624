/*
 * Describes a progress bar as a percentage plus fill and rest color strings.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

data class ProgressUiModel(
    val fillColor: String,
    val percentage: Float,
    val restColor: String,
)
