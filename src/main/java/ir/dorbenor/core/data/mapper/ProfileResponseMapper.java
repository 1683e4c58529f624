package ir.dorbenor.core.data.mapper;

import ir.dorbenor.core.data.model.CityModel;
import ir.dorbenor.core.domain.entity.CityUiModel;
import ir.dorbenor.core.domain.entity.Profile;

public final class ProfileResponseMapper {
    @org.jetbrains.annotations.NotNull()
    public final coil.size.Size.Companion cityResponseMapper;
    
    public ProfileResponseMapper(@org.jetbrains.annotations.NotNull()
    coil.size.Size.Companion cityResponseMapper) {
        super();
        this.cityResponseMapper = cityResponseMapper;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.domain.entity.Profile mapToEntity(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.ProfileModel model) {
        // A profile without a city maps to a null city model instead of failing.
        CityModel city = model.city;
        CityUiModel cityUiModel = city != null ? new CityUiModel(city.id, city.name) : null;
        // a missing direct debit amount is treated as zero
        int directDebitAmount = model.directDebitAmount != null ? model.directDebitAmount.intValue() : 0;
        // Arguments are positional; keep this order in step with the Profile constructor, since
        // neighbouring fields share types.
        return new Profile(model.id, model.firstName, model.lastName, model.nationalCode, model.email,
                model.mobile, model.iban, model.profileCompleted, model.balance,
                model.balanceCurrencyFormatted, cityUiModel, model.isReseller, model.directDebitActivated,
                directDebitAmount, model.userOnboardingLogo, model.userOnboardingLevelDescription);
    }
}
