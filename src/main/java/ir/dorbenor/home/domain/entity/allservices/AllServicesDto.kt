/*
 * Holds the all-services response as two lists of HomeTileDto, where the second list comes from
 * the JSON key quickActions, and converts both into an AllServicesUiModel.
 */
package ir.dorbenor.home.domain.entity.allservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileDto
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class AllServicesDto(
    val homeTiles: List<HomeTileDto>,
    @Json(name = "quickActions")
    val bottomBarItems: List<HomeTileDto>,
) {
    /**
     * Maps each tile through its own asDomain in order and wraps both results as immutable lists.
     */
    fun asDomain(): AllServicesUiModel {
        return AllServicesUiModel(
            homeTiles = homeTiles.map { it.asDomain() }.toImmutableList(),
            bottomBarItems = bottomBarItems.map { it.asDomain() }.toImmutableList(),
        )
    }
}
