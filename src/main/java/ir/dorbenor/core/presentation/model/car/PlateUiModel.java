/*
 * Immutable value holding four nullable plate parts, char_, first, last and state, with
 * field-by-field equals, hashCode and toString. No constructor argument is checked, so every
 * method here has to cope with null fields.
 */
package ir.dorbenor.core.presentation.model.car;

import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.data.model.Domain;


public final class PlateUiModel implements Domain
{
    public final String char_;
    public final String first;
    public final String last;
    public final String state;
    
    public PlateUiModel(final String char_, final String first, final String last, final String state) {
        this.char_ = char_;
        this.first = first;
        this.last = last;
        this.state = state;
    }
    
    @Override
    public String toString() {
        // Prints the char_ field under the label "char=".
        return new StringBuilder("PlateUiModel(char=").append(this.char_).append(", first=").append(this.first).append(", last=").append(this.last).append(", state=").append(this.state).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof PlateUiModel && Intrinsics.areEqual(this.char_, ((PlateUiModel)o).char_) && Intrinsics.areEqual(this.first, ((PlateUiModel)o).first) && Intrinsics.areEqual(this.last, ((PlateUiModel)o).last) && Intrinsics.areEqual(this.state, ((PlateUiModel)o).state));
    }
    
    @Override
    public int hashCode() {
        // Folds the parts as ((c*31 + f)*31 + l)*31 + s, with 0 for any null part; for example,
        // only state "A" set gives "A".hashCode() = 65, while only char_ "A" set gives 65*29791 =
        // 1936415.
        final int n = 0;
        int hashCode;
        if (this.char_ == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.char_.hashCode();
        }
        int hashCode2;
        if (this.first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.first.hashCode();
        }
        int hashCode3;
        if (this.last == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = this.last.hashCode();
        }
        int hashCode4 = n;
        if (this.state != null) {
            hashCode4 = this.state.hashCode();
        }
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }
}
