/*
 * Builds the app's Moshi instance. JSON for CarMainMenuSection is decoded into
 * CarMainMenuButtonSection or CarMainMenuBannerSection according to its "type" field, and other
 * Kotlin classes are handled by reflection. Each call returns a new Moshi.
 */
package ir.dorbenor.core.di.module;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

public abstract class NetworkModule_ProvideMoshiFactory implements Provider {
    public static Moshi provideMoshi() {
        Moshi.Builder builder = new Moshi.Builder();

        List labels = Collections.emptyList();
        List subtypes = Collections.emptyList();
        { // polymorphic adapter for menu sections, keyed by the "type" field
            // Duplicate labels throw. Because the lists start empty, "menu" is checked against
            // nothing and "banner" only against "menu", so neither check throws.
            if (labels.contains("menu")) {
                throw new IllegalArgumentException("Labels must be unique.");
            }
            ArrayList newLabels = new ArrayList(labels);
            newLabels.add("menu");
            ArrayList newSubtypes = new ArrayList(subtypes);
            newSubtypes.add(CarMainMenuButtonSection.class);

            Class subtype = CarMainMenuBannerSection.class;
            Objects.requireNonNull(subtype, "subtype == null");
            String label = "banner";
            Objects.requireNonNull(label, "label == null");
            if (newLabels.contains("banner")) {
                throw new IllegalArgumentException("Labels must be unique.");
            }
            ArrayList newLabels2 = new ArrayList(newLabels);
            newLabels2.add("banner");
            ArrayList newSubtypes2 = new ArrayList(newSubtypes);
            newSubtypes2.add(CarMainMenuBannerSection.class);

            // Added before the Kotlin factory because Moshi tries factories in the order they were
            // added. No default is set, so a "type" other than "menu" or "banner" makes decoding
            // fail.
            builder.add(
                    PolymorphicJsonAdapterFactory.of(CarMainMenuSection.class, "type")
                            .withSubtype(CarMainMenuButtonSection.class, "menu")
                            .withSubtype(CarMainMenuBannerSection.class, "banner")
            );
        }
        // General fallback for Kotlin classes, reading constructors and properties by reflection.
        builder.add(new KotlinJsonAdapterFactory());
        Moshi moshi = builder.build();

        return moshi;
    }
}
