/*
 * Carries mission progress counts and an optional hint string for a home screen item, with
 * equality, hashing and text based on the values of all four fields. The shared EMPTY instance
 * stands for zero missions and no hint.
 */
package ir.dorbenor.home.presentation.model.homeStructureItem;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class MissionOnBoardingUiModel implements Domain {
    /**
     * Built in the constructor's order (total, remaining, completed, hint), so all three counts
     * are 0 and hintText is null; its hashCode is 0, since each zero Integer hashes to 0 and null
     * adds 0.
     */
    public static final MissionOnBoardingUiModel EMPTY = new MissionOnBoardingUiModel(0, 0, 0, null);
    public final Integer remainingMissionsCount;
    public final Integer totalMissionsCount;
    public final Integer completedMissionsCount;
    public final String hintText;

    /**
     * Parameter order differs from field declaration order: total comes first, then remaining, so
     * positional callers must follow this signature; counts are boxed and may be null.
     */
    public MissionOnBoardingUiModel(Integer totalMissionsCount, Integer remainingMissionsCount,
                                    Integer completedMissionsCount, String hintText) {
        this.totalMissionsCount = totalMissionsCount;
        this.remainingMissionsCount = remainingMissionsCount;
        this.completedMissionsCount = completedMissionsCount;
        this.hintText = hintText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MissionOnBoardingUiModel)) return false;

        MissionOnBoardingUiModel that = (MissionOnBoardingUiModel) other;
        if (!Intrinsics.areEqual(this.totalMissionsCount, that.totalMissionsCount)) return false;
        if (!Intrinsics.areEqual(this.remainingMissionsCount, that.remainingMissionsCount))
            return false;
        if (!Intrinsics.areEqual(this.completedMissionsCount, that.completedMissionsCount))
            return false;
        if (!Intrinsics.areEqual(this.hintText, that.hintText)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with the multiplier 31, null as 0; total 3,
        // remaining 1, completed 2 and no hint give ((3×31+1)×31+2)×31 = 90396.
        int result = this.totalMissionsCount == null ? 0 : this.totalMissionsCount.hashCode();
        result = 31 * result + (this.remainingMissionsCount == null ? 0 : this.remainingMissionsCount.hashCode());
        result = 31 * result + (this.completedMissionsCount == null ? 0 : this.completedMissionsCount.hashCode());
        result = 31 * result + (this.hintText == null ? 0 : this.hintText.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MissionOnBoardingUiModel(" +
                "totalMissionsCount=" + this.totalMissionsCount +
                ", remainingMissionsCount=" + this.remainingMissionsCount +
                ", completedMissionsCount=" + this.completedMissionsCount +
                ", hintText=" + this.hintText +
                ')';
    }
}
