/*
 * Immutable value describing one service type for display: an optional numeric id, a type key, a
 * selection flag, a styled title, colour strings, an icon address, an optional status bar and an
 * ordered list of form items. The constructor rejects null for every reference except serviceId
 * and the status model. equals, hashCode and toString all walk the same ten fields in declaration
 * order, so instances built from equal parts compare equal and hash alike. EMPTY is a single
 * shared blank placeholder.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;


import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ServiceTypeItemUiModel implements Domain {

    /**
     * Nullable, because the constructor does not check it; equals matches two nulls and hashCode
     * maps null to 0.
     */
    public final Integer serviceId;

    public final String type;

    public final boolean isSelected;

    public final TextUiModel title;

    public final String backgroundColor;

    public final String iconUrl;

    public final String defaultBorderColor;

    public final String selectedBorderColor;

    /**
     * May be null, since the constructor skips the check for it; hashCode counts null as 0.
     */
    public final ServiceStatusUiModel statusBar;

    public final ImmutableList<FormItemUiModel> formItems;

    /**
     * Blank instance with a null id, an empty type and icon string, not selected, the same
     * "FFFFFF" string in all three colour fields, and the empty title, status and form list taken
     * from those types.
     */
    public static final ServiceTypeItemUiModel EMPTY = new ServiceTypeItemUiModel(
            null,
            "",
            false,
            TextUiModel.Companion.getEMPTY(),
            "FFFFFF",
            "",
            "FFFFFF",
            "FFFFFF",
            ServiceStatusUiModel.EMPTY,
            SmallPersistentVector.Companion.getEMPTY());

    // Preview instance; it is built but not kept.
    static {
        // The static block runs once at class initialisation, after EMPTY is assigned, so an
        // exception from any of these constructors would surface as a class initialisation
        // failure. It fills every field, including five form items keyed by string ids.
        new ServiceTypeItemUiModel(
                null,
                "OIL",
                false,
                new TextUiModel("\u062a\u0633\u0645\u0647 \u062a\u0627\u06cc\u0645", 14, 500, "222222"),
                "FFFFFF",
                "http://app.example/img/app-icons/car-profile/timing-belt.svg",
                "C7C7C7",
                "003AAF",
                ServiceStatusUiModel.PREVIEW,
                ExtensionsKt.persistentListOf(new FormItemUiModel[]{
                        new FormItemUiModel("CHANGE_TIMING_BELT_DATE", ""),
                        new FormItemUiModel("CHANGE_TIMING_BELT_KILOMETER", "2000"),
                        new FormItemUiModel("CURRENT_KILOMETER", "2000"),
                        new FormItemUiModel("SERVICE_COST", "1000"),
                        new FormItemUiModel("DESCRIPTION", "DESCRIPTION")
                }));
    }

    /**
     * Arguments follow field order, with serviceStatusUiModel landing in statusBar. formItems is a
     * raw ImmutableList, so its element type is not checked here. All null checks run before any
     * field is assigned.
     */
    public ServiceTypeItemUiModel(Integer serviceId, String type, boolean isSelected, TextUiModel title, String backgroundColor, String iconUrl, String defaultBorderColor, String selectedBorderColor, ServiceStatusUiModel serviceStatusUiModel, ImmutableList formItems) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(defaultBorderColor, "defaultBorderColor");
        Intrinsics.checkNotNullParameter(selectedBorderColor, "selectedBorderColor");
        Intrinsics.checkNotNullParameter(formItems, "formItems");
        this.serviceId = serviceId;
        this.type = type;
        this.isSelected = isSelected;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.iconUrl = iconUrl;
        this.defaultBorderColor = defaultBorderColor;
        this.selectedBorderColor = selectedBorderColor;
        this.statusBar = serviceStatusUiModel;
        this.formItems = formItems;
    }

    @Override
    public final int hashCode() {
        Integer serviceId = this.serviceId;
        int hashCode = (serviceId == null ? 0 : serviceId.hashCode()) * 31;
        int typeHash = (hashCode + this.type.hashCode()) * 31;
        boolean selected = this.isSelected;
        // For EMPTY, the null id and the empty type both hash to 0, so the chain reaches 1237 * 31
        // = 38347 before the title hash is added.
        int titleHash = (((typeHash + (selected ? 1231 : 1237)) * 31) + this.title.hashCode()) * 31;
        int colorsHash = ((((titleHash + this.backgroundColor.hashCode()) * 31 + this.iconUrl.hashCode()) * 31 + this.defaultBorderColor.hashCode()) * 31 + this.selectedBorderColor.hashCode()) * 31;
        // The last field is added without a trailing multiply, so the formItems hash enters with
        // weight 1.
        return ((colorsHash + (this.statusBar == null ? 0 : this.statusBar.hashCode())) * 31) + this.formItems.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceTypeItemUiModel)) {
            return false;
        }

        ServiceTypeItemUiModel that = (ServiceTypeItemUiModel) other;
        // Intrinsics.areEqual is null-safe, so two null serviceId or statusBar values match. The
        // short-circuit stops at the first field that differs.
        if (!Intrinsics.areEqual(
                this.serviceId, that.serviceId) ||
                !Intrinsics.areEqual(this.type, that.type) ||
                this.isSelected != that.isSelected ||
                !Intrinsics.areEqual(this.title, that.title) ||
                !Intrinsics.areEqual(this.backgroundColor, that.backgroundColor) ||
                !Intrinsics.areEqual(this.iconUrl, that.iconUrl) ||
                !Intrinsics.areEqual(this.defaultBorderColor, that.defaultBorderColor) ||
                !Intrinsics.areEqual(this.selectedBorderColor, that.selectedBorderColor) ||
                !Intrinsics.areEqual(this.statusBar, that.statusBar) ||
                !Intrinsics.areEqual(this.formItems, that.formItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order; nulls appear as "null".
        return "ServiceTypeItemUiModel(serviceId=" + this.serviceId + ", type=" + this.type + ", isSelected=" + this.isSelected + ", title=" + this.title + ", backgroundColor=" + this.backgroundColor + ", iconUrl=" + this.iconUrl + ", defaultBorderColor=" + this.defaultBorderColor + ", selectedBorderColor=" + this.selectedBorderColor + ", statusBar=" + this.statusBar + ", formItems=" + this.formItems + ")";
    }
}
