/*
 * Wraps the category ids to confirm as a value object whose equals, hashCode and toString defer
 * entirely to the list.
 */
package ir.dorbenor.magazine.domain.usecase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmSelectedCategoriesParams {
    
    @NotNull
    public final List categoryIds;
    
    public ConfirmSelectedCategoriesParams(@NotNull
    List categoryIds) {
        super();
        // Keeps the caller's list reference without copying, so later changes to that list also
        // change this object's equals and hashCode.
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        this.categoryIds = categoryIds;
    }
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams)) {
            return false;
        }
        ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams that = (ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams) other;
        // Follows the List contract: the same ids in a different order, such as [1, 2] against [2,
        // 1], do not match.
        if (!Intrinsics.areEqual(this.categoryIds, that.categoryIds)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.categoryIds.hashCode();
    }
    
    @java.lang.Override
    
    public String toString() {
        return "ConfirmSelectedCategoriesParams(categoryIds=" + this.categoryIds + ')';
    }
}
