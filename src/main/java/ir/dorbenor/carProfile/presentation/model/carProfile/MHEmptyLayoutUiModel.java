/*
 * Immutable empty-state description made of a title text plus border and background colour
 * strings. All three fields must be non-null at construction. equals, hashCode and toString each
 * use the three fields in the same order, so the class behaves as a plain value.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.carProfile.presentation.model.TextUiModel;


/**
 * Represents an empty-state layout.
 *
 * @property title The title text to be displayed.
 * @property borderColor The border color for the layout.
 * @property backgroundColor The background color for the layout.
 */
public final class MHEmptyLayoutUiModel {

    /**
     * Placeholder with TextUiModel's EMPTY title and both colours set to the same six-hex-digit
     * string, written without a leading '#' like the other colour fields here.
     */
    public static final MHEmptyLayoutUiModel EMPTY = new MHEmptyLayoutUiModel(
            TextUiModel.Companion.getEMPTY(),
            "ffffff",
            "ffffff"
    );

    public final TextUiModel title;
    public final String borderColor;
    public final String backgroundColor;

    public MHEmptyLayoutUiModel(TextUiModel title, String borderColor, String backgroundColor) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(borderColor, "borderColor");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        this.title = title;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final int hashCode() {
        // Computes (title*31 + borderColor)*31 + backgroundColor on the field hashes, so swapping
        // the two colours usually changes the result: title 0 with colours 1 and 2 gives 33, but
        // with 2 and 1 it gives 63.
        return this.backgroundColor.hashCode() + (this.title.hashCode() * 31 + this.borderColor.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MHEmptyLayoutUiModel(title=");
        sb.append(this.title);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", backgroundColor=");
        return sb.append(this.backgroundColor).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MHEmptyLayoutUiModel)) {
            return false;
        }
        MHEmptyLayoutUiModel mHEmptyLayoutUiModel = (MHEmptyLayoutUiModel) obj;
        return Intrinsics.areEqual(this.title, mHEmptyLayoutUiModel.title) && Intrinsics.areEqual(this.borderColor, mHEmptyLayoutUiModel.borderColor) && Intrinsics.areEqual(this.backgroundColor, mHEmptyLayoutUiModel.backgroundColor);
    }
}
