/*
 * Holds one selectable car price option for the counselling screen, an integer id and its display
 * title, as an immutable value compared by both fields.
 */
package ir.dorbenor.insurancecounseling.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceCounselingCarPriceUiModel implements Domain {
    
    public final int id;
    
    @NotNull
    public final String title;
    
    public InsuranceCounselingCarPriceUiModel(int id, @NotNull
    String title) {
        super();
        // Rejects a null title with an exception before any field is set, so title is never null
        // afterwards.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }
    
    /**
     * Shared placeholder instance with id 0 and an empty title. A freshly built instance with the
     * same values equals it, so compare with equals rather than ==.
     */
    @NotNull
    public static final ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel EMPTY = new ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel(0, "");
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel)) {
            return false;
        }
        ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel that = (ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Id 3 with title "A" hashes to 3*31 + 65 = 158, because "A".hashCode() is 65.
        return (this.id * 31) + this.title.hashCode();
    }
    
    @java.lang.Override
    
    public String toString() {
        return "InsuranceCounselingCarPriceUiModel(id=" + this.id + ", title=" + this.title + ')';
    }
}
