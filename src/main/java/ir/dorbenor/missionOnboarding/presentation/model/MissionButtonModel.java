/*
 * Holds one mission button as an immutable value: its label, where tapping it routes, how it looks
 * and its icon. The constructor rejects null for six of the nine strings. Equals, hashCode and
 * toString each cover all nine fields, so two buttons built from the same values are equal and
 * hash alike.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class MissionButtonModel {
    /**
     * Every field is the empty string, which passes the constructor's null checks.
     */
    private static final MissionButtonModel EMPTY = new MissionButtonModel("", "", "", "", "", "", "", "", "");
    public final String title;
    public final String routeType;
    public final String routeTarget;
    public final String routeParameters;
    public final String type;
    public final String borderColor;
    public final String backgroundColor;
    public final String textColor;
    public final String iconUrl;

    /**
     * routeParameters, borderColor and backgroundColor are the only fields that may be null. The
     * other six are checked first, and a null in any of them throws before any field is set.
     */
    public MissionButtonModel(String title, String routeType, String routeTarget, String routeParameters, String type, String borderColor, String backgroundColor, String textColor, String iconUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(routeType, "routeType");
        Intrinsics.checkNotNullParameter(routeTarget, "routeTarget");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.title = title;
        this.routeType = routeType;
        this.routeTarget = routeTarget;
        this.routeParameters = routeParameters;
        this.type = type;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconUrl = iconUrl;
    }

    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, using 0 for each of the
        // three nullable fields when it is null; int arithmetic wraps on overflow. Because each
        // step multiplies by 31, swapping the values of two fields generally changes the hash.
        return (((((((((((((((this.title.hashCode() * 31) + this.routeType.hashCode()) * 31) + this.routeTarget.hashCode()) * 31) + (this.routeParameters == null ? 0 : this.routeParameters.hashCode())) * 31) + this.type.hashCode()) * 31) + (this.borderColor == null ? 0 : this.borderColor.hashCode())) * 31) + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0)) * 31) + this.textColor.hashCode()) * 31) + this.iconUrl.hashCode();
    }

    public String toString() {
        return "MissionButtonModel(title=" + this.title + ", routeType=" + this.routeType + ", routeTarget=" + this.routeTarget + ", routeParameters=" + this.routeParameters + ", type=" + this.type + ", borderColor=" + this.borderColor + ", backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ", iconUrl=" + this.iconUrl + ")";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionButtonModel)) {
            return false;
        }
        MissionButtonModel other = (MissionButtonModel) o;
        // Intrinsics.areEqual treats two nulls as equal, which lets the three nullable fields
        // compare. The first field in declaration order that differs ends the check.
        if (!Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.routeType, other.routeType) || !Intrinsics.areEqual(this.routeTarget, other.routeTarget) || !Intrinsics.areEqual(this.routeParameters, other.routeParameters) || !Intrinsics.areEqual(this.type, other.type) || !Intrinsics.areEqual(this.borderColor, other.borderColor) || !Intrinsics.areEqual(this.backgroundColor, other.backgroundColor) || !Intrinsics.areEqual(this.textColor, other.textColor) || !Intrinsics.areEqual(this.iconUrl, other.iconUrl)) {
            return false;
        }
        return true;
    }
}
