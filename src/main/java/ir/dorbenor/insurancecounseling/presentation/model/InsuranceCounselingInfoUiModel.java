/*
 * Describes the info block of the counselling screen: a title, a body text and one action button,
 * all non-null and fixed after construction. equals compares the three fields in declaration
 * order, and hashCode folds them in that same order, so it stays consistent with equals as long as
 * ButtonUiModel keeps its own pair consistent.
 */
package ir.dorbenor.insurancecounseling.presentation.model;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceCounselingInfoUiModel implements Domain {
    
    @NotNull
    public final String title;
    
    @NotNull
    public final String content;
    
    @NotNull
    public final ButtonUiModel action;
    
    public InsuranceCounselingInfoUiModel(@NotNull
    String title, @NotNull
    String content, @NotNull
    ButtonUiModel action) {
        super();
        // Each parameter is null-checked in the order title, content, action. The first null
        // throws and stops construction.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(action, "action");
        this.title = title;
        this.content = content;
        this.action = action;
    }
    
    /**
     * Shared empty value with blank texts and the button model's own EMPTY. The content model's
     * EMPTY reuses this instance.
     */
    @NotNull
    public static final ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel EMPTY = new ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel("", "", ButtonUiModel.Companion.getEMPTY());
    
    @Override
    public int hashCode() {
        // Computed as (title*31 + content)*31 + action. For example, title hash 1, content hash 2
        // and action hash 3 give (31+2)*31+3 = 1026.
        return (((this.title.hashCode() * 31) + this.content.hashCode()) * 31) + this.action.hashCode();
    }
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel)) {
            return false;
        }
        ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel that = (ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override
    
    public String toString() {
        return "InsuranceCounselingInfoUiModel(title=" + this.title + ", content=" + this.content + ", action=" + this.action + ')';
    }
}
