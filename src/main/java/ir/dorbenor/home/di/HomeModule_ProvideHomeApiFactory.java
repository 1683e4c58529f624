/*
 * Builds the Moshi instance for main-menu JSON. A polymorphic adapter reads each
 * CarMainMenuSection's "type" field and picks the concrete class, and a reflective Kotlin factory
 * handles the other classes. Registering the same label twice fails with IllegalArgumentException.
 */
package ir.dorbenor.home.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public abstract class HomeModule_ProvideHomeApiFactory implements Provider {
    public static Moshi provideMoshi() {
        Moshi.Builder moshi$Builder = new Moshi.Builder();
        List labels = Collections.emptyList();
        List subtypes = Collections.emptyList();
        // Register the "menu" label for button sections
        if (labels.contains("menu")) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        ArrayList menuLabels = new ArrayList<>(labels);
        menuLabels.add("menu");
        ArrayList menuSubtypes = new ArrayList<>(subtypes);
        menuSubtypes.add(CarMainMenuButtonSection.class);
        // Register the "banner" label for banner sections
        if (menuLabels.contains("banner")) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        ArrayList allLabels = new ArrayList<>(menuLabels);
        allLabels.add("banner");
        ArrayList allSubtypes = new ArrayList<>(menuSubtypes);
        allSubtypes.add(CarMainMenuBannerSection.class);
        // A "type" of "menu" decodes to CarMainMenuButtonSection and "banner" decodes to
        // CarMainMenuBannerSection. Any other value has no matching subtype and no default, so
        // Moshi fails to decode it.
        moshi$Builder.add(PolymorphicJsonAdapterFactory.of(CarMainMenuSection.class, "type").withSubtype(CarMainMenuButtonSection.class, "menu").withSubtype(CarMainMenuBannerSection.class, "banner"));
        // Moshi asks factories in the order they were added, so the polymorphic factory claims
        // CarMainMenuSection before this reflective factory sees it.
        moshi$Builder.add(new KotlinJsonAdapterFactory());
        return moshi$Builder.build();
    }
}
