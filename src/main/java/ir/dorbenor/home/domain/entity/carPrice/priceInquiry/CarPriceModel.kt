/*
 * Car details for a price inquiry; appDescription and model may be null.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

data class CarPriceModel(
    val appDescription: String?,
    val brand: BrandModel,
    val image: String,
    val name: String,
    val thumbnail: String,
    val type: String,
    val model: String?
)
