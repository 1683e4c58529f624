/*
 * Holds the immutable list of banners as the banner state, with equality, hashing and text all
 * delegated to that list.
 */
package ir.dorbenor.home.presentation.viewmodel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContract$State {

    public final ImmutableList banners;
    /**
     * Built from the library's empty persistent vector, so EMPTY holds no banners.
     */
    public static final BannerContract$State EMPTY = new BannerContract$State(SmallPersistentVector.EMPTY);

    public BannerContract$State(ImmutableList banners) {
        // A null list is rejected, so hashCode and toString can use banners directly without null
        // checks.
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.banners = banners;
    }

    @Override
    public final int hashCode() {
        return this.banners.hashCode();
    }

    @Override
    public final String toString() {
        return "State(banners=" + this.banners + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerContract$State)) {
            return false;
        }
        return Intrinsics.areEqual(this.banners, ((BannerContract$State) other).banners);
    }
}
