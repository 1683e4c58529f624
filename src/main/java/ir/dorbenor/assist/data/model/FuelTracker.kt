/*
 * Holds a title, description and price together, all kept as plain strings.
 */
package ir.dorbenor.assist.data.model

data class FuelTracker(
    val title: String,
    val description: String,
    val price: String
)
