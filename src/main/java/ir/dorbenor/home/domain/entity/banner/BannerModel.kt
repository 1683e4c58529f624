package ir.dorbenor.home.domain.entity.banner

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * BannerModel, responsible for holding the data source for UI elements.
 * @property height Int for Banner height.
 * @property id String for Banner id.
 * @property items ImmutableList<BannerItemModel> parameter indicating the items ImmutableList<BannerItemModel>.
 * @property width Int for Banner width.
 */
data class BannerModel(
    val height: Int,
    val id: String,
    val items: ImmutableList<BannerItemModel>,
    val width: Int
) {
    companion object {
        /**
         * Scalar fields are copied unchanged; only items needs conversion.
         */
        fun map(from: BannerResponseDto): BannerModel =
            BannerModel(
                id = from.id,
                width = from.width,
                height = from.height,
                items = mapBannerItem(from.items)
            )

        /**
         * Keeps the order of the response items, and an empty list gives an empty ImmutableList.
         */
        private fun mapBannerItem(from: List<BannerItemDto>): ImmutableList<BannerItemModel> =
            from.map { item ->
                BannerItemModel(
                    attributionTracker = mapAttributionTracker(item.attributionTracker),
                    imageUrl = item.imageUrl,
                    routeTarget = item.routeTarget,
                    routeType = item.routeType,
                    routeParameters = item.routeParameters
                )
            }.toImmutableList()

        /**
         * attributionTracker is non-null on both sides, so there is no null case to handle.
         */
        private fun mapAttributionTracker(from: AttributionTrackerDto): AttributionTrackerModel =
            AttributionTrackerModel(
                eventData = mapEventData(from.eventData),
                eventName = from.eventName
            )

        /**
         * Arguments are passed by position, so they depend on the parameter order of
         * EventDataModel.
         */
        private fun mapEventData(from: EventDataDto): EventDataModel =
            EventDataModel(
                from.bannerUrl,
                from.License,
                from.Target
            )

    }
}
