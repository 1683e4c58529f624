/*
 * Bundles the insurance counselling screen content: an immutable list of car price options and one
 * info block. equals, hashCode and toString each combine exactly these two parts, list first and
 * then info. EMPTY pairs an empty persistent vector with the info model's own EMPTY, so building
 * it triggers initialisation of that class first, which the JVM does on first access.
 */
package ir.dorbenor.insurancecounseling.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceCounselingContentUiModel implements Domain {
    
    @NotNull
    public final ImmutableList<ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel> carPrices;
    
    @NotNull
    public final ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel info;
    
    public InsuranceCounselingContentUiModel(@NotNull
    ImmutableList<ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel> carPrices, @NotNull
    ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel info) {
        super();
        // Both arguments are checked for null before assignment. A null in either one throws, and
        // no instance is created.
        Intrinsics.checkNotNullParameter(carPrices, "carPrices");
        Intrinsics.checkNotNullParameter(info, "info");
        this.carPrices = carPrices;
        this.info = info;
    }
    
    @NotNull
    public static final ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel EMPTY = new ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel(SmallPersistentVector.Companion.getEMPTY(), ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel.EMPTY);
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel)) {
            return false;
        }
        ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel that = (ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingContentUiModel) other;
        // Delegates to the list's own equals, so the element models' equals decides whether two
        // option lists match.
        if (!Intrinsics.areEqual(this.carPrices, that.carPrices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, that.info)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return (this.carPrices.hashCode() * 31) + this.info.hashCode();
    }
    
    @java.lang.Override
    
    public String toString() {
        return "InsuranceCounselingContentUiModel(carPrices=" + this.carPrices + ", info=" + this.info + ')';
    }
}
