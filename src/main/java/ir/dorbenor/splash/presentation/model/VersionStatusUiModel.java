/*
 * Version status prepared for display: a required version string plus an optional message and
 * download link. Equality and hashing cover all three fields and treat two nulls as equal, so an
 * EMPTY instance can be compared against other values.
 */
package ir.dorbenor.splash.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VersionStatusUiModel implements Domain {

    /**
     * Shared placeholder with both optional fields null, usable before a real status arrives.
     */
    public static final VersionStatusUiModel EMPTY = new VersionStatusUiModel("", null, null);

    public final String version;

    /**
     * Null when there is no message to show.
     */
    @Nullable
    public final String message;

    /**
     * Null when no download link was given.
     */
    @Nullable
    public final String downloadLink;

    public VersionStatusUiModel(@NotNull String version, @Nullable String message, @Nullable String downloadLink) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        this.message = message;
        this.downloadLink = downloadLink;
    }

    @Override
    public final String toString() {
        return "VersionStatusUiModel(version=" + this.version + ", message=" + this.message + ", downloadLink=" + this.downloadLink + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionStatusUiModel)) return false;
        VersionStatusUiModel that = (VersionStatusUiModel) o;
        // areEqual is null-safe, so two null messages or links compare as equal instead of
        // throwing.
        if (!Intrinsics.areEqual(this.version, that.version)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.downloadLink, that.downloadLink)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.version.hashCode();
        // A null field adds 0, so with both optional fields null the hash is the version hash
        // times 961.
        result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
        result = 31 * result + (this.downloadLink == null ? 0 : this.downloadLink.hashCode());
        return result;
    }
}
