/*
 * Describes one article item: a numeric id, a title, two styled text lines, an image string, an
 * action button, an icon string, and a tag with its text and background colour string. Every field
 * is required and final, with null checked once in the constructor. equals and hashCode walk all
 * nine fields in declaration order, so a change to any one field, even the tag colour alone, gives
 * a different value. toString prints the fields in the same order.
 */
package ir.dorbenor.magazine.presentation.model;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;
import ir.dorbenor.core.presentation.model.ui.TextUiModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleItemUiModel implements Domain {
    
    public final int id;
    
    @NotNull
    public final String title;
    
    @NotNull
    public final TextUiModel middleText;
    
    @NotNull
    public final TextUiModel bottomText;
    
    @NotNull
    public final String image;
    
    @NotNull
    public final ButtonUiModel action;
    
    @NotNull
    public final String icon;
    
    @NotNull
    public final String tagText;
    
    @NotNull
    public final String tagBackgroundColor;
    
    public ArticleItemUiModel(int id, @NotNull
    String title, @NotNull
    TextUiModel middleText, @NotNull
    TextUiModel bottomText, @NotNull
    String image, @NotNull
    ButtonUiModel action, @NotNull
    String icon, @NotNull
    String tagText, @NotNull
    String tagBackgroundColor) {
        super();
        // The eight reference parameters are null-checked in declaration order, and the int id
        // needs no check. The first null throws before any field of this object is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(middleText, "middleText");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(tagText, "tagText");
        Intrinsics.checkNotNullParameter(tagBackgroundColor, "tagBackgroundColor");
        this.id = id;
        this.title = title;
        this.middleText = middleText;
        this.bottomText = bottomText;
        this.image = image;
        this.action = action;
        this.icon = icon;
        this.tagText = tagText;
        this.tagBackgroundColor = tagBackgroundColor;
    }
    
    /**
     * Placeholder item with id 0, empty strings, and the text and button models' own EMPTY values.
     */
    @NotNull
    public static final ir.dorbenor.magazine.presentation.model.ArticleItemUiModel EMPTY = new ir.dorbenor.magazine.presentation.model.ArticleItemUiModel(0, "", TextUiModel.Companion.getEMPTY(), TextUiModel.Companion.getEMPTY(), "", ButtonUiModel.Companion.getEMPTY(), "", "", "");
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.magazine.presentation.model.ArticleItemUiModel)) {
            return false;
        }
        ir.dorbenor.magazine.presentation.model.ArticleItemUiModel that = (ir.dorbenor.magazine.presentation.model.ArticleItemUiModel) other;
        // The cheap int comparison runs first. The object fields follow in declaration order, and
        // the first mismatch returns false.
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleText, that.middleText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomText, that.bottomText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagText, that.tagText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagBackgroundColor, that.tagBackgroundColor)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, so id ends
        // up scaled by 31 to the eighth power. For example, id 1 and title hash 2 give 1*31+2 =
        // 33, which the next step turns into 33*31 plus the middle text's hash. Overflow wraps
        // silently.
        return (((((((((((((((this.id * 31) + this.title.hashCode()) * 31) + this.middleText.hashCode()) * 31) + this.bottomText.hashCode()) * 31) + this.image.hashCode()) * 31) + this.action.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.tagText.hashCode()) * 31) + this.tagBackgroundColor.hashCode();
    }
    
    @java.lang.Override
    
    public String toString() {
        return "ArticleItemUiModel(id=" + this.id + ", title=" + this.title + ", middleText=" + this.middleText + ", bottomText=" + this.bottomText + ", image=" + this.image + ", action=" + this.action + ", icon=" + this.icon + ", tagText=" + this.tagText + ", tagBackgroundColor=" + this.tagBackgroundColor + ')';
    }
}
