/*
 * Header counterpart of ServiceBodyUiModel that wraps the immutable list of ServiceTypeItemUiModel
 * items, with equals, hashCode and toString all delegating to that list.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceHeaderUiModel implements Domain {

	public final ImmutableList<ServiceTypeItemUiModel> items;

	public static final ServiceHeaderUiModel EMPTY;

	public ServiceHeaderUiModel(ImmutableList items) {
		Intrinsics.checkNotNullParameter(items, "items");
		this.items = items;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ServiceHeaderUiModel)) {
			return false;
		}
		ServiceHeaderUiModel thisObj = (ServiceHeaderUiModel) other;
		if (Intrinsics.areEqual(this.items, thisObj.items) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// CarProfileDetailUiModel.hashCode reads items.hashCode() directly, so this delegation has
		// to stay in place for the two to agree.
		return this.items.hashCode();
	}

	@Override
	public final String toString() {
		return "ServiceHeaderUiModel(items=" + items + ")";
	}

	static {
		// Shared empty instance on which CarProfileDetailUiModel.EMPTY is built.
		EMPTY = new ServiceHeaderUiModel(SmallPersistentVector.Companion.getEMPTY());
	}
}
