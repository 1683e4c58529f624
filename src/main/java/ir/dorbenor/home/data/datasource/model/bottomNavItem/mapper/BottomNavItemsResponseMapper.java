package ir.dorbenor.home.data.datasource.model.bottomNavItem.mapper;

import okio.Okio__OkioKt;

/**
 * Wraps a data mapper; a null argument is rejected at construction.
 */
public final class BottomNavItemsResponseMapper {
    public final BottomNavDataMapper bottomNavDataMapper;

    public BottomNavItemsResponseMapper(BottomNavDataMapper bottomNavDataMapper) {
        Okio__OkioKt.checkNotNullParameter(bottomNavDataMapper, "bottomNavDataMapper");
        this.bottomNavDataMapper = bottomNavDataMapper;
    }
}
