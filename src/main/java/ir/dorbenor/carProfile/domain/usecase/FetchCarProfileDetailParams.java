/*
 * Immutable parameter bundle for fetching a car profile detail: a required car id plus an optional
 * source string and an optional service id. Equality, hashing and text form all cover these three
 * fields, so equal params compare equal and hash alike.
 */
package ir.dorbenor.carProfile.domain.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCarProfileDetailParams {
   public final int carId;
   public final String source;
   public final Integer serviceId;

   /**
    * source and serviceId may be null; only carId is a primitive and so is always set.
    */
   public FetchCarProfileDetailParams(int carId, String source, Integer serviceId) {
      this.carId = carId;
      this.source = source;
      this.serviceId = serviceId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FetchCarProfileDetailParams)) {
         return false;
      } else {
         FetchCarProfileDetailParams params = (FetchCarProfileDetailParams)other;
         if (this.carId != params.carId) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, params.source)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.serviceId, params.serviceId);
         }
      }
   }

   @Override
   public final int hashCode() {
      int sourceHash;
      int serviceIdHash = 0;
      int result = this.carId * 31;
      String source = this.source;
      if (source == null) {
         sourceHash = 0;
      } else {
         sourceHash = source.hashCode();
      }

      Integer serviceId = this.serviceId;
      // A null serviceId leaves its contribution at the initial 0.
      if (serviceId != null) {
         serviceIdHash = serviceId.hashCode();
      }

      // Folds the fields as (carId*31 + sourceHash)*31 + serviceIdHash; for example, carId=2 with
      // both others null gives (62 + 0)*31 + 0 = 1922.
      return (result + sourceHash) * 31 + serviceIdHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FetchCarProfileDetailParams(carId=");
      builder.append(this.carId);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(", serviceId=");
      builder.append(this.serviceId);
      builder.append(")");
      return builder.toString();
   }
}
