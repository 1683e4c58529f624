/*
 * Event value carrying the latitude and longitude that were clicked, compared and hashed by value.
 */
package ir.dorbenor.carwash.presentation.viewmodel;


public final class CarWashDetailContract$Event$OnNavigationClicked implements CarWashDetailContract$Event {
    public final double latitude;
    public final double longitude;

    public CarWashDetailContract$Event$OnNavigationClicked(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnNavigationClicked(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashDetailContract$Event$OnNavigationClicked)) {
            return false;
        }
        CarWashDetailContract$Event$OnNavigationClicked clicked = (CarWashDetailContract$Event$OnNavigationClicked) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(this.latitude, clicked.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, clicked.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Both coordinates use the bit-pattern fold of Double.hashCode, combined as latitudeHash *
        // 31 + longitudeHash, so equal coordinates always give equal hashes.
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }
}
