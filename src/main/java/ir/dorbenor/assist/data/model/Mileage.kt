/*
 * Holds a mileage value and its description, both kept as plain strings.
 */
package ir.dorbenor.assist.data.model

data class Mileage(
    val mileage: String,
    val description: String
)
