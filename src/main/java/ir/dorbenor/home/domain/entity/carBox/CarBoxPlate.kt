/*
 * The parts of a plate as optional strings, each defaulting to null.
 */
package ir.dorbenor.home.domain.entity.carBox

data class CarBoxPlate(
    val char: String? = null,
    val first: String? = null,
    val last: String? = null,
    val state: String? = null
)
