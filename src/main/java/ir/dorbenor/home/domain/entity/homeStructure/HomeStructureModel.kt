/*
 * Turns a parsed home-screen response into an immutable model for the presentation layer. The
 * public map call hands each field to a private helper. The helpers copy values field by field
 * into model types and wrap every list in an immutable list, nested ones included. The
 * notification count passes through untouched. A null mission-progress object still produces a
 * MissionOnBoardingModel, with all three counts null. No state is shared between calls, so the
 * helpers can run in any order.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.domain.entity.car.AttributionTracker
import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

data class HomeStructureModel(
    val homeStructure: ImmutableList<HomeStructureItemModel>,
    val homeTiles: ImmutableList<ImmutableList<HomeTileModel>>,
    val notificationsCount: String?,
    val bottomBarItems: ImmutableList<BottomBarItemModel>,
    val missionOnBoardingModel: MissionOnBoardingModel
) {
    companion object {
        /**
         * The only entry point. The private helpers below are reached only through this call.
         */
        fun map(from: HomeStructureResponse) = HomeStructureModel(
            homeStructure = mapHomeStructure(from.homeStructure),
            homeTiles = mapHomeTiles(from.homeTiles),
            notificationsCount = from.notificationsCount,
            bottomBarItems = mapBottomBarItems(from.bottomBarItems),
            missionOnBoardingModel = mapMission(from.onboardingMissionProgress),
        )

        private fun mapHomeStructure(
            from: List<HomeStructureItem>
        ): ImmutableList<HomeStructureItemModel> = from.map {
            HomeStructureItemModel(
                key = it.key,
                type = it.type
            )
        }.toImmutableList()

        /**
         * Row grouping and order are kept as they are. For example, input [[a, b], [c]] yields two
         * rows holding two tiles and one tile.
         */
        private fun mapHomeTiles(from: List<List<HomeTile>>): ImmutableList<ImmutableList<HomeTileModel>> =
            from.map { homeTiles ->
                homeTiles.map {
                    mapHomeTileItem(it)
                }.toImmutableList()
            }.toImmutableList()

        /**
         * Never returns null. When from is null, the model is still built and totalMissions,
         * remainingMissions and completedMissions are all null, so callers never need to
         * null-check the model itself.
         */
        private fun mapMission(from: MissionOnBoardingDto?): MissionOnBoardingModel =
            MissionOnBoardingModel(
                totalMissions = from?.totalMissionsCount,
                remainingMissions = from?.remainingMissionsCount,
                completedMissions = from?.completedMissionsCount
            )

        /**
         * Items keep their order within the tile. Each item's attribution tracker is converted
         * through mapAttributionTracker, the same helper the bottom bar items use.
         */
        private fun mapHomeTileItem(tile: HomeTile) = HomeTileModel(
            key = tile.key,
            title = tile.title,
            items = tile.items.map { item ->
                HomeTileItemModel(
                    key = item.key,
                    title = item.title,
                    iconUrl = item.iconUrl,
                    routeTarget = item.routeTarget,
                    routeType = item.routeType,
                    attributionTracker = mapAttributionTracker(item.attributionTracker),
                    backgroundColor = item.backgroundColor,
                    badgeColor = item.badgeColor,
                    badgeText = item.badgeText,
                    disabled = item.disabled,
                    license = item.license,
                )
            }.toImmutableList()
        )

        /**
         * A null eventData stays null. A present one is copied into an immutable map, so the model
         * cannot see later changes to the response's map.
         */
        private fun mapAttributionTracker(attributionTracker: AttributionTracker) = AttributionTrackerModel(
            eventName = attributionTracker.eventName,
            eventData = attributionTracker.eventData?.toImmutableMap()
        )

        /**
         * Each quick action from the response becomes one bottom bar item, in the same order.
         */
        private fun mapBottomBarItems(
            from: List<QuickAction>
        ): ImmutableList<BottomBarItemModel> = from.map {
            BottomBarItemModel(
                attributionTracker = mapAttributionTracker(it.attributionTracker),
                backgroundColor = it.backgroundColor,
                iconUrl = it.iconUrl,
                key = it.key,
                sheetButtons = mapSheetButtons(it.sheetButtons),
                routeTarget = it.routeTarget,
                routeType = it.routeType,
                title = it.title
            )
        }.toImmutableList()

        /**
         * A null list stays null and an empty list stays empty, so "no sheet field" and "no
         * buttons" remain distinct downstream.
         */
        private fun mapSheetButtons(from: List<SheetButton>?): ImmutableList<SheetButtonModel>? =
            from?.map {
                SheetButtonModel(
                    backgroundColor = it.backgroundColor,
                    borderColor = it.borderColor,
                    iconUrl = it.iconUrl,
                    targetId = it.targetId,
                    routeTarget = it.routeTarget,
                    routeType = it.routeType,
                    textColor = it.textColor,
                    title = it.title,
                    type = it.type,
                )
            }?.toImmutableList()
    }
}
