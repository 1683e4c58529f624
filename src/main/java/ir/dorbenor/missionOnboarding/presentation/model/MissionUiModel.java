/*
 * Immutable screen model for missions that combines progress, an optional gift and two immutable
 * lists of remaining and completed missions. EMPTY is built in the static initializer from
 * MissionProgressUiModel.EMPTY and an empty persistent list. equals and hashCode take the four
 * fields in the order progress, gift, remaining, completed. The lists compare by content under the
 * List contract.
 */
package ir.dorbenor.missionOnboarding.presentation.model;


import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MissionUiModel implements Domain {
    public static final MissionUiModel EMPTY;

    public final ImmutableList completedMissions;

    /**
     * The only field that may be null; a null gift means nothing is shown as a reward.
     */
    public final MissionGiftUiModel gift;

    public final MissionProgressUiModel progress;

    public final ImmutableList remainingMissions;

    static {
        // A single empty persistent list serves as both the remaining and the completed list.
        // Sharing it is fine because the list cannot be modified.
        ImmutableList smallPersistentVector = ExtensionsKt.persistentListOf();
        // The placeholder has empty progress, no gift and no missions.
        EMPTY = new MissionUiModel(MissionProgressUiModel.EMPTY, null, smallPersistentVector, smallPersistentVector);
    }

    /**
     * progress and both lists are null-checked; gift is deliberately left unchecked.
     */
    public MissionUiModel(MissionProgressUiModel progress, MissionGiftUiModel gift, ImmutableList remainingMissions, ImmutableList completedMissions) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(remainingMissions, "remainingMissions");
        Intrinsics.checkNotNullParameter(completedMissions, "completedMissions");
        this.progress = progress;
        this.gift = gift;
        this.remainingMissions = remainingMissions;
        this.completedMissions = completedMissions;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.progress.hashCode() * 31;
        MissionGiftUiModel missionGiftUiModel = this.gift;
        // A null gift contributes 0. The running value is multiplied by 31 before each of gift,
        // remaining and completed is added, so two models with the same parts in swapped lists
        // usually hash differently.
        return this.completedMissions.hashCode() + (this.remainingMissions.hashCode() + (hashCode + (missionGiftUiModel == null ? 0 : missionGiftUiModel.hashCode())) * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionUiModel)) {
            return false;
        }
        MissionUiModel missionUiModel = (MissionUiModel) obj;
        if (!Intrinsics.areEqual(this.progress, missionUiModel.progress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gift, missionUiModel.gift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainingMissions, missionUiModel.remainingMissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completedMissions, missionUiModel.completedMissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MissionUiModel(progress=");
        sb.append(this.progress);
        sb.append(", gift=");
        sb.append(this.gift);
        sb.append(", remainingMissions=");
        sb.append(this.remainingMissions);
        sb.append(", completedMissions=");
        sb.append(this.completedMissions);
        sb.append(")");
        return sb.toString();
    }
}
