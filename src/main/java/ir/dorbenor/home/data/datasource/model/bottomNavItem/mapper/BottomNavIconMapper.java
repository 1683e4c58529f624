/*
 * Declares an empty final class with no fields or behaviour.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem.mapper;

public final class BottomNavIconMapper {
}
