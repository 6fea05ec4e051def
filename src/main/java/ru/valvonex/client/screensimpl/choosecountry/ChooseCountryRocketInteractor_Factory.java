/*
 * Dagger factory for ChooseCountryRocketInteractor that combines a Rocket provider with a
 * StringResourceWrapper provider. get() creates a new interactor on every call and reads both
 * providers each time.
 */
package ru.valvonex.client.screensimpl.choosecountry;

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
public final class ChooseCountryRocketInteractor_Factory implements Factory<ChooseCountryRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Private, so instances come only through create().
   */
  private ChooseCountryRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ChooseCountryRocketInteractor get() {
    // Rocket comes first, then the strings wrapper, matching the interactor constructor's
    // parameter order.
    return new ChooseCountryRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }

  public static ChooseCountryRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new ChooseCountryRocketInteractor_Factory(rocketProvider, stringsProvider);
  }
}
