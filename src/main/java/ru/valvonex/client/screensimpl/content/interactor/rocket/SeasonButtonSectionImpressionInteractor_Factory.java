/*
 * Dagger factory for SeasonButtonSectionImpressionInteractor. It holds four providers, one for
 * each constructor dependency. Each get() reads every provider once and forwards the values to
 * newInstance in constructor order: Rocket, ContentRocketInteractor,
 * SeasonButtonsSectionImpressionInteractor, RocketContentPage. Whether results are shared depends
 * on how the providers are scoped, not on this class.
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
public final class SeasonButtonSectionImpressionInteractor_Factory implements Factory<SeasonButtonSectionImpressionInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentRocketInteractor> contentRocketInteractorProvider;

  // Supplies the interactor that builds both the button initiator and the block initiator for the
  // impression event.
  public final Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider;

  public final Provider<RocketContentPage> rocketContentPageProvider;

  public SeasonButtonSectionImpressionInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentRocketInteractor> contentRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    this.rocketProvider = rocketProvider;
    this.contentRocketInteractorProvider = contentRocketInteractorProvider;
    this.seasonButtonsSectionImpressionInteractorProvider = seasonButtonsSectionImpressionInteractorProvider;
    this.rocketContentPageProvider = rocketContentPageProvider;
  }

  @Override
  public SeasonButtonSectionImpressionInteractor get() {
    // A new interactor is constructed on every call; this factory keeps no cached instance.
    return newInstance(rocketProvider.get(), contentRocketInteractorProvider.get(), seasonButtonsSectionImpressionInteractorProvider.get(), rocketContentPageProvider.get());
  }

  // Stores the providers without calling them, so no dependency is resolved until get() is called.
  public static SeasonButtonSectionImpressionInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<ContentRocketInteractor> contentRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> seasonButtonsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> rocketContentPageProvider) {
    return new SeasonButtonSectionImpressionInteractor_Factory(rocketProvider, contentRocketInteractorProvider, seasonButtonsSectionImpressionInteractorProvider, rocketContentPageProvider);
  }

  // Builds the interactor from dependencies already in hand, bypassing the providers. The argument
  // order must match the interactor's constructor.
  public static SeasonButtonSectionImpressionInteractor newInstance(Rocket rocket,
      ContentRocketInteractor contentRocketInteractor,
      SeasonButtonsSectionImpressionInteractor seasonButtonsSectionImpressionInteractor,
      RocketContentPage rocketContentPage) {
    return new SeasonButtonSectionImpressionInteractor(rocket, contentRocketInteractor, seasonButtonsSectionImpressionInteractor, rocketContentPage);
  }
}
