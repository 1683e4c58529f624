/*
 * Immutable screen model that pairs a header holding ServiceTypeItemUiModel items with a body
 * holding ServiceFormItemUiModel inputs; both parts are required and compared by value.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class CarProfileDetailUiModel implements Domain {

	public final ServiceHeaderUiModel header;

	public final ServiceBodyUiModel body;

	public CarProfileDetailUiModel(ServiceHeaderUiModel header, ServiceBodyUiModel body) {
		Intrinsics.checkNotNullParameter(header, "header");
		Intrinsics.checkNotNullParameter(body, "body");
		this.header = header;
		this.body = body;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CarProfileDetailUiModel)) {
			return false;
		}
		CarProfileDetailUiModel thisObj = (CarProfileDetailUiModel) other;
		if (!Intrinsics.areEqual(this.header, thisObj.header)) {
			return false;
		}
		if (Intrinsics.areEqual(this.body, thisObj.body) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Reads the two lists directly, and each part's own hashCode returns its list's hash, so
		// this equals header.hashCode() * 31 + body.hashCode() and stays consistent with the
		// field-by-field equals.
		int headerHash = this.header.items.hashCode();
		int result = headerHash * 31;
		return result + this.body.inputs.hashCode();
	}

	@Override
	public final String toString() {
		return "CarProfileDetailUiModel(header=" + header + ", body=" + body + ")";
	}

	/**
	 * Shared placeholder built from the EMPTY constants of both parts, so both of its lists have
	 * size zero.
	 */
	public static final CarProfileDetailUiModel EMPTY;

	static {
		EMPTY = new CarProfileDetailUiModel(ServiceHeaderUiModel.EMPTY, ServiceBodyUiModel.EMPTY);
	}
}
