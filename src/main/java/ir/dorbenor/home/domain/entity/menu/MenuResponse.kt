/*
 * Reads the menu JSON through a Moshi-generated adapter and maps it into MenuModel. toModel walks
 * every section and then every item in it. It renames the snake_case wire fields to camelCase
 * properties and turns both levels into immutable lists. Section flags such as border, expandable
 * and has_arrow are copied over unchanged.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class MenuResponse(
    val data: List<MenuDataR>
) {
    companion object {
        fun toModel(from: MenuResponse) = MenuModel(
            data = from.data.map { section ->
                MenuDataM(
                    section = section.section,
                    items = section.items.map {
                        MenuItemM(
                            title = it.title,
                            name = it.name,
                            description = it.description,
                            icon = it.icon?.let { icon -> MenuIconM(mime = icon.mime, url = icon.url) },
                            targetName = it.target_name,
                            targetType = it.target_type,
                            attributionTracker = MenuAttributionTrackerM(target = it.attribution_tracker.Target),
                        )
                    }.toImmutableList(),
                    border = section.border,
                    expandable = section.expandable,
                    hasArrow = section.has_arrow,
                )
            }.toImmutableList()
        )
    }
}
