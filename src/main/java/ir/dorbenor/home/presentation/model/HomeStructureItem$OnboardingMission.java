/*
 * Holds a home entry whose value is a single mission onboarding model rather than a list. Key and
 * type are null-checked at construction, but value is not, so value may be null. Equality and
 * hashing cover all three fields and handle a null value.
 */
package ir.dorbenor.home.presentation.model;

import ir.dorbenor.home.presentation.model.homeStructureItem.MissionOnBoardingUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$OnboardingMission extends HomeStructureItem {
    public final String key;
    public final String type;
    public final MissionOnBoardingUiModel value;

    public HomeStructureItem$OnboardingMission(String key, String type, MissionOnBoardingUiModel value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public int hashCode() {
        // Key and type are folded as in the sibling entries; a null value adds 0, so for key hash
        // 1 and type hash 2 with a null value the result is (31+2)*31 = 1023.
        int result = (this.type.hashCode() + getKey().hashCode() * 31) * 31;
        MissionOnBoardingUiModel missionOnBoardingUiModel = this.value;
        return result + (missionOnBoardingUiModel == null ? 0 : missionOnBoardingUiModel.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$OnboardingMission)) {
            return false;
        }
        HomeStructureItem$OnboardingMission other = (HomeStructureItem$OnboardingMission) obj;
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        // areEqual treats two null values as equal, so entries that differ only in having no value
        // still compare equal.
        return Intrinsics.areEqual(this.value, other.value);
    }

    public String toString() {
        return "OnboardingMission(key=" + getKey() + ", type=" + this.type + ", value=" + this.value + ")";
    }
}
