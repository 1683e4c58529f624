/*
 * Immutable pair of a title text and a button for the car profile header, with null-rejecting
 * construction and value-based equals, hashCode and toString over both fields.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the header section of the car profile screen.
 *
 * @property title The title text to be displayed.
 * @property button The header button.
 */
public final class HeaderUiModel {

    /**
     * Sample instance; TechnicalStatusUiModel.PREVIEW reuses this title and button object rather
     * than building its own.
     */
    public static final HeaderUiModel PREVIEW = new HeaderUiModel(
            new TextUiModel("وضعیت فنی خودرو", 14, 600, "222222"),
            new ButtonUiModel("", "راهنمایی", "003AAF", "", "", "", "", "", "")
    );

    public final TextUiModel title;
    public final ButtonUiModel button;

    /**
     * Intrinsics.checkNotNullParameter throws when either argument is null, naming the offending
     * parameter.
     */
    public HeaderUiModel(TextUiModel title, ButtonUiModel button) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        this.title = title;
        this.button = button;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderUiModel)) {
            return false;
        }
        HeaderUiModel headerUiModel = (HeaderUiModel) obj;
        return Intrinsics.areEqual(this.title, headerUiModel.title) && Intrinsics.areEqual(this.button, headerUiModel.button);
    }

    @Override
    public final int hashCode() {
        // Equals 31*title.hashCode() + button.hashCode(), so hashes 1 and 2 give 33; this uses the
        // same field order as equals.
        return this.button.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeaderUiModel(title=" + this.title + ", button=" + this.button + ")";
    }
}
