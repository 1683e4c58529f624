/*
 * Wraps the banner item to open as one kind of BannerContract$Effect, with equality, hashing and
 * text taken from that item alone.
 */
package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.home.domain.entity.banner.BannerItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContract$Effect$NavigateToScreen implements BannerContract$Effect {
    public final BannerItemModel item;

    public BannerContract$Effect$NavigateToScreen(BannerItemModel item) {
        // The item is rejected when null, which is why hashCode calls item.hashCode without a null
        // guard.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToScreen(item=" + this.item + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerContract$Effect$NavigateToScreen)) {
            return false;
        }
        BannerContract$Effect$NavigateToScreen that = (BannerContract$Effect$NavigateToScreen) other;
        // Two effects are equal exactly when their items are equal.
        return Intrinsics.areEqual(this.item, that.item);
    }
}
