/*
 * Holds a mileage value and its description, both as plain strings.
 */
package ir.dorbenor.assist.presentation.model

data class Mileage(val mileage: String, val description: String)
