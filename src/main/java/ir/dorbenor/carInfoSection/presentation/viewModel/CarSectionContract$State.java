/*
 * Immutable screen state that pairs a loading flag with an optional car model. Equality, hashing
 * and text form are value-based, so two states holding the same data compare equal. Empty is the
 * shared starting value.
 */
package ir.dorbenor.carInfoSection.presentation.viewModel;

import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class CarSectionContract$State {
   /**
    * Shared initial state, not loading and with no car yet, so readers must treat car as nullable.
    */
   public static final CarSectionContract$State Empty = new CarSectionContract$State(false, null);
   public final CarSectionUiModel car;
   public final boolean loading;

   public CarSectionContract$State(boolean loading, CarSectionUiModel car) {
      this.loading = loading;
      this.car = car;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CarSectionContract$State)) {
         return false;
      } else {
         CarSectionContract$State state = (CarSectionContract$State)other;
         if (this.loading != state.loading) {
            return false;
         } else {
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses car.equals, so
            // Empty equals any new State(false, null).
            return Intrinsics.areEqual(this.car, state.car);
         }
      }
   }

   @Override
   public final int hashCode() {
      int loadingHash;
      // 1231 and 1237 are what Boolean.hashCode returns for true and false, so the flag hashes
      // like a boxed Boolean.
      if (this.loading) {
         loadingHash = 1231;
      } else {
         loadingHash = 1237;
      }

      // Combines the fields as loadingHash*31 + carHash; for example, loading=true with car=null
      // gives 1231*31 + 0 = 38161.
      int result = loadingHash * 31;
      CarSectionUiModel car = this.car;
      int carHash;
      if (car == null) {
         carHash = 0;
      } else {
         carHash = car.hashCode();
      }

      return result + carHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("State(loading=");
      builder.append(this.loading);
      builder.append(", car=");
      builder.append(this.car);
      builder.append(")");
      return builder.toString();
   }
}
