/*
 * Immutable value holding a type, title and logo string, compared, hashed and printed field by
 * field in that order.
 */
package ir.dorbenor.core.presentation.model.car;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.data.model.Domain;


public final class CarDebtUiModel implements Domain
{
    public final String logo;
    public final String title;
    public final String type;
    
    static {
        new CarDebtUiModel("", "", "");
    }
    
    /**
     * Each argument goes through checkNotNullParameter, which throws on null, so the fields are
     * never null and hashCode and equals need no null handling.
     */
    public CarDebtUiModel(final String type, final String title, final String logo) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.type = type;
        this.title = title;
        this.logo = logo;
    }
    
    @Override
    public int hashCode() {
        // Computes (type*31 + title)*31 + logo from the strings' own hash codes, in the same field
        // order that equals and toString use.
        return this.logo.hashCode() + (this.type.hashCode() * 31 + this.title.hashCode()) * 31;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("CarDebtUiModel(type=").append(this.type).append(", title=").append(this.title).append(", logo=").append(this.logo).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof CarDebtUiModel && Intrinsics.areEqual(this.type, ((CarDebtUiModel)o).type) && Intrinsics.areEqual(this.title, ((CarDebtUiModel)o).title) && Intrinsics.areEqual(this.logo, ((CarDebtUiModel)o).logo));
    }
}
