package ir.dorbenor.home.domain.entity.banner

/**
 * BannerItemModel class, responsible for holding the data source for UI elements.
 * @property attributionTracker AttributionTrackerModel parameter indicating the attributionTracker
 * AttributionTrackerModel.
 * @property imageUrl String? parameter indicating the imageUrl String.
 * @property routeParameters String? parameter indicating the routeParameters String.
 * @property routeTarget String? parameter indicating the routeTarget String.
 * @property routeType String? parameter indicating the routeType String.
 */
data class BannerItemModel(
    val attributionTracker: AttributionTrackerModel,
    val imageUrl: String?,
    val routeParameters: String?,
    val routeTarget: String?,
    val routeType: String?
)
