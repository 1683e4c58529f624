/*
 * Holds the report dialog shown for a gas station as an immutable value: title text and color,
 * background color, and two ButtonUiModel buttons. equals and hashCode are written by hand over
 * all five fields, and EMPTY serves as a shared default.
 */
package ir.dorbenor.map.presentation.model;

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

public final class GasStationDialogUiModel {

    public final String titleText;
    public final String titleColor;
    public final String backgroundColor;
    public final ButtonUiModel existsButton;
    public final ButtonUiModel notExistsButton;

    /**
     * Uses empty strings and ButtonUiModel.Companion.getEMPTY() rather than nulls. This lets it go through
     * hashCode and equals without throwing.
     */
    public static final GasStationDialogUiModel EMPTY = new GasStationDialogUiModel(
            "", "", "", ButtonUiModel.Companion.getEMPTY(), ButtonUiModel.Companion.getEMPTY()
    );

    public GasStationDialogUiModel(String titleText, String titleColor,
                                   String backgroundColor, ButtonUiModel existsButton,
                                   ButtonUiModel notExistsButton) {
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.existsButton = existsButton;
        this.notExistsButton = notExistsButton;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order as 31 * result + hash, starting from
        // titleText and with no null checks. ButtonUiModel's own hashCode supplies the two button
        // terms.
        int result = titleText.hashCode();
        result = 31 * result + titleColor.hashCode();
        result = 31 * result + backgroundColor.hashCode();
        result = 31 * result + existsButton.hashCode();
        result = 31 * result + notExistsButton.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof GasStationDialogUiModel)) return false;
        GasStationDialogUiModel that = (GasStationDialogUiModel) o;
        // Compares the fields in the same order that hashCode folds them and stops at the first
        // mismatch. Button equality is delegated to ButtonUiModel.equals.
        if (!titleText.equals(that.titleText)) return false;
        else if (!titleColor.equals(that.titleColor)) return false;
        else if (!backgroundColor.equals(that.backgroundColor)) return false;
        else if (!existsButton.equals(that.existsButton)) return false;
        else if (!notExistsButton.equals(that.notExistsButton)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "GasStationDialogUiModel(titleText=" + titleText + ", titleColor=" + titleColor +
                ", backgroundColor=" + backgroundColor + ", existsButton=" + existsButton +
                ", notExistsButton=" + notExistsButton + ')';
    }
}
