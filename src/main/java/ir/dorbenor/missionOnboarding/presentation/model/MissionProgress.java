/*
 * Holds the mission progress header as an immutable value: a logo and the total, remaining and
 * completed counts. EMPTY is a shared starting value. Equals, hashCode and toString cover all four
 * fields.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class MissionProgress {
    /**
     * Its logo is a non-null string, so it passes the constructor's null check. The constructor
     * does not relate the three counts to one another, so any combination is accepted, negative
     * values included.
     */
    public static final MissionProgress EMPTY = new MissionProgress("", 0, 0, 0);
    public final String logo;
    public final int totalMissionsCount;
    public final int remainingMissionsCount;
    public final int completedMissionsCount;

    public MissionProgress(String logo, int totalMissionsCount, int remainingMissionsCount, int completedMissionsCount) {
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.logo = logo;
        this.totalMissionsCount = totalMissionsCount;
        this.remainingMissionsCount = remainingMissionsCount;
        this.completedMissionsCount = completedMissionsCount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionProgress)) {
            return false;
        }
        MissionProgress other = (MissionProgress) o;
        if (!Intrinsics.areEqual(this.logo, other.logo) || this.totalMissionsCount != other.totalMissionsCount || this.remainingMissionsCount != other.remainingMissionsCount || this.completedMissionsCount != other.completedMissionsCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each count enters as its own int value. For logo "a" (hash 97) and counts 3, 1 and 2,
        // this gives ((97 * 31 + 3) * 31 + 1) * 31 + 2 = 2892643.
        return (((((this.logo.hashCode() * 31) + this.totalMissionsCount) * 31) + this.remainingMissionsCount) * 31) + this.completedMissionsCount;
    }

    public String toString() {
        return "MissionProgress(logo=" + this.logo + ", totalMissionsCount=" + this.totalMissionsCount + ", remainingMissionsCount=" + this.remainingMissionsCount + ", completedMissionsCount=" + this.completedMissionsCount + ")";
    }
}
