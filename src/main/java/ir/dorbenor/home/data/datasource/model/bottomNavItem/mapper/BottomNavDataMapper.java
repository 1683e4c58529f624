package ir.dorbenor.home.data.datasource.model.bottomNavItem.mapper;

import okio.Okio__OkioKt;

/**
 * Holds one icon mapper, which must be non-null at construction.
 */
public final class BottomNavDataMapper {
    public final BottomNavIconMapper bottomNavIconMapper;

    public BottomNavDataMapper(BottomNavIconMapper bottomNavIconMapper) {
        Okio__OkioKt.checkNotNullParameter(bottomNavIconMapper, "bottomNavIconMapper");
        this.bottomNavIconMapper = bottomNavIconMapper;
    }
}
