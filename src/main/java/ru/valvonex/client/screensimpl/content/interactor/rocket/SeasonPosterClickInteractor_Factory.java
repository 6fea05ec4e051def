/*
 * Dagger factory for SeasonPosterClickInteractor. It keeps providers for Rocket, RocketContentPage
 * and SeasonsSectionImpressionInteractor, reads each one once per get() in that order, and passes
 * the values to newInstance. SeasonsSectionImpressionInteractor holds visibility state between
 * calls. Whether the click interactor shares that state with the impression flow depends on how
 * that provider is scoped.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeasonPosterClickInteractor_Factory implements Factory<SeasonPosterClickInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public final Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider;

  public SeasonPosterClickInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider,
      Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
    this.seasonsSectionImpressionInteractorProvider = seasonsSectionImpressionInteractorProvider;
  }

  @Override
  public SeasonPosterClickInteractor get() {
    // Each call yields a new interactor; the factory caches nothing.
    return newInstance(rocketProvider.get(), rocketContentPageProvider.get(), seasonsSectionImpressionInteractorProvider.get());
  }

  // Stores the three providers without resolving any of them.
  public static SeasonPosterClickInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<RocketContentPage> rocketContentPageProvider,
      Provider<SeasonsSectionImpressionInteractor> seasonsSectionImpressionInteractorProvider) {
    return new SeasonPosterClickInteractor_Factory(rocketProvider, rocketContentPageProvider, seasonsSectionImpressionInteractorProvider);
  }

  // Constructs the interactor directly from resolved dependencies, in constructor order.
  public static SeasonPosterClickInteractor newInstance(Rocket rocket,
      RocketContentPage rocketContentPage,
      SeasonsSectionImpressionInteractor seasonsSectionImpressionInteractor) {
    return new SeasonPosterClickInteractor(rocket, rocketContentPage, seasonsSectionImpressionInteractor);
  }
}
