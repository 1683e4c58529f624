/*
 * Describes the document bag row as a title text, an optional icon string and an action button.
 * icon is the only nullable field, and both constants leave it null. equals, hashCode and toString
 * all accept that null without failing.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class DocBagRowUiModel {
    public static final DocBagRowUiModel EMPTY;
    public static final DocBagRowUiModel PREVIEW;
    public final ButtonUiModel button;
    public final String icon;
    public final TextUiModel title;

    static {
        // The constructor takes the button first and the title second, the reverse of the order
        // used by equals, hashCode and toString.
        EMPTY = new DocBagRowUiModel(ButtonUiModel.Companion.getEMPTY(), TextUiModel.Companion.getEMPTY(), null);
        TextUiModel textUiModel = new TextUiModel("کیف مدارک - \u066a۸۵ تکمیل", 14, 600, "003AAF");
        // By the ButtonMapper argument order, the preview button's text, background and border
        // colours are all "003AAF", with empty type and route fields.
        ButtonUiModel buttonUiModel = new ButtonUiModel("", "جزئیات مدارک", "003AAF", "", "", "", "", "003AAF", "003AAF");
        PREVIEW = new DocBagRowUiModel(buttonUiModel, textUiModel, null);
    }

    public DocBagRowUiModel(ButtonUiModel buttonUiModel, TextUiModel textUiModel, String icon) {
        Intrinsics.checkNotNullParameter(textUiModel, "title");
        Intrinsics.checkNotNullParameter(buttonUiModel, "button");
        this.button = buttonUiModel;
        this.title = textUiModel;
        this.icon = icon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocBagRowUiModel)) {
            return false;
        }
        DocBagRowUiModel docBagRowUiModel = (DocBagRowUiModel) obj;
        return Intrinsics.areEqual(this.title, docBagRowUiModel.title) && Intrinsics.areEqual(this.icon, docBagRowUiModel.icon) && Intrinsics.areEqual(this.button, docBagRowUiModel.button);
    }

    public final int hashCode() {
        String icon = this.icon;
        // Computes (title hash times 31 plus icon hash) times 31, then adds the button hash. With
        // a null icon the inner term reduces to title.hashCode() * 31.
        return this.button.hashCode() + ((this.title.hashCode() * 31 + (icon == null ? 0 : icon.hashCode())) * 31);
    }

    public final String toString() {
        return "DocBagRowUiModel(title=" + this.title + ", icon=" + this.icon + ", button=" + this.button + ")";
    }
}
