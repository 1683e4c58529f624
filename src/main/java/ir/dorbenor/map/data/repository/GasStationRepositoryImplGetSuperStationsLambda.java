/*
 * One zero-argument function object that does one of three jobs, chosen by the constructor that
 * built it: build a gas-station paging source, build a modal bottom sheet state, or run a
 * debt-item action. Each constructor sets classId and packs its five arguments into the same five
 * untyped fields. invoke() casts those fields back to the types its case expects. A field's type
 * therefore depends entirely on classId.
 */
package ir.dorbenor.map.data.repository;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import ir.dorbenor.debts.presentation.model.DebtDetailItemModel;
import ir.dorbenor.map.data.dataSource.remote.GasStationPagingDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Shared lambda class; classId selects which of the three bodies invoke() runs.
public final class GasStationRepositoryImplGetSuperStationsLambda extends Lambda implements Function0 {
    /**
     * Each slot is reused with a different type per classId; latitude, for example, holds a Double
     * for 0, an AnimationSpec for 1 and a DebtDetailItemModel for 2.
     */
    public final Object latitude;
    public final Object longitude;
    /**
     * Set only by the constructors to 0, 1 or 2; invoke() treats any value other than 0 and 1 as
     * the debt-action case.
     */
    public final int classId;
    public final Object owner;
    /**
     * Its meaning depends on classId: the super-petrol filter for 0, skip-half-expanded for 1, and
     * the enabled guard for 2.
     */
    public final boolean superPetrolStatus;
    public final Object query;

    /**
     * Builds the classId 0 form, which creates a paging source from this repository.
     */
    public GasStationRepositoryImplGetSuperStationsLambda(GasStationRepositoryImpl gasStationRepositoryImpl, String query, boolean superPetrolStatus, Double latitude, Double longitude) {
        super(0);
        this.classId = 0;
        this.owner = gasStationRepositoryImpl;
        this.superPetrolStatus = superPetrolStatus;
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.superPetrolStatus;
        Object third = this.latitude;
        Object fourth = this.longitude;
        Object second = this.query;
        Object first = this.owner;
        switch (this.classId) {
            case 0:
                // Each call builds a new paging source from the repository's API, the query, the
                // filter flag and the coordinates. Null coordinates pass through the Double casts
                // unchanged.
                return new GasStationPagingDataSource(((GasStationRepositoryImpl) first).getGasStationApi(), (String) second, flag, (Double) third, (Double) fourth);
            case 1:
                ModalBottomSheetValue modalBottomSheetValue = (ModalBottomSheetValue) first;
                Density density = (Density) second;
                AnimationSpec<Float> animationSpec = (AnimationSpec<Float>) third;
                Function1<? super ModalBottomSheetValue, Boolean> function1 = (Function1) fourth;
                float positionalThreshold = ModalBottomSheetKt.ModalBottomSheetPositionalThreshold;
                ModalBottomSheetState modalBottomSheetState = new ModalBottomSheetState(modalBottomSheetValue, animationSpec, flag, function1);
                // The constructor call above takes no density, so the density is set on the state
                // before it is returned.
                modalBottomSheetState.density = density;
                return modalBottomSheetState;
            default:
                // When disabled, neither the callback nor the toggle runs, but Unit is still
                // returned.
                if (flag) {
                    ((Function2) first).invoke((String) second, ((DebtDetailItemModel) third).id);
                    MutableState mutableState = (MutableState) fourth;
                    // Flips the stored flag, so false becomes true and true becomes false;
                    // unboxing requires that the state holds a non-null Boolean.
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the classId 1 form: value goes to owner, density to query, animationSpec to latitude,
     * the confirm callback to longitude and isSkipHalfExpanded to the flag.
     */
    public GasStationRepositoryImplGetSuperStationsLambda(ModalBottomSheetValue modalBottomSheetValue, Density density, AnimationSpec animationSpec, Function1 function1, boolean isSkipHalfExpanded) {
        super(0);
        this.classId = 1;
        this.owner = modalBottomSheetValue;
        this.query = density;
        this.latitude = animationSpec;
        this.longitude = function1;
        this.superPetrolStatus = isSkipHalfExpanded;
    }

    /**
     * Builds the classId 2 form: the two-argument callback later receives str and the item's id,
     * and mutableState is the flag it toggles.
     */
    public GasStationRepositoryImplGetSuperStationsLambda(boolean enabled, Function2 function2, String str, DebtDetailItemModel debtDetailItemModel, MutableState mutableState) {
        super(0);
        this.classId = 2;
        this.superPetrolStatus = enabled;
        this.owner = function2;
        this.query = str;
        this.latitude = debtDetailItemModel;
        this.longitude = mutableState;
    }
}
