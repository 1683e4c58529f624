package ir.dorbenor.notifications.domain.usecase;

import ir.dorbenor.core.domain.repository.CarRepository;

import java.util.List;

import util.Checks;

/**
 * Carries the ids to mark as read; equality and hash follow the list contents.
 */
public final class ReadNotificationsParams {
    public final List readIds;

    public ReadNotificationsParams(List readIds) {
        Checks.checkNotNullParameter(readIds, "readIds");
        // The list is stored as passed, so changing it afterwards also changes equals and hashCode
        // results.
        this.readIds = readIds;
    }

    @Override
    public final String toString() {
        return CarRepository.appendAndBuild(new StringBuilder("ReadNotificationsParams(readIds="), this.readIds, ")");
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
        if (Checks.areEqual(this.readIds, readNotificationsParams.readIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.readIds.hashCode();
    }
}
