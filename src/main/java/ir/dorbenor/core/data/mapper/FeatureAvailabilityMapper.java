/*
 * Copies every field of a FeatureAvailabilityR into a new FeatureAvailability entity. Each getter
 * feeds one constructor argument, with no conversion or default applied.
 */
package ir.dorbenor.core.data.mapper;

import ir.dorbenor.core.domain.entity.FeatureAvailability;

public final class FeatureAvailabilityMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.FeatureAvailabilityR, ir.dorbenor.core.domain.entity.FeatureAvailability> {
    
    public FeatureAvailabilityMapper() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.FeatureAvailability map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.FeatureAvailabilityR input) {
        // Arguments are passed by position, so this order must follow the FeatureAvailability
        // constructor. If two neighbouring arguments share a type, swapping them would still
        // compile but would store each value in the wrong field.
        return new FeatureAvailability(input.getReferralDiscount(), input.getDiscountCode(), input.getIntroductionToFriends(),
                input.getFreewayAutoPay(), input.getTehranAutoPay(), input.getCitySelection(), input.getMyTehranReservation(),
                input.getNationalCodeInCar(), input.getManualModification(), input.getCurrency(), input.getCurrencyFormatted(),
                input.getSendLogsToSentry());
    }
}
