/*
 * Immutable value for the technical status section's default layout: a text, a button and an image
 * string, all required to be non-null. The constructor takes the button before the text, while the
 * fields, equals, hashCode and toString all list text first, so positional calls must follow the
 * constructor's order. Equality and hashing use all three fields.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;


/**
 * Represents the default layout for the Technical Status section.
 *
 * @property text The text to be displayed.
 * @property button The layout's button.
 * @property image The illustration image.
 */
public final class TSDefaultLayoutUiModel {

    /**
     * Placeholder built from the EMPTY button and text and an empty image string.
     */
    public static final TSDefaultLayoutUiModel EMPTY = new TSDefaultLayoutUiModel(
            ButtonUiModel.Companion.getEMPTY(),
            TextUiModel.Companion.getEMPTY(),
            ""
    );

    /**
     * Sample instance; the first constructor argument is the button and the second is the body
     * text, and the image is left empty.
     */
    public static final TSDefaultLayoutUiModel PREVIEW = new TSDefaultLayoutUiModel(
            new ButtonUiModel("", "جزئیات", "003AAF", "", "", "", "", "ffffff", "003AAF"),
            new TextUiModel("\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648\u060c \u0648\u0636\u0639\u06cc\u062a \u0641\u0646\u06cc \u062e\u0648\u062f\u0631\u0648\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f.", 12, 600, "222222"),
            ""
    );

    public final TextUiModel text;
    public final ButtonUiModel button;
    public final String image;

    /**
     * Parameters arrive as (button, text, image) but are checked and stored text first; a null in
     * any of them throws before any field is set.
     */
    public TSDefaultLayoutUiModel(ButtonUiModel button, TextUiModel text, String image) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(image, "image");
        this.text = text;
        this.button = button;
        this.image = image;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TSDefaultLayoutUiModel(text=");
        sb.append(this.text);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", image=");
        return sb.append(this.image).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TSDefaultLayoutUiModel)) {
            return false;
        }
        TSDefaultLayoutUiModel tSDefaultLayoutUiModel = (TSDefaultLayoutUiModel) obj;
        return Intrinsics.areEqual(this.text, tSDefaultLayoutUiModel.text) && Intrinsics.areEqual(this.button, tSDefaultLayoutUiModel.button) && Intrinsics.areEqual(this.image, tSDefaultLayoutUiModel.image);
    }

    @Override
    public final int hashCode() {
        // Equals (text*31 + button)*31 + image over the field hashes, so hashes 1, 2 and 3 give
        // 33*31+3 = 1026.
        return this.image.hashCode() + ((this.button.hashCode() + (this.text.hashCode() * 31)) * 31);
    }
}
