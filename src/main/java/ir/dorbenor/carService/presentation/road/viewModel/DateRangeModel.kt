/*
 * Describes one date range choice by id, title and selection flag.
 */
package ir.dorbenor.carService.presentation.road.viewModel

data class DateRangeModel(
    val id: Int,
    val title: String,
    val isSelected: Boolean
)
