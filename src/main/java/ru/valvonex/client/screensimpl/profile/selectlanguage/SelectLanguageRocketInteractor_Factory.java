/*
 * Supplies SelectLanguageRocketInteractor to Dagger: get() fetches a Rocket from the provider
 * stored by the constructor and wraps it in a new interactor on each call, with no caching.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectLanguageRocketInteractor_Factory implements Factory<SelectLanguageRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SelectLanguageRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SelectLanguageRocketInteractor get() {
    return new SelectLanguageRocketInteractor(rocketProvider.get());
  }
}
