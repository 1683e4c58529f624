/*
 * Wraps the immutable list of ServiceFormItemUiModel inputs that CarProfileDetailUiModel uses as
 * its body. Equals, hashCode and toString all delegate to that list, so two bodies whose inputs
 * are equal and in the same order are equal.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceBodyUiModel implements Domain {

	public final ImmutableList<ServiceFormItemUiModel> inputs;

	public static final ServiceBodyUiModel EMPTY;

	public ServiceBodyUiModel(ImmutableList inputs) {
		Intrinsics.checkNotNullParameter(inputs, "inputs");
		this.inputs = inputs;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ServiceBodyUiModel)) {
			return false;
		}
		ServiceBodyUiModel thisObj = (ServiceBodyUiModel) other;
		if (Intrinsics.areEqual(this.inputs, thisObj.inputs) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.inputs.hashCode();
	}

	@Override
	public final String toString() {
		return "ServiceBodyUiModel(inputs=" + inputs + ")";
	}

	static {
		// EMPTY holds the shared empty persistent vector, and CarProfileDetailUiModel.EMPTY is
		// built from it.
		EMPTY = new ServiceBodyUiModel(SmallPersistentVector.Companion.getEMPTY());
	}
}
