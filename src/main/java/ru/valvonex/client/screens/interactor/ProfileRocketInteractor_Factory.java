/*
 * A Dagger factory for ProfileRocketInteractor that holds providers for the Rocket client and the
 * string resource wrapper. Each get call resolves both providers and constructs a fresh interactor
 * through newInstance. The static create and newInstance methods build the factory or an instance
 * directly from given dependencies.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRocketInteractor_Factory implements Factory<ProfileRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ProfileRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ProfileRocketInteractor get() {
    // Providers are resolved on every call, not cached here.
    return newInstance(rocketProvider.get(), stringsProvider.get());
  }

  public static ProfileRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new ProfileRocketInteractor_Factory(rocketProvider, stringsProvider);
  }

  public static ProfileRocketInteractor newInstance(Rocket rocket,
      StringResourceWrapper stringResourceWrapper) {
    return new ProfileRocketInteractor(rocket, stringResourceWrapper);
  }
}
