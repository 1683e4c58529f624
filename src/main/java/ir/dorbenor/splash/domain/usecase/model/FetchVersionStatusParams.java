/*
 * Immutable value object carrying the four strings that identify which app build to look up in the
 * version-status request. All fields are non-null, so hashCode, equals and toString use them
 * directly without null handling. Equality and hashing cover all four fields in the same order, so
 * two instances built from equal strings count as the same request, for example as map keys.
 */
package ir.dorbenor.splash.domain.usecase.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FetchVersionStatusParams {

    @NotNull
    public final String platform;
    @NotNull
    public final String packageName;
    @NotNull
    public final String store;
    @NotNull
    public final String version;

    public FetchVersionStatusParams(@NotNull String platform,
                                    @NotNull String packageName,
                                    @NotNull String store,
                                    @NotNull String version) {
        // Each argument is checked before any field is set, so a null never reaches the fields
        // that hashCode relies on.
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(version, "version");
        this.platform = platform;
        this.packageName = packageName;
        this.store = store;
        this.version = version;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as ((platform·31 + packageName)·31 + store)·31 + version,
        // wrapping on int overflow; if every field hashed to 1 the result would be 30784.
        int result = this.platform.hashCode();
        result = 31 * result + this.packageName.hashCode();
        result = 31 * result + this.store.hashCode();
        result = 31 * result + this.version.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FetchVersionStatusParams(platform=" + this.platform + ", packageName=" + this.packageName + ", store=" + this.store + ", version=" + this.version + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Matches only on the exact field values, not on identity, once the quick same-reference
        // check fails.
        if (this == o) return true;
        if (!(o instanceof FetchVersionStatusParams)) return false;
        FetchVersionStatusParams that = (FetchVersionStatusParams) o;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
        if (!Intrinsics.areEqual(this.store, that.store)) return false;
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        return true;
    }
}
