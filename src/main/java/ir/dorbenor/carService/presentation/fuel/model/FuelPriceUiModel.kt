package ir.dorbenor.carService.presentation.fuel.model

import ir.dorbenor.core.data.model.Domain

/**
 * A selectable price option with a title and both a raw and a formatted price, usable wherever a
 * Domain is expected. EMPTY is an unselected zero-price placeholder titled "title".
 */
data class FuelPriceUiModel(
    val title: String,
    val price: Int,
    val formattedPrice: String,
    val isSelected: Boolean
) : Domain {
    companion object {
        val EMPTY = FuelPriceUiModel(
            price = 0,
            title = "title",
            formattedPrice = "",
            isSelected = false
        )
    }
}
