/*
 * Holds car price details; appDescription and model may be null, the others may not.
 */
package ir.dorbenor.carService.domain.entities.carPrice

data class CarPriceModel(
    val appDescription: String?,
    val brand: BrandModel,
    val image: String,
    val name: String,
    val thumbnail: String,
    val type: String,
    val model: String?
)
