/*
 * Holds the same nine nullable strings that SheetButtonJsonAdapter maps for SheetButton, with no
 * defaults.
 */
package ir.dorbenor.home.domain.entity.homeStructure

data class SheetButtonModel(
    val backgroundColor: String?,
    val borderColor: String?,
    val iconUrl: String?,
    val targetId: String?,
    val routeTarget: String?,
    val routeType: String?,
    val textColor: String?,
    val title: String?,
    val type: String?
)
