/*
 * Debt entry for a car box, with every field defaulting to null.
 */
package ir.dorbenor.home.domain.entity.carBox

data class CarBoxDebt(
    val logo: String? = null,
    val title: String? = null,
    val type: String? = null
)
