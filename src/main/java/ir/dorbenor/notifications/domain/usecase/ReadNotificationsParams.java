/*
 * Immutable parameter object carrying the IDs of notifications to mark as read. Equality, hash and
 * string form all delegate to that list.
 */
package ir.dorbenor.notifications.domain.usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReadNotificationsParams {
    /**
     * The reference passed in is kept as is. Equality and hash follow the list's contents, so
     * changing that list after construction changes both results.
     */
    public final List<Integer> readIds;

    public ReadNotificationsParams(List<Integer> readIds) {
        Intrinsics.checkNotNullParameter(readIds, "readIds");
        this.readIds = readIds;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReadNotificationsParams(readIds=").append(this.readIds).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadNotificationsParams)) {
            return false;
        }
        ReadNotificationsParams readNotificationsParams = (ReadNotificationsParams) obj;
        // Two params are equal when their lists hold the same IDs in the same order, per the List
        // contract.
        if (Intrinsics.areEqual(this.readIds, readNotificationsParams.readIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.readIds.hashCode();
    }
}
