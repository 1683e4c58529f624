/*
 * One selectable item whose text fields default to null and whose isSelected defaults to false.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

data class CarPriceItemModel(
    val uniqueKey: String? = null,
    val id: String? = null,
    val label: String? = null,
    val isSelected: Boolean = false
)
