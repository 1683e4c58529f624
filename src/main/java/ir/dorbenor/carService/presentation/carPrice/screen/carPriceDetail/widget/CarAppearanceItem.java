/*
 * Immutable value for one labelled row with an optional button, made of two required strings, an
 * optional button caption and an optional no-argument callback. Equality, hashing and the printed
 * form all cover the four fields in declaration order, so two items match only when every field,
 * callback included, is equal.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CarAppearanceItem {
    public final String label;
    public final String value;
    public final String buttonText;
    public final Function0 onButtonPressed;

    /**
     * label and value must be non-null and throw here otherwise, while buttonText and
     * onButtonPressed may be null.
     */
    public CarAppearanceItem(String label, String value, String buttonText, Function0 onButtonPressed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
        this.buttonText = buttonText;
        this.onButtonPressed = onButtonPressed;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with a multiplier of 31, and each null field adds 0. For example, label
        // "a" (97) and value "b" (98), with no caption or callback, give ((97*31+98)*31)*31 =
        // 2983905.
        int valueHash = (this.label.hashCode() * 31 + this.value.hashCode()) * 31;
        String buttonText = this.buttonText;
        int hashCode = (valueHash + (buttonText == null ? 0 : buttonText.hashCode())) * 31;
        Function0 onButtonPressed = this.onButtonPressed;
        return hashCode + (onButtonPressed != null ? onButtonPressed.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarAppearanceItem)) {
            return false;
        }
        CarAppearanceItem carAppearanceItem = (CarAppearanceItem) obj;
        if (!Intrinsics.areEqual(this.label, carAppearanceItem.label) || !Intrinsics.areEqual(this.value, carAppearanceItem.value) || !Intrinsics.areEqual(this.buttonText, carAppearanceItem.buttonText) || !Intrinsics.areEqual(this.onButtonPressed, carAppearanceItem.onButtonPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "CarAppearanceItem(label=" + this.label + ", value=" + this.value + ", buttonText=" + this.buttonText + ", onButtonPressed=" + this.onButtonPressed + ")";
    }
}
