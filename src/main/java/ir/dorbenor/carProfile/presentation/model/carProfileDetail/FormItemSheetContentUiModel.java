/*
 * Value holder for picker sheet content: a styled title plus an immutable list of
 * ServiceFormSheetItemUiModel rows, compared and hashed on both fields. The static initializer
 * builds two shared constants once, an empty one and a filled sample with three rows.
 * ServiceFormItemUiModel reads both constants when it builds its own samples.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class FormItemSheetContentUiModel implements Domain {

	public final TextUiModel title;

	public final ImmutableList<ServiceFormSheetItemUiModel> items;

	public static final FormItemSheetContentUiModel EMPTY;

	public static final FormItemSheetContentUiModel PREVIEW;

	/**
	 * The list reference is stored as given, so the instance shares the caller's list, and a null
	 * title or items argument is rejected with an exception before anything is assigned.
	 */
	public FormItemSheetContentUiModel(TextUiModel title, ImmutableList items) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(items, "items");
		this.title = title;
		this.items = items;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FormItemSheetContentUiModel)) {
			return false;
		}
		FormItemSheetContentUiModel thisObj = (FormItemSheetContentUiModel) other;
		if (!Intrinsics.areEqual(this.title, thisObj.title)) {
			return false;
		}
		if (Intrinsics.areEqual(this.items, thisObj.items) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Gives the same value as title.hashCode() * 31 + items.hashCode(), the usual field order
		// with the sum written the other way round.
		return this.items.hashCode() + this.title.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "FormItemSheetContentUiModel(title=" + title + ", items=" + items + ")";
	}

	static {
		// EMPTY pairs the empty text model with the shared empty persistent vector, so it has no
		// rows.
		EMPTY = new FormItemSheetContentUiModel(TextUiModel.Companion.getEMPTY(), SmallPersistentVector.Companion.getEMPTY());
		TextUiModel title = new TextUiModel("انتخاب مدل باطری", 12, 600, "474747");
		// Three sample rows, none of them selected; persistentListOf keeps them in this order.
		ServiceFormSheetItemUiModel[] areaCodes = new ServiceFormSheetItemUiModel[]{(new ServiceFormSheetItemUiModel(1, "باتری صبا", false)), (new ServiceFormSheetItemUiModel(1, "باتری سپاهان", false)), (new ServiceFormSheetItemUiModel(1, "باتری دورنا", false))};

		PREVIEW = new FormItemSheetContentUiModel(title, ExtensionsKt.persistentListOf(areaCodes));
	}
}
