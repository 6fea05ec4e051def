/*
 * Supplies SeasonsSectionImpressionInteractor objects to Dagger. create only stores the two
 * providers. Each get() call asks both providers for a value, Rocket first and then
 * RocketContentPage, and passes them to newInstance, which runs the interactor constructor, so
 * every get() yields a new interactor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class SeasonsSectionImpressionInteractor_Factory implements Factory<SeasonsSectionImpressionInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public SeasonsSectionImpressionInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public SeasonsSectionImpressionInteractor get() {
    // The providers are queried here rather than in the constructor, so their lookup happens at
    // each call and not when the factory is built.
    return newInstance(rocketProvider.get(), rocketContentPageProvider.get());
  }

  public static SeasonsSectionImpressionInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<RocketContentPage> rocketContentPageProvider) {
    return new SeasonsSectionImpressionInteractor_Factory(rocketProvider, rocketContentPageProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static SeasonsSectionImpressionInteractor newInstance(Rocket rocket,
      RocketContentPage rocketContentPage) {
    return new SeasonsSectionImpressionInteractor(rocket, rocketContentPage);
  }
}
