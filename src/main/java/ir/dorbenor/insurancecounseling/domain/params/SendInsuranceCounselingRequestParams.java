/*
 * Carries the two integers sent with an insurance counselling request, a distance and the id of a
 * chosen car price option. It is an immutable value whose equals, hashCode and toString all depend
 * on both fields.
 */
package ir.dorbenor.insurancecounseling.domain.params;

public final class SendInsuranceCounselingRequestParams {
    
    public final int kilometer;
    
    public final int selectedCarPriceId;
    
    public SendInsuranceCounselingRequestParams(int kilometer, int selectedCarPriceId) {
        this.kilometer = kilometer;
        this.selectedCarPriceId = selectedCarPriceId;
    }
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams)) {
            return false;
        }
        ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams that = (ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams) other;
        if (this.kilometer != that.kilometer) {
            return false;
        }
        if (this.selectedCarPriceId != that.selectedCarPriceId) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Kilometer is folded in first, then the price id. For example, kilometer 2 and id 5 give
        // 2*31+5 = 67. Large kilometer values wrap around silently in int arithmetic.
        return (this.kilometer * 31) + this.selectedCarPriceId;
    }
    
    @java.lang.Override
    
    public String toString() {
        return "SendInsuranceCounselingRequestParams(kilometer=" + this.kilometer + ", selectedCarPriceId=" + this.selectedCarPriceId + ')';
    }
}
