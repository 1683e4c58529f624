/*
 * Immutable value for the technical status section of the car profile: a title, a button, a
 * default layout model and a list of status items. EMPTY uses empty nested models and an empty
 * list. PREVIEW is filled in the static initializer from HeaderUiModel.PREVIEW's title and button,
 * TSDefaultLayoutUiModel.PREVIEW and four sample items. The constructor rejects null for each
 * field, and equals, hashCode and toString use all four fields.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * Represents the Technical Status section of the car profile.
 *
 * @property title The main title of the technical status section.
 * @property button The section's button.
 * @property defaultItems The default layout.
 * @property mainItems The list of technical status items.
 */
public final class TechnicalStatusUiModel {

    public static final TechnicalStatusUiModel EMPTY = new TechnicalStatusUiModel(
            TextUiModel.Companion.getEMPTY(),
            ButtonUiModel.Companion.getEMPTY(),
            TSDefaultLayoutUiModel.EMPTY,
            SmallPersistentVector.Companion.getEMPTY()
    );

    /**
     * Assigned in the static block below, after the preview item list has been built.
     */
    public static final TechnicalStatusUiModel PREVIEW;

    public final TextUiModel title;
    public final ButtonUiModel button;
    public final TSDefaultLayoutUiModel defaultItems;
    /**
     * Declared with a raw ImmutableList type, so the element type is not checked at compile time;
     * the previews hold TechnicalStatusItemUiModel values.
     */
    public final ImmutableList mainItems;

    static {
        // Reading HeaderUiModel.PREVIEW runs HeaderUiModel's class initialization first if it has
        // not yet run, so the shared title and button exist before they are used.
        HeaderUiModel header = HeaderUiModel.PREVIEW;
        // Items are kept in the fixed order battery, tire, timing belt, oil; list equality depends
        // on order, so reordering them changes equals and hashCode.
        PersistentList list = ExtensionsKt.persistentListOf(new TechnicalStatusItemUiModel[]{
                TechnicalStatusItemUiModel.Companion.getBATTERY(),
                TechnicalStatusItemUiModel.Companion.getTIRE(),
                TechnicalStatusItemUiModel.Companion.getTIMING_BELT(),
                TechnicalStatusItemUiModel.Companion.getOIL()
        });
        PREVIEW = new TechnicalStatusUiModel(
                header.title,
                header.button,
                TSDefaultLayoutUiModel.PREVIEW,
                list
        );
    }

    public TechnicalStatusUiModel(TextUiModel title, ButtonUiModel button, TSDefaultLayoutUiModel defaultItems, ImmutableList mainItems) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(defaultItems, "defaultItems");
        Intrinsics.checkNotNullParameter(mainItems, "mainItems");
        this.title = title;
        this.button = button;
        this.defaultItems = defaultItems;
        this.mainItems = mainItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TechnicalStatusUiModel)) {
            return false;
        }
        TechnicalStatusUiModel technicalStatusUiModel = (TechnicalStatusUiModel) obj;
        return Intrinsics.areEqual(this.title, technicalStatusUiModel.title) && Intrinsics.areEqual(this.button, technicalStatusUiModel.button) && Intrinsics.areEqual(this.defaultItems, technicalStatusUiModel.defaultItems) && Intrinsics.areEqual(this.mainItems, technicalStatusUiModel.mainItems);
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in declaration order with multiplier 31; title=1, button=2,
        // defaultItems=3, mainItems=4 yields ((1*31+2)*31+3)*31+4 = 31810.
        return this.mainItems.hashCode() + ((this.defaultItems.hashCode() + ((this.button.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TechnicalStatusUiModel(title=" + this.title + ", button=" + this.button + ", defaultItems=" + this.defaultItems + ", mainItems=" + this.mainItems + ")";
    }
}
