/*
 * Carries a BottomNavIconMapper in a public final field; the constructor rejects null, so the
 * field is never null.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavDataMapper {
    public final BottomNavIconMapper bottomNavIconMapper;

    public BottomNavDataMapper(BottomNavIconMapper bottomNavIconMapper) {
        Intrinsics.checkNotNullParameter(bottomNavIconMapper, "bottomNavIconMapper");
        this.bottomNavIconMapper = bottomNavIconMapper;
    }
}
