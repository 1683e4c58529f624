/*
 * An immutable value for one home screen item: a title, description lines, button text, an icon
 * int and a press callback. Equality and hashing cover all five fields, including the callback.
 * Two items built with different callback instances are therefore unequal even when all their text
 * matches.
 */
package ir.dorbenor.carService.presentation.model;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CarServiceHomeScreenItemInfo {
    public final List<String> description;
    public final String buttonText;
    public final int icon;
    public final Function0<Unit> onPress;
    public final String title;

    /**
     * Only onPress is checked for null here; the other arguments are stored as given.
     */
    public CarServiceHomeScreenItemInfo(String title, List<String> description, String buttonText, int icon, Function0<Unit> onPress) {
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.icon = icon;
        this.onPress = onPress;
    }

    public int hashCode() {
        // Combines the five fields in declaration order with the usual multiply-by-31 chain, with
        // the icon added as its raw int value.
        return (((((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.icon) * 31) + this.onPress.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarServiceHomeScreenItemInfo)) {
            return false;
        }
        CarServiceHomeScreenItemInfo carServiceHomeScreenItemInfo = (CarServiceHomeScreenItemInfo) other;
        // The callback is compared with its own equals, so two separately created lambdas with the
        // same behaviour still make the items differ.
        return Intrinsics.areEqual(this.title, carServiceHomeScreenItemInfo.title) && Intrinsics.areEqual(this.description, carServiceHomeScreenItemInfo.description) && Intrinsics.areEqual(this.buttonText, carServiceHomeScreenItemInfo.buttonText) && this.icon == carServiceHomeScreenItemInfo.icon && Intrinsics.areEqual(this.onPress, carServiceHomeScreenItemInfo.onPress);
    }

    public String toString() {
        return "CarServiceHomeScreenItemInfo(title=" + this.title + ", description=" + this.description + ", buttonText=" + this.buttonText + ", icon=" + this.icon + ", onPress=" + this.onPress + ')';
    }
}
