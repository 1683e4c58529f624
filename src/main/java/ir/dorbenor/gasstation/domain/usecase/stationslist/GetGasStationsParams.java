/*
 * Holds the value that selects one page stream of gas stations: city, search text, whether super
 * petrol is included, and an optional location. Equality and hashing cover all five fields, so two
 * params with the same values are interchangeable.
 */
package ir.dorbenor.gasstation.domain.usecase.stationslist;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameters for fetching gas stations.
 */
public final class GetGasStationsParams {
    public final int cityId;
    public final String query;
    public final boolean includeSuperPetrol;
    public final Double latitude;
    public final Double longitude;

    public GetGasStationsParams(int cityId, String query, boolean includeSuperPetrol, Double latitude, Double longitude) {
        this.cityId = cityId;
        this.query = query;
        this.includeSuperPetrol = includeSuperPetrol;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetGasStationsParams)) {
            return false;
        }
        GetGasStationsParams getGasStationsParams = (GetGasStationsParams) obj;
        // Intrinsics.areEqual is null-safe and uses equals, so two null queries match.
        // Double.equals makes NaN equal to NaN but keeps 0.0 and -0.0 apart.
        if (this.cityId != getGasStationsParams.cityId || !Intrinsics.areEqual(this.query, getGasStationsParams.query) || this.includeSuperPetrol != getGasStationsParams.includeSuperPetrol || !Intrinsics.areEqual(this.latitude, getGasStationsParams.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, getGasStationsParams.longitude);
    }

    @Override
    public int hashCode() {
        int cityHash = this.cityId * 31;
        String query = this.query;
        // 1231 and 1237 are Boolean's hash codes for true and false. Example: cityId 2, null
        // query, true, null coordinates gives 62, then (62*31+1231)*31 = 97743, then 97743*31 =
        // 3030033.
        int queryHash = (((cityHash + (query != null ? query.hashCode() : 0)) * 31) + (this.includeSuperPetrol ? 1231 : 1237)) * 31;
        Double latitude = this.latitude;
        int latitudeHash = (queryHash + (latitude != null ? latitude.hashCode() : 0)) * 31;
        Double longitude = this.longitude;
        return latitudeHash + (longitude != null ? longitude.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetGasStationsParams(cityId=" + this.cityId + ", query=" + this.query + ", includeSuperPetrol=" + this.includeSuperPetrol + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
