/*
 * Request body holding a list of package ids, which Moshi serializes under the JSON name
 * "package_ids". Equality, hash and text form all come from that list.
 */
package ir.dorbenor.core.domain.usecase.watchlist;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SendUserAppPackageNamesParams {
    @Json(name = "package_ids")
    public final List packageIds;

    /**
     * Takes an ArrayList and stores that same instance as a raw List, so later changes the caller
     * makes to the list show up here. A null argument is rejected.
     */
    public SendUserAppPackageNamesParams(ArrayList packageIds) {
        Intrinsics.checkNotNullParameter(packageIds, "packageIds");
        this.packageIds = packageIds;
    }

    public final String toString() {
        return new StringBuilder("SendUserAppPackageNamesParams(packageIds=").append(this.packageIds).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendUserAppPackageNamesParams)) {
            return false;
        }
        SendUserAppPackageNamesParams sendUserAppPackageNamesParams = (SendUserAppPackageNamesParams) obj;
        return Intrinsics.areEqual(this.packageIds, sendUserAppPackageNamesParams.packageIds);
    }

    public final int hashCode() {
        return this.packageIds.hashCode();
    }
}
