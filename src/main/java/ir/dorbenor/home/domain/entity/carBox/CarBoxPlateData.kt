/*
 * Pairs a required CarBoxPlate with an optional license and plate string.
 */
package ir.dorbenor.home.domain.entity.carBox

data class CarBoxPlateData(
    val license: String? = null,
    val plate: CarBoxPlate,
    val plateString: String? = null,
)
