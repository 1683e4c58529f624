package ir.dorbenor.missionOnboarding.presentation.model;

import app.components.ComposeUtils;

import ir.dorbenor.core.data.model.Domain;

import util.Checks;

/**
 * Immutable gift entry holding a logo and a text; the constructor rejects null for both, so
 * equals, hashCode and toString never meet a null field.
 */
public final class MissionGiftUiModel implements Domain {

    public final String logo;

    public final String text;

    static {
        new MissionGiftUiModel("", "");
    }

    public MissionGiftUiModel(String logo, String text) {
        Checks.checkNotNullParameter(logo, "logo");
        Checks.checkNotNullParameter(text, "text");
        this.logo = logo;
        this.text = text;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MissionGiftUiModel(logo=");
        sb.append(this.logo);
        sb.append(", text=");
        return ComposeUtils.appendStrings(sb, this.text, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionGiftUiModel)) {
            return false;
        }
        MissionGiftUiModel missionGiftUiModel = (MissionGiftUiModel) obj;
        if (!Checks.areEqual(this.logo, missionGiftUiModel.logo)) {
            return false;
        }
        if (!Checks.areEqual(this.text, missionGiftUiModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, with logo weighted by 31; e.g. logo "a",
        // text "b" gives 98 + 97*31 = 3105.
        return this.text.hashCode() + (this.logo.hashCode() * 31);
    }
}
