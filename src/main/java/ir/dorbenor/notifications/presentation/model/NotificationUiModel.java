/*
 * Immutable display model for a single notification: id, icon, title and content text, an optional
 * tile image, unread flag, time, and an optional route given as type, target and parameters. icon,
 * title, content and time must be non-null; the remaining strings may be null. equals, hashCode
 * and toString all walk the ten fields in constructor order.
 */
package ir.dorbenor.notifications.presentation.model;


import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.TextUiModel;


public final class NotificationUiModel implements Domain {

    /**
     * Typed text rather than a raw string, like title; both compare via TextUiModel's own equals.
     */
    public final TextUiModel content;
    public final int id;

    /**
     * Non-null, unlike tileImage, so every notification supplies an icon value.
     */
    public final String icon;

    /**
     * The three route fields are independent and may each be null; nothing here requires them to
     * be set together.
     */
    public final String routeParameters;

    public final String routeTarget;

    public final String routeType;

    public final String tileImage;

    public final TextUiModel title;

    public final String time;

    /**
     * Included in equality, so the same notification in its read and unread states gives two
     * unequal models.
     */
    public final boolean isUnread;

    static {
        TextUiModel textUiModel = TextUiModel.Companion.getEMPTY();
        new NotificationUiModel(0, "", textUiModel, textUiModel, null, false, "", null, null, null);
    }

    /**
     * The argument order differs from the field declaration order: id, icon, title, content,
     * tileImage, isUnread, time, then routeType, routeTarget, routeParameters. Only icon, title,
     * content and time are null-checked.
     */
    public NotificationUiModel(int id, String icon, TextUiModel title, TextUiModel content, String tileImage, boolean isUnread, String time, String routeType, String routeTarget, String routeParameters) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.tileImage = tileImage;
        this.isUnread = isUnread;
        this.time = time;
        this.routeType = routeType;
        this.routeTarget = routeTarget;
        this.routeParameters = routeParameters;
    }

    @Override
    public final int hashCode() {
        int tileImageHash;
        // Seeds the hash with id * 31 + icon hash, then folds in title and content. Each step
        // multiplies the running value by 31 before adding the next field.
        int hashCode = (this.content.hashCode() + ((this.title.hashCode() + (this.id * 31 + this.icon.hashCode()) * 31) * 31)) * 31;
        String tileImage = this.tileImage;
        int routeParametersHash = 0;
        if (tileImage == null) {
            tileImageHash = 0;
        } else {
            tileImageHash = tileImage.hashCode();
        }
        // A null tileImage adds 0, so it hashes the same as a tile image whose hash is 0.
        int withTileImage = (tileImageHash + hashCode) * 31;
        // The flag adds 1231 when unread and 1237 otherwise, matching Boolean.hashCode.
        int unreadHash = 1237;
        if (this.isUnread) {
            unreadHash = 1231;
        }
        // time is non-null, so its hash is taken directly; the trailing * 31 makes room for
        // routeType.
        int withTime = ((withTileImage + unreadHash) * 31 + this.time.hashCode()) * 31;
        String routeType = this.routeType;
        int withRouteType = (withTime + (routeType == null ? 0 : routeType.hashCode())) * 31;
        String routeTarget = this.routeTarget;
        int withRouteTarget = (withRouteType + (routeTarget == null ? 0 : routeTarget.hashCode())) * 31;
        String routeParameters = this.routeParameters;
        if (routeParameters != null) {
            routeParametersHash = routeParameters.hashCode();
        }
        // routeParameters is added last with no further multiply, as is normal for the final
        // field.
        return withRouteTarget + routeParametersHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationUiModel(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", tileImage=");
        sb.append(this.tileImage);
        sb.append(", isUnread=");
        sb.append(this.isUnread);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", routeType=");
        sb.append(this.routeType);
        sb.append(", routeTarget=");
        sb.append(this.routeTarget);
        sb.append(", routeParameters=");
        return sb.append(this.routeParameters).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationUiModel)) {
            return false;
        }
        NotificationUiModel notificationUiModel = (NotificationUiModel) obj;
        // The int id is compared first, so models with different ids are rejected before any
        // string or text comparison.
        if (this.id != notificationUiModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, notificationUiModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, notificationUiModel.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tileImage, notificationUiModel.tileImage)) {
            return false;
        }
        if (this.isUnread != notificationUiModel.isUnread) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, notificationUiModel.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeType, notificationUiModel.routeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeTarget, notificationUiModel.routeTarget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeParameters, notificationUiModel.routeParameters)) {
            return false;
        }
        return true;
    }
}
