/*
 * Builds an InfinityRateContentRocketInteractor for Dagger from a StringResourceWrapper and a
 * Rocket, taken from two providers stored at construction.
 * InfinityRateContentScreenPresenter_Factory takes a provider of this same interactor type.
 */
package ru.valvonex.client.screensimpl.infinityratecontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityRateContentRocketInteractor_Factory implements Factory<InfinityRateContentRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public InfinityRateContentRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> rocketProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public InfinityRateContentRocketInteractor get() {
    // The strings are resolved before the rocket because Java evaluates arguments left to right,
    // and every call makes a new interactor.
    return new InfinityRateContentRocketInteractor(stringsProvider.get(), rocketProvider.get());
  }
}
