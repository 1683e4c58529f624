/*
 * Records a press on a banner item as a BannerContract$Event, with equality, hashing and text
 * depending only on that item.
 */
package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.home.domain.entity.banner.BannerItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContract$Event$BannerPressed implements BannerContract$Event {
    public final BannerItemModel item;

    public BannerContract$Event$BannerPressed(BannerItemModel item) {
        // Null items are rejected here, so hashCode and equals never see a null item.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "BannerPressed(item=" + this.item + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerContract$Event$BannerPressed)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((BannerContract$Event$BannerPressed) other).item);
    }
}
