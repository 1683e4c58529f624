/*
 * Plain record of eight strings describing one service entry, with value-based equals, hashCode
 * and toString. Unlike the other models here it does not implement Domain. Only type and partName
 * are null-checked; the other six may be null, and two nulls count as equal.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;


import kotlin.jvm.internal.Intrinsics;

public final class NewServiceBody {

	public final String type;

	public final String partName;

	public final String modelPart;

	public final String servicedAt;

	public final String price;

	public final String currentMileage;

	public final String mileageWhenReplacing;

	public final String description;

	/**
	 * A null type or partName is rejected with an exception before any field is assigned, and the
	 * other six arguments are stored unchecked.
	 */
	public NewServiceBody(String type, String partName, String modelPart, String servicedAt, String price, String currentMileage, String mileageWhenReplacing, String description) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(partName, "partName");
		this.type = type;
		this.partName = partName;
		this.modelPart = modelPart;
		this.servicedAt = servicedAt;
		this.price = price;
		this.currentMileage = currentMileage;
		this.mileageWhenReplacing = mileageWhenReplacing;
		this.description = description;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof NewServiceBody)) {
			return false;
		}
		NewServiceBody thisObj = (NewServiceBody) other;
		// Fields are compared in declaration order, and the first mismatch returns false; areEqual
		// treats two nulls as equal.
		if (!Intrinsics.areEqual(this.type, thisObj.type)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.partName, thisObj.partName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.modelPart, thisObj.modelPart)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.servicedAt, thisObj.servicedAt)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.price, thisObj.price)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.currentMileage, thisObj.currentMileage)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.mileageWhenReplacing, thisObj.mileageWhenReplacing)) {
			return false;
		}
		if (Intrinsics.areEqual(this.description, thisObj.description) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		// StringBuilder appends a null field as the text null.
		StringBuilder builder = new StringBuilder("NewServiceBody(type=");
		builder.append(type).append(", partName=");
		builder.append(partName).append(", modelPart=");
		builder.append(modelPart).append(", servicedAt=");
		builder.append(servicedAt).append(", price=");
		builder.append(price).append(", currentMileage=");
		builder.append(currentMileage).append(", mileageWhenReplacing=");
		builder.append(mileageWhenReplacing).append(", description=");
		builder.append(description).append(")");
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		// Uses a 31-multiplier chain over all eight fields in declaration order, where each null
		// adds 0 and int overflow wraps silently. For example, if all six optional fields are
		// null, the result is (type.hashCode() * 31 + partName.hashCode()) * 31^6 in int
		// arithmetic.
		int result = type.hashCode() * 31;
		result = (result + partName.hashCode()) * 31;
		String modelPart = this.modelPart;
		result = (result + (modelPart == null ? 0 : modelPart.hashCode())) * 31;
		String servicedAt = this.servicedAt;
		result = (result + (servicedAt == null ? 0 : servicedAt.hashCode())) * 31;
		String price = this.price;
		result = (result + (price == null ? 0 : price.hashCode())) * 31;
		String currentMileage = this.currentMileage;
		result = (result + (currentMileage == null ? 0 : currentMileage.hashCode())) * 31;
		String mileageWhenReplacing = this.mileageWhenReplacing;
		result = (result + (mileageWhenReplacing == null ? 0 : mileageWhenReplacing.hashCode())) * 31;
		String description = this.description;
		return result + (description != null ? description.hashCode() : 0);
	}
}
