/*
 * Immutable value holding a gift's logo and text for display. Equality, hashing and the string
 * form are built from both fields.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.data.model.Domain;


public final class MissionGiftUiModel implements Domain {

    public final String logo;

    public final String text;

    static {
        new MissionGiftUiModel("", "");
    }

    /**
     * Both arguments must be non-null; a null one makes the Kotlin intrinsic throw at once, naming
     * the parameter. That is why hashCode can call hashCode() on both fields without null checks.
     */
    public MissionGiftUiModel(String logo, String text) {
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(text, "text");
        this.logo = logo;
        this.text = text;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MissionGiftUiModel(logo=");
        sb.append(this.logo);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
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
        if (!Intrinsics.areEqual(this.logo, missionGiftUiModel.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, missionGiftUiModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The logo hash is weighted by 31 before the text hash is added. For example, logo "a"
        // (97) and text "b" (98) give 97 * 31 + 98 = 3105.
        return this.text.hashCode() + (this.logo.hashCode() * 31);
    }
}
