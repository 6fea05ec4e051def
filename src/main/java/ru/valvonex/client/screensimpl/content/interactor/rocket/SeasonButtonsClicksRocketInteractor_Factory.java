/*
 * Dagger factory that constructs SeasonButtonsClicksRocketInteractor from four providers: Rocket,
 * ContentRocketInteractor, SeasonButtonsSectionImpressionInteractor and RocketContentPage. get()
 * reads each provider once, in that order, and hands the values to newInstance, which calls the
 * constructor directly. The providers are stored when the factory is created but not invoked until
 * get(), so resolving the dependencies is deferred.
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
public final class SeasonButtonsClicksRocketInteractor_Factory implements Factory<SeasonButtonsClicksRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<ContentRocketInteractor> mContentRocketInteractorProvider;

  // The section-impression interactor's factory also takes a provider of this same type. Whether
  // both interactors receive one shared instance depends on that provider's scope.
  public final Provider<SeasonButtonsSectionImpressionInteractor> mSeasonButtonsSectionImpressionInteractorProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public SeasonButtonsClicksRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<ContentRocketInteractor> mContentRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> mSeasonButtonsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mContentRocketInteractorProvider = mContentRocketInteractorProvider;
    this.mSeasonButtonsSectionImpressionInteractorProvider = mSeasonButtonsSectionImpressionInteractorProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public SeasonButtonsClicksRocketInteractor get() {
    // Returns a new instance on every call; nothing is cached here.
    return newInstance(mRocketProvider.get(), mContentRocketInteractorProvider.get(), mSeasonButtonsSectionImpressionInteractorProvider.get(), mRocketContentPageProvider.get());
  }

  // Only stores the providers; none of them is called at this point.
  public static SeasonButtonsClicksRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider, Provider<ContentRocketInteractor> mContentRocketInteractorProvider,
      Provider<SeasonButtonsSectionImpressionInteractor> mSeasonButtonsSectionImpressionInteractorProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    return new SeasonButtonsClicksRocketInteractor_Factory(mRocketProvider, mContentRocketInteractorProvider, mSeasonButtonsSectionImpressionInteractorProvider, mRocketContentPageProvider);
  }

  // Calls the constructor directly, for callers already holding all four dependencies. The
  // parameter order mirrors the constructor's.
  public static SeasonButtonsClicksRocketInteractor newInstance(Rocket mRocket,
      ContentRocketInteractor mContentRocketInteractor,
      SeasonButtonsSectionImpressionInteractor mSeasonButtonsSectionImpressionInteractor,
      RocketContentPage mRocketContentPage) {
    return new SeasonButtonsClicksRocketInteractor(mRocket, mContentRocketInteractor, mSeasonButtonsSectionImpressionInteractor, mRocketContentPage);
  }
}
