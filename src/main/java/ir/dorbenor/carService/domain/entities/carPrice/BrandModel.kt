/*
 * Plain domain holder for a brand's id, logo, name and slug.
 */
package ir.dorbenor.carService.domain.entities.carPrice

data class BrandModel(
    val id: String,
    val logo: String,
    val name: String,
    val slug: String,
)
