/*
 * Key/value pair for one form entry in which the key is required and the value may be null;
 * equality and hashing cover both fields.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class FormItemUiModel implements Domain {

	public final String key;

	public final String value;

	public FormItemUiModel(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		this.key = key;
		this.value = value;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FormItemUiModel)) {
			return false;
		}
		FormItemUiModel thisObj = (FormItemUiModel) other;
		if (!Intrinsics.areEqual(this.key, thisObj.key)) {
			return false;
		}
		if (Intrinsics.areEqual(this.value, thisObj.value) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("FormItemUiModel(key=");
		builder.append(key).append(", value=");
		builder.append(value).append(")");
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		// A null value adds 0, so an entry with key k and a null value hashes to k.hashCode() * 31
		// and equals only another null-valued entry with the same key.
		int result = key.hashCode() * 31;
		String value = this.value;
		return result + (value == null ? 0 : value.hashCode());
	}
}
