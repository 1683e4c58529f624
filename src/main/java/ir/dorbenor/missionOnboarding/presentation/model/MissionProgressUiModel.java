/*
 * Immutable snapshot of mission progress: a logo plus total, remaining and completed counts. EMPTY
 * is a shared placeholder. equals, hashCode and toString all cover the four fields in the order
 * logo, total, remaining, completed.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class MissionProgressUiModel implements Domain {
    /**
     * Placeholder with an empty logo and all counts zero, for use before real progress exists.
     */
    public static final MissionProgressUiModel EMPTY = new MissionProgressUiModel("", 0, 0, 0);

    public final String logo;
    public final int remainingMissionsCount;
    public final int totalMissionsCount;
    public final int completedMissionsCount;

    /**
     * The argument order (total, remaining, completed) differs from the field declaration order,
     * so callers must pass total before remaining. The counts are stored as given, with no range
     * or consistency check between them. Only logo is null-checked.
     */
    public MissionProgressUiModel(String logo, int totalMissionsCount, int remainingMissionsCount, int completedMissionsCount) {
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.logo = logo;
        this.totalMissionsCount = totalMissionsCount;
        this.remainingMissionsCount = remainingMissionsCount;
        this.completedMissionsCount = completedMissionsCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionProgressUiModel)) {
            return false;
        }
        MissionProgressUiModel missionProgressUiModel = (MissionProgressUiModel) obj;
        if (!Intrinsics.areEqual(this.logo, missionProgressUiModel.logo)) {
            return false;
        }
        if (this.totalMissionsCount != missionProgressUiModel.totalMissionsCount) {
            return false;
        }
        if (this.remainingMissionsCount != missionProgressUiModel.remainingMissionsCount) {
            return false;
        }
        if (this.completedMissionsCount != missionProgressUiModel.completedMissionsCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and then adds the next field. For example, logo "a" (97) with
        // total 3, remaining 1 and completed 2 gives ((97*31+3)*31+1)*31+2 = 2892643.
        return (((((this.logo.hashCode() * 31) + this.totalMissionsCount) * 31) + this.remainingMissionsCount) * 31) + this.completedMissionsCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MissionProgressUiModel(logo=");
        sb.append(this.logo);
        sb.append(", totalMissionsCount=");
        sb.append(this.totalMissionsCount);
        sb.append(", remainingMissionsCount=");
        sb.append(this.remainingMissionsCount);
        sb.append(", completedMissionsCount=");
        sb.append(this.completedMissionsCount);
        sb.append(")");
        return sb.toString();
    }
}
