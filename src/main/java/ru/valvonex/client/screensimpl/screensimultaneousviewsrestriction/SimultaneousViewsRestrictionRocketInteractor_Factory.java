/*
 * Produces SimultaneousViewsRestrictionRocketInteractor objects for Dagger by combining a Rocket
 * and a StringResourceWrapper drawn from two stored Providers. Both Providers are read once per
 * get().
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SimultaneousViewsRestrictionRocketInteractor_Factory implements Factory<SimultaneousViewsRestrictionRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Stores the Providers without calling them, so neither dependency is created while the factory
  // is being built.
  public SimultaneousViewsRestrictionRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SimultaneousViewsRestrictionRocketInteractor get() {
    // The Rocket is requested before the strings wrapper, following argument order, and a new
    // interactor is returned on every call.
    return new SimultaneousViewsRestrictionRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
