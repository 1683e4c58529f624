/*
 * One setting option with defaults, plus a selection flag the response lacks.
 */
package ir.dorbenor.home.domain.entity.carBox

data class CarBoxItemSetting(
    val enabled: Boolean = true,
    val key: String = "",
    val name: String = "",
    val helpText: String? = null,
    val isSelected: Boolean = false
)
