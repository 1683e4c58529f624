/*
 * Keeps a BottomNavDataMapper in a public final field and rejects null at construction, forming a
 * chain that reaches the icon mapper.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavItemsResponseMapper {
    public final BottomNavDataMapper bottomNavDataMapper;

    public BottomNavItemsResponseMapper(BottomNavDataMapper bottomNavDataMapper) {
        Intrinsics.checkNotNullParameter(bottomNavDataMapper, "bottomNavDataMapper");
        this.bottomNavDataMapper = bottomNavDataMapper;
    }
}
