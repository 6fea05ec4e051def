/*
 * Supplies FavouriteRocketInteractor instances; the stored Rocket and StringResourceWrapper
 * providers are asked for values only when get() runs, so creating this factory resolves nothing.
 */
package ru.valvonex.client.screensimpl.favourite;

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
public final class FavouriteRocketInteractor_Factory implements Factory<FavouriteRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public FavouriteRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public FavouriteRocketInteractor get() {
    // Returns a fresh interactor on every call; the argument order must match the interactor's
    // constructor, rocket first and strings second.
    return new FavouriteRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
