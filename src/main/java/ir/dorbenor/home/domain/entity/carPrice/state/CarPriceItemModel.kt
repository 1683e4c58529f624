package ir.dorbenor.home.domain.entity.carPrice.state

/**
 * A selectable item in a car price list.
 *
 * @property uniqueKey A unique identifier for the item.
 * @property id The identifier associated with the item.
 * @property label A human-readable string for display purposes.
 * @property isSelected Whether the item is currently selected.
 */
data class CarPriceItemModel(
    val uniqueKey: String? = null,
    val id: String? = null,
    val label: String? = null,
    val isSelected: Boolean = false
)
