/*
 * One selectable row of the picker sheet: an int id, a required title and a selection flag, all
 * three of which take part in equality and hashing.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;


import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFormSheetItemUiModel implements Domain {

	public final int id;

	public final String title;

	public final boolean isSelected;

	public ServiceFormSheetItemUiModel(int id, String title, boolean isSelected) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.id = id;
		this.title = title;
		this.isSelected = isSelected;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ServiceFormSheetItemUiModel)) {
			return false;
		}
		ServiceFormSheetItemUiModel thisObj = (ServiceFormSheetItemUiModel) other;
		// Two rows with the same id but different titles or selection states are not equal.
		if (this.id != thisObj.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, thisObj.title)) {
			return false;
		}
		if (this.isSelected != thisObj.isSelected) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For id 1 with isSelected false, this gives (31 + title.hashCode()) * 31 + 1237; true
		// uses 1231 instead, and the arithmetic wraps on int overflow.
		int result = this.id * 31;
		return (result + this.title.hashCode()) * 31 + (isSelected ? 1231 : 1237);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ServiceFormSheetItemUiModel(id=");
		builder.append(id).append(", title=");
		builder.append(title).append(", isSelected=");
		builder.append(isSelected).append(")");
		return builder.toString();
	}
}
