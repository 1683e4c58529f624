/*
 * Effect value carrying one coordinate pair, compared and hashed by value so two instances with
 * the same latitude and longitude count as equal.
 */
package ir.dorbenor.carwash.presentation.viewmodel;


public final class CarWashDetailContract$Effect$OpenNavigationApps implements CarWashDetailContract$Effect {
    public final double latitude;
    public final double longitude;

    public CarWashDetailContract$Effect$OpenNavigationApps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OpenNavigationApps(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashDetailContract$Effect$OpenNavigationApps)) {
            return false;
        }
        CarWashDetailContract$Effect$OpenNavigationApps apps = (CarWashDetailContract$Effect$OpenNavigationApps) obj;
        // Double.compare is used instead of == so that NaN matches NaN, while 0.0 and -0.0 are
        // treated as different.
        if (Double.compare(this.latitude, apps.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, apps.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Each coordinate is folded the way Double.hashCode does it, by XORing the high and low 32
        // bits of its bit pattern, so hashing agrees with the Double.compare test in equals.
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits1 = Double.doubleToLongBits(this.longitude);
        // Latitude's folded value is multiplied by 31 before longitude's is added, so swapping the
        // two coordinates usually changes the hash.
        return (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits1 ^ (doubleToLongBits1 >>> 32)));
    }
}
