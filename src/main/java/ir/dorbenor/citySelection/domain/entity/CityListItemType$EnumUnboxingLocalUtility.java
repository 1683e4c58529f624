/*
 * Maps int code 1 to "Title" and 2 to "City"; any other code gives the literal string "null".
 */
package ir.dorbenor.citySelection.domain.entity;

public final class CityListItemType$EnumUnboxingLocalUtility {
    public static String stringValueOf(int i) {
        if (i == 1) {
            return "Title";
        }
        if (i == 2) {
            return "City";
        }
        return "null";
    }
}
