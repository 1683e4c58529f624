/*
 * Bundles the progress header with the remaining and completed mission lists as one immutable
 * value, with EMPTY as a ready default. All three parts are null-checked at construction. Equals
 * and hashCode delegate to the progress value and to the two lists, so two responses are equal
 * when their progress matches and their lists hold equal elements in the same order.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MissionResponse {
    /**
     * Both lists point to the same ExtensionsKt.persistentListOf() instance, which is safe to share
     * only because it is immutable. Progress uses MissionProgress.EMPTY.
     */
    public static final MissionResponse EMPTY = new MissionResponse(MissionProgress.EMPTY, ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf());
    public final MissionProgress progress;
    /**
     * These are raw ImmutableList types with no element type given, so this class places no check
     * on what the lists hold.
     */
    public final ImmutableList remainingMissions;
    public final ImmutableList completedMissions;

    public MissionResponse(MissionProgress progress, ImmutableList remainingMissions, ImmutableList completedMissions) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(remainingMissions, "remainingMissions");
        Intrinsics.checkNotNullParameter(completedMissions, "completedMissions");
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
        if (!Intrinsics.areEqual(this.progress, other.progress) || !Intrinsics.areEqual(this.remainingMissions, other.remainingMissions) || !Intrinsics.areEqual(this.completedMissions, other.completedMissions)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the progress, remaining and completed hashes as (p * 31 + r) * 31 + c. List
        // hashes follow the java.util.List contract, so the order of elements changes the result.
        return (((this.progress.hashCode() * 31) + this.remainingMissions.hashCode()) * 31) + this.completedMissions.hashCode();
    }

    public String toString() {
        return "MissionResponse(progress=" + this.progress + ", remainingMissions=" + this.remainingMissions + ", completedMissions=" + this.completedMissions + ")";
    }
}
