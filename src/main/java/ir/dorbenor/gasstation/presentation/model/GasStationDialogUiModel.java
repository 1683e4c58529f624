package ir.dorbenor.gasstation.presentation.model;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for the gas station dialog.
 *
 * @property titleText The title text of the dialog.
 * @property titleColor The color of the title text.
 * @property backgroundColor The background color of the dialog.
 * @property existsButton Configuration for the button when the station exists.
 * @property notExistsButton Configuration for the button when the station does not exist yet.
 */
public final class GasStationDialogUiModel implements Domain {
    /**
     * Colors are kept as strings. No format is checked here.
     */
    public final String titleText;
    public final String titleColor;
    public final String backgroundColor;
    public final ButtonUiModel existsButton;
    public final ButtonUiModel notExistsButton;

    public GasStationDialogUiModel(String titleText, String titleColor, String backgroundColor, ButtonUiModel existsButton, ButtonUiModel notExistsButton) {
        // hashCode calls hashCode() on every field with no null test, so all five fields are
        // expected to be non-null from here on.
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(existsButton, "existsButton");
        Intrinsics.checkNotNullParameter(notExistsButton, "notExistsButton");
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.existsButton = existsButton;
        this.notExistsButton = notExistsButton;
    }

    /**
     * Empty instance used as a default.
     */
    static {
        // EMPTY uses empty strings and ButtonUiModel.Companion.getEMPTY() for both buttons. Assigning it before
        // its declaration below is legal Java, because a simple assignment is not a read.
        GasStationDialogUiModel gasStationDialogUiModel = new GasStationDialogUiModel("", "", "", ButtonUiModel.Companion.getEMPTY(), ButtonUiModel.Companion.getEMPTY());
        EMPTY = gasStationDialogUiModel;
    }

    public static final GasStationDialogUiModel EMPTY;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GasStationDialogUiModel)) {
            return false;
        }
        GasStationDialogUiModel gasStationDialogUiModel = (GasStationDialogUiModel) other;
        if (!Intrinsics.areEqual(this.titleText, gasStationDialogUiModel.titleText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, gasStationDialogUiModel.titleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, gasStationDialogUiModel.backgroundColor)) {
            return false;
        }
        // The three strings are checked first. After that, both buttons must be equal for the
        // result to be true.
        if (Intrinsics.areEqual(this.existsButton, gasStationDialogUiModel.existsButton)) {
            return Intrinsics.areEqual(this.notExistsButton, gasStationDialogUiModel.notExistsButton);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with a multiplier of 31. For EMPTY, the three
        // empty strings hash to 0. Both buttons share hash h, so the result is h*31 + h = 32h.
        int hash = ((((this.titleText.hashCode() * 31) + this.titleColor.hashCode()) * 31) + this.backgroundColor.hashCode()) * 31;
        int hashCode = (hash + this.existsButton.hashCode()) * 31;
        return hashCode + this.notExistsButton.hashCode();
    }

    @Override
    public String toString() {
        return "GasStationDialogUiModel(titleText=" + this.titleText + ", titleColor=" + this.titleColor + ", backgroundColor=" + this.backgroundColor + ", existsButton=" + this.existsButton + ", notExistsButton=" + this.notExistsButton + ")";
    }
}
