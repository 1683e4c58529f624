/*
 * Immutable parameter object saying whether to fetch only unread notifications. It compares and
 * hashes by that single flag.
 */
package ir.dorbenor.notifications.domain.usecase;

public final class GetNotificationsParams {
    public final boolean unread;

    public GetNotificationsParams(boolean unread) {
        this.unread = unread;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNotificationsParams)) {
            return false;
        }
        if (this.unread != ((GetNotificationsParams) obj).unread) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash;
        // 1231 for true and 1237 for false are the same values Boolean.hashCode uses, so this hash
        // matches Boolean.valueOf(unread).hashCode().
        if (this.unread) {
            hash = 1231;
        } else {
            hash = 1237;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetNotificationsParams(unread=");
        sb.append(this.unread);
        sb.append(")");
        return sb.toString();
    }
}
