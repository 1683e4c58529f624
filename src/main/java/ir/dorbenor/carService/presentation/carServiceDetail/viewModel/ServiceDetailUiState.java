/*
 * Wraps one non-null UiState for a service detail view. equals, hashCode and toString all delegate
 * to that single value, so two instances are equal exactly when their service values are equal.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.viewModel;

import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDetailUiState {
    public final UiState service;

    public ServiceDetailUiState(UiState service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceDetailUiState)) {
            return false;
        }
        return Intrinsics.areEqual(this.service, ((ServiceDetailUiState) obj).service);
    }

    public final int hashCode() {
        // Returns the wrapped value's hash unchanged, which is consistent with equals comparing
        // only this field.
        return this.service.hashCode();
    }

    public final String toString() {
        return "ServiceDetailUiState(service=" + this.service + ")";
    }
}
