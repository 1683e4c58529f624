/*
 * Immutable value pairing a license string, a PlateUiModel and a plate string, any of which may be
 * null because the constructor checks nothing. Equality and hashing go field by field, and plate
 * delegates to PlateUiModel's own equals and hashCode.
 */
package ir.dorbenor.core.presentation.model.car;

import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.data.model.Domain;


public final class PlateInfoUiModel implements Domain
{
    public final String license;
    public final PlateUiModel plate;
    public final String plateString;
    
    public PlateInfoUiModel(final String license, final PlateUiModel plate, final String plateString) {
        this.license = license;
        this.plate = plate;
        this.plateString = plateString;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("PlateInfoUiModel(license=").append(this.license).append(", plate=").append(this.plate).append(", plateString=").append(this.plateString).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        // Intrinsics.areEqual treats two nulls as equal, so two instances with every field null
        // are equal.
        return this == o || (o instanceof PlateInfoUiModel && Intrinsics.areEqual(this.license, ((PlateInfoUiModel)o).license) && Intrinsics.areEqual(this.plate, ((PlateInfoUiModel)o).plate) && Intrinsics.areEqual(this.plateString, ((PlateInfoUiModel)o).plateString));
    }
    
    @Override
    public int hashCode() {
        // Each null field contributes 0, so with all three null the result is (0*31 + 0)*31 + 0 =
        // 0; equal fields give equal parts, which keeps this consistent with equals.
        final int n = 0;
        int hashCode;
        if (this.license == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.license.hashCode();
        }
        int hashCode2;
        if (this.plate == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.plate.hashCode();
        }
        int hashCode3 = n;
        if (this.plateString != null) {
            hashCode3 = this.plateString.hashCode();
        }
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }
}
