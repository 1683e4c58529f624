package ir.dorbenor.core.data.model

/**
 * A city as the server sends it, inside a profile and in the city list.
 */
data class CityModel(
    val id: Int,
    val name: String,
)
