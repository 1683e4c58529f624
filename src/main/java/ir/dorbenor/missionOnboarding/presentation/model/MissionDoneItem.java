/*
 * Holds one completed mission card as an immutable value: its id, background colour, title,
 * description icon and text, and card icon. All five strings are checked for null at construction.
 * Equals, hashCode and toString cover all six fields.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDoneItem {
    public final int id;
    public final String cardBackgroundColor;
    public final String title;
    public final String descriptionIcon;
    public final String descriptionText;
    public final String cardIcon;

    /**
     * A null in any of the five strings throws before any field is assigned; id is a primitive and
     * needs no check.
     */
    public MissionDoneItem(int id, String cardBackgroundColor, String title, String descriptionIcon, String descriptionText, String cardIcon) {
        Intrinsics.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(descriptionIcon, "descriptionIcon");
        Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
        Intrinsics.checkNotNullParameter(cardIcon, "cardIcon");
        this.id = id;
        this.cardBackgroundColor = cardBackgroundColor;
        this.title = title;
        this.descriptionIcon = descriptionIcon;
        this.descriptionText = descriptionText;
        this.cardIcon = cardIcon;
    }

    public int hashCode() {
        // Starts from the id itself, since Integer.hashCode returns the int unchanged, then folds
        // in each string as h = h * 31 + hash in declaration order. For id 2 and a background
        // colour hashing to 10, the first step gives 2 * 31 + 10 = 72.
        return (((((((((Integer.hashCode(this.id) * 31) + this.cardBackgroundColor.hashCode()) * 31) + this.title.hashCode()) * 31) + this.descriptionIcon.hashCode()) * 31) + this.descriptionText.hashCode()) * 31) + this.cardIcon.hashCode();
    }

    public String toString() {
        return "MissionDoneItem(id=" + this.id + ", cardBackgroundColor=" + this.cardBackgroundColor + ", title=" + this.title + ", descriptionIcon=" + this.descriptionIcon + ", descriptionText=" + this.descriptionText + ", cardIcon=" + this.cardIcon + ")";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionDoneItem)) {
            return false;
        }
        MissionDoneItem other = (MissionDoneItem) o;
        if (this.id != other.id || !Intrinsics.areEqual(this.cardBackgroundColor, other.cardBackgroundColor) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.descriptionIcon, other.descriptionIcon) || !Intrinsics.areEqual(this.descriptionText, other.descriptionText) || !Intrinsics.areEqual(this.cardIcon, other.cardIcon)) {
            return false;
        }
        return true;
    }
}
