/*
 * Wraps a banner item as the web view kind of BannerContract$Effect; equality, hashing and text
 * all come from the item.
 */
package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.home.domain.entity.banner.BannerItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContract$Effect$NavigateToWebView implements BannerContract$Effect {
    public final BannerItemModel item;

    public BannerContract$Effect$NavigateToWebView(BannerItemModel item) {
        // A null item throws here, so every later use of item can skip null checks.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToWebView(item=" + this.item + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerContract$Effect$NavigateToWebView)) {
            return false;
        }
        BannerContract$Effect$NavigateToWebView that = (BannerContract$Effect$NavigateToWebView) other;
        // Only the item decides equality, so two effects wrapping equal items match.
        return Intrinsics.areEqual(this.item, that.item);
    }
}
