/*
 * Holds the fixed values a dialog is built from: a numeric id, title and description text models,
 * an image URL and one button model, all set once in the constructor. Equality, hashing and the
 * string form all cover the same five fields, so two instances built from equal parts compare
 * equal and hash alike.
 */
package ir.dorbenor.home.presentation.model.dialog;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;
import ir.dorbenor.core.presentation.model.ui.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI model for a dialog.
 */
public final class DialogUiModel implements Domain {
    public final int id;
    public final TextUiModel title;
    public final TextUiModel description;
    public final String imageUrl;
    public final ButtonUiModel action;

    /**
     * Nothing is checked here, so every reference argument may be null; equals, hashCode and
     * toString each handle null fields.
     */
    public DialogUiModel(int id, TextUiModel title, TextUiModel description, String imageUrl, ButtonUiModel action) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogUiModel)) return false;

        DialogUiModel that = (DialogUiModel) other;
        if (this.id != that.id) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null title never throws.
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.action, that.action)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id and folds in each field with the multiplier 31, with null counting as
        // 0; with id 2 and every other field null, the result is 2 × 31⁴ = 1847042.
        int result = this.id;
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        result = 31 * result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = 31 * result + (this.action == null ? 0 : this.action.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "DialogUiModel(" +
                "id=" + this.id +
                ", title=" + this.title +
                ", description=" + this.description +
                ", imageUrl=" + this.imageUrl +
                ", action=" + this.action +
                ')';
    }
}
