/*
 * Describes one banner row: two required string identifiers, an optional banner model, a pager
 * size and a loading flag. Equality and hashing compare all five values, so rows built from equal
 * values behave as the same key in sets and maps.
 */
package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.home.domain.entity.banner.BannerModel;

import kotlin.jvm.internal.Intrinsics;

public final class BannerContract$BannerRow {
    public final String id;

    public final String carId;

    public final BannerModel bannerRow;
    public final int pagerSize;
    public final boolean loading;

    /**
     * id and carId are rejected with an exception when null; bannerRow may be null, and hashCode
     * and equals allow for that.
     */
    public BannerContract$BannerRow(String id, String carId, BannerModel bannerRow, int pagerSize, boolean loading) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(carId, "carId");
        this.id = id;
        this.carId = carId;
        this.bannerRow = bannerRow;
        this.pagerSize = pagerSize;
        this.loading = loading;
    }

    @Override
    public final int hashCode() {
        // A nested 31-multiplier fold; the boolean adds 1231 when true and 1237 when false, the
        // same values Boolean.hashCode uses, and int overflow simply wraps.
        return (((((((this.id.hashCode() * 31) + this.carId.hashCode()) * 31) + (this.bannerRow == null ? 0 : this.bannerRow.hashCode())) * 31) + this.pagerSize) * 31) + (this.loading ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BannerRow(id=");
        builder.append(this.id);
        builder.append(", carId=");
        builder.append(this.carId);
        builder.append(", bannerRow=");
        builder.append(this.bannerRow);
        builder.append(", pagerSize=");
        builder.append(this.pagerSize);
        builder.append(", loading=");
        builder.append(this.loading);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerContract$BannerRow)) {
            return false;
        }
        BannerContract$BannerRow that = (BannerContract$BannerRow) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carId, that.carId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerRow, that.bannerRow)) {
            return false;
        }
        if (!(this.pagerSize == that.pagerSize)) {
            return false;
        }
        // Checked last, so rows that differ only in loading still compare unequal.
        return this.loading == that.loading;
    }
}
