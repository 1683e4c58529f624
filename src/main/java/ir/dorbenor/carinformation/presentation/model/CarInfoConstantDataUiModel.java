/*
 * Immutable bundle of four lists of choice items, each of which must be non-null, with a shared
 * empty instance. Equality, hashing and the printed form delegate to the lists' own
 * implementations in declaration order, so two bundles match only when each list holds equal
 * elements in the same order.
 */
package ir.dorbenor.carinformation.presentation.model;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.home.presentation.model.carpricesheet.CarColorPairUiModel;
import ir.dorbenor.home.presentation.model.carpricesheet.ChangedPiecePairUiModel;
import ir.dorbenor.home.presentation.model.carpricesheet.ColoredPiecePairUiModel;
import ir.dorbenor.home.presentation.model.carpricesheet.ReminderOptionPairUiModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

public final class CarInfoConstantDataUiModel implements Domain {
    public static final CarInfoConstantDataUiModel EMPTY;
    public final ImmutableList<ChangedPiecePairUiModel> bodyChangeList;
    public final ImmutableList<ColoredPiecePairUiModel> bodyStatusList;
    public final ImmutableList<CarColorPairUiModel> colorList;
    public final ImmutableList<ReminderOptionPairUiModel> reminderOptions;

    static {
        // One empty persistent vector is reused for all four lists, and sharing it does no harm
        // because the list cannot be modified.
        SmallPersistentVector smallPersistentVector = SmallPersistentVector.Companion.getEMPTY();
        EMPTY = new CarInfoConstantDataUiModel(smallPersistentVector, smallPersistentVector, smallPersistentVector, smallPersistentVector);
    }

    public CarInfoConstantDataUiModel(ImmutableList<ChangedPiecePairUiModel> bodyChangeList, ImmutableList<ColoredPiecePairUiModel> bodyStatusList, ImmutableList<CarColorPairUiModel> colorList, ImmutableList<ReminderOptionPairUiModel> reminderOptions) {
        // A null list throws here, so a missing list has to be passed as an empty one.
        Intrinsics.checkNotNullParameter(bodyChangeList, "bodyChangeList");
        Intrinsics.checkNotNullParameter(bodyStatusList, "bodyStatusList");
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        Intrinsics.checkNotNullParameter(reminderOptions, "reminderOptions");
        this.bodyChangeList = bodyChangeList;
        this.bodyStatusList = bodyStatusList;
        this.colorList = colorList;
        this.reminderOptions = reminderOptions;
    }

    @Override
    public final int hashCode() {
        // Folds the four list hashes with a multiplier of 31. For EMPTY, each empty list hashes to
        // 1 under the List contract, giving (1*31+1)*31 = 992, then (992+1)*31 = 30783, then
        // 30783+1 = 30784.
        int bodyStatusHash = (this.bodyChangeList.hashCode() * 31 + this.bodyStatusList.hashCode()) * 31;
        int colorHash = (bodyStatusHash + this.colorList.hashCode()) * 31;
        return this.reminderOptions.hashCode() + colorHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarInfoConstantDataUiModel)) {
            return false;
        }
        CarInfoConstantDataUiModel carInfoConstantDataUiModel = (CarInfoConstantDataUiModel) obj;
        // List equality is element-wise and order-sensitive, so the same items in another order
        // make two bundles unequal.
        if (Intrinsics.areEqual(this.bodyChangeList, carInfoConstantDataUiModel.bodyChangeList) && Intrinsics.areEqual(this.bodyStatusList, carInfoConstantDataUiModel.bodyStatusList) && Intrinsics.areEqual(this.colorList, carInfoConstantDataUiModel.colorList) && Intrinsics.areEqual(this.reminderOptions, carInfoConstantDataUiModel.reminderOptions)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        ImmutableList immutableList = this.reminderOptions;
        StringBuilder sb = new StringBuilder("CarInfoConstantDataUiModel(bodyChangeList=");
        sb.append(this.bodyChangeList);
        sb.append(", bodyStatusList=");
        sb.append(this.bodyStatusList);
        sb.append(", colorList=");
        sb.append(this.colorList);
        sb.append(", reminderOptions=");
        sb.append(immutableList);
        sb.append(")");
        return sb.toString();
    }
}
