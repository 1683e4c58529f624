/*
 * Defines two constants, Collapsed and Expanded, so a value is always one of exactly two states.
 */
package ir.dorbenor.home.presentation.widget.sheet

enum class CarSelectionSheetItemMenuState {
    Collapsed,
    Expanded
}
