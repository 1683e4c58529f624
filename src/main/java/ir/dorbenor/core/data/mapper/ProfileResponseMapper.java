/*
 * Builds a domain Profile from a ProfileModel in one call. The optional city becomes a CityUiModel
 * or stays null, and a missing direct debit amount becomes zero. Every other field is copied
 * across unchanged.
 */
package ir.dorbenor.core.data.mapper;

import ir.dorbenor.core.data.model.CityModel;
import ir.dorbenor.core.domain.entity.CityUiModel;
import ir.dorbenor.core.domain.entity.Profile;

public final class ProfileResponseMapper {
    @org.jetbrains.annotations.NotNull()
    public final CityResponseMapper cityResponseMapper;
    
    public ProfileResponseMapper(@org.jetbrains.annotations.NotNull()
    CityResponseMapper cityResponseMapper) {
        super();
        this.cityResponseMapper = cityResponseMapper;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.domain.entity.Profile mapToEntity(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.ProfileModel model) {
        CityModel city = model.getCity();
        // A null city stays null in the result and does not become an empty CityUiModel. Only the
        // id and the name are carried over.
        CityUiModel cityUiModel = city != null ? new CityUiModel(city.getId(), city.getName()) : null;
        // a missing direct debit amount is treated as zero
        int directDebitAmount = model.getDirectDebitAmount() != null ? model.getDirectDebitAmount().intValue() : 0;
        // Constructor arguments are positional, so this order must track the Profile constructor.
        // directDebitAmount is already unboxed, so a null amount arrives here as 0.
        return new Profile(model.getId(), model.getFirstName(), model.getLastName(), model.getNationalCode(), model.getEmail(),
                model.getMobile(), model.getIban(), model.getProfileCompleted(), model.getBalance(),
                model.getBalanceCurrencyFormatted(), cityUiModel, model.isReseller(), model.getDirectDebitActivated(),
                directDebitAmount, model.getUserOnboardingLogo(), model.getUserOnboardingLevelDescription());
    }
}
