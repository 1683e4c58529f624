/*
 * Immutable snapshot of the car price form: display labels per field, flags saying whether the
 * type and build-year fields are enabled, and two piece labels that may be null.
 */
package ir.dorbenor.carinformation.presentation.viewmodel

data class CarPriceFormData(
    val modelLabel: String,
    val typeLabel: String,
    val isTypeFieldEnable: Boolean,
    val buildYearLabel: String,
    val isBuildYearFieldEnable: Boolean,
    val coloredPieceLabel: String?,
    val changedPieceLabel: String?,
    val colorLabel: String,
)
