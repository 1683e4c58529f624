package ir.dorbenor.missionOnboarding.presentation.model;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import okio.Okio__OkioKt;

public final class MissionResponse {
    /**
     * Both lists point to the same SmallPersistentVector.EMPTY instance, which is safe to share
     * only because it is immutable. Progress uses MissionProgress.EMPTY.
     */
    public static final MissionResponse EMPTY = new MissionResponse(MissionProgress.EMPTY, SmallPersistentVector.EMPTY, SmallPersistentVector.EMPTY);
    public final MissionProgress progress;
    public final ImmutableList remainingMissions;
    public final ImmutableList completedMissions;

    /**
     * All three arguments must be non-null. An empty state is expressed with empty lists, never
     * with null.
     */
    public MissionResponse(MissionProgress progress, ImmutableList remainingMissions, ImmutableList completedMissions) {
        Okio__OkioKt.checkNotNullParameter(progress, "progress");
        Okio__OkioKt.checkNotNullParameter(remainingMissions, "remainingMissions");
        Okio__OkioKt.checkNotNullParameter(completedMissions, "completedMissions");
        this.progress = progress;
        this.remainingMissions = remainingMissions;
        this.completedMissions = completedMissions;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionResponse)) {
            return false;
        }
        MissionResponse other = (MissionResponse) o;
        // The lists are compared with List equality, so the same missions in a different order
        // make two responses unequal.
        if (!Okio__OkioKt.areEqual(this.progress, other.progress) || !Okio__OkioKt.areEqual(this.remainingMissions, other.remainingMissions) || !Okio__OkioKt.areEqual(this.completedMissions, other.completedMissions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((this.progress.hashCode() * 31) + this.remainingMissions.hashCode()) * 31) + this.completedMissions.hashCode();
    }

    public String toString() {
        return "MissionResponse(progress=" + this.progress + ", remainingMissions=" + this.remainingMissions + ", completedMissions=" + this.completedMissions + ")";
    }
}
