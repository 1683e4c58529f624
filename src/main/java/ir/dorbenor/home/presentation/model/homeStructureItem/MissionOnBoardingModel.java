/*
 * Immutable triple of nullable mission counters with value-based equality, hashing and text form,
 * plus a shared all-zero EMPTY instance. No check ties the counts together, so total need not
 * equal remaining plus completed.
 */
package ir.dorbenor.home.presentation.model.homeStructureItem;

import kotlin.jvm.internal.Intrinsics;

public final class MissionOnBoardingModel {
    /**
     * Shared default with every count set to zero; because instances are immutable it can be
     * handed out freely.
     */
    public static final MissionOnBoardingModel EMPTY;
    public final Integer completedMissionsCount;
    public final Integer remainingMissionsCount;
    public final Integer totalMissionsCount;

    static {
        // One boxed zero fills all three fields.
        Integer zero = 0;
        EMPTY = new MissionOnBoardingModel(zero, zero, zero);
    }

    /**
     * Any count may be null, since this constructor has no null checks; the argument order is
     * total, remaining, completed.
     */
    public MissionOnBoardingModel(Integer totalMissionsCount, Integer remainingMissionsCount, Integer completedMissionsCount) {
        this.totalMissionsCount = totalMissionsCount;
        this.remainingMissionsCount = remainingMissionsCount;
        this.completedMissionsCount = completedMissionsCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionOnBoardingModel)) {
            return false;
        }
        MissionOnBoardingModel missionOnBoardingModel = (MissionOnBoardingModel) obj;
        return Intrinsics.areEqual(this.totalMissionsCount, missionOnBoardingModel.totalMissionsCount) 
        && Intrinsics.areEqual(this.remainingMissionsCount, missionOnBoardingModel.remainingMissionsCount)
         && Intrinsics.areEqual(this.completedMissionsCount, missionOnBoardingModel.completedMissionsCount);
    }

    @Override
    public final int hashCode() {
        Integer total = this.totalMissionsCount;
        int i = 0;
        // Null counts hash as 0, and the fields combine as (total*31+remaining)*31+completed;
        // counts 5, 2 and 3 give (155+2)*31+3 = 4870.
        int hashCode = (total == null ? 0 : total.hashCode()) * 31;
        Integer remaining = this.remainingMissionsCount;
        int hashCode2 = (hashCode + (remaining == null ? 0 : remaining.hashCode())) * 31;

        Integer completed = this.completedMissionsCount;
        if (completed != null) {
            i = completed.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "MissionOnBoardingModel(totalMissionsCount=" + this.totalMissionsCount + ", remainingMissionsCount=" + this.remainingMissionsCount + ", completedMissionsCount=" + this.completedMissionsCount + ")";
    }
}
