/*
 * Builds the Moshi instance. Two polymorphic adapter factories are registered: one selects the
 * menu or banner subtype of a main-menu section, and the other selects among four assist data
 * subtypes by label. Moshi consults factories in the order they are added. Because both
 * polymorphic factories come before the Kotlin reflection factory, these base types resolve
 * through them, while other classes fall through to reflection.
 */
package ir.dorbenor.debts.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import ir.dorbenor.assist.data.model.CarAssistDto;
import ir.dorbenor.assist.data.model.CarPriceDataDto;
import ir.dorbenor.assist.data.model.CarServiceDataDto;
import ir.dorbenor.assist.data.model.FuelTrackerDataDto;
import ir.dorbenor.assist.data.model.MileageDataDto;
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuSection;

import javax.inject.Provider;

public abstract class DebtsModule_ProvideDebtsApiFactory implements Provider {
    public static Moshi provideMoshi() {
        Moshi.Builder builder = new Moshi.Builder();
        // The label "menu" maps to the button section and "banner" to the banner section. A label
        // that isn't listed has no subtype to map to.
        PolymorphicJsonAdapterFactory withSubtype = PolymorphicJsonAdapterFactory.of(CarMainMenuSection.class).withSubtype(CarMainMenuButtonSection.class, "menu");
        Class<CarMainMenuBannerSection> cls = CarMainMenuBannerSection.class;
        builder.add(withSubtype.withSubtype(cls, "banner"));
        // Labels must match exactly, including case: "MILEAGE" selects MileageDataDto, but
        // "mileage" matches no subtype.
        builder.add(PolymorphicJsonAdapterFactory.of(CarAssistDto.class).withSubtype(MileageDataDto.class, "MILEAGE").withSubtype(CarPriceDataDto.class, "CAR_PRICE").withSubtype(FuelTrackerDataDto.class, "FUEL_TRACKER").withSubtype(CarServiceDataDto.class, "CAR_SERVICE"));
        builder.add(new KotlinJsonAdapterFactory());
        return new Moshi(builder);
    }
}
