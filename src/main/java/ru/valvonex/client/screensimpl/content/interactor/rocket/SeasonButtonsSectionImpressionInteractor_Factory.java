/*
 * Dagger factory that creates SeasonButtonsSectionImpressionInteractor from a Rocket provider and
 * a RocketContentPage provider. Each get() reads both providers and builds a new interactor
 * through newInstance; the factory itself holds no instance.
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
public final class SeasonButtonsSectionImpressionInteractor_Factory implements Factory<SeasonButtonsSectionImpressionInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public SeasonButtonsSectionImpressionInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public SeasonButtonsSectionImpressionInteractor get() {
    // Rocket is resolved before RocketContentPage, matching the constructor's parameter order.
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get());
  }

  // Wraps the providers without resolving them; dependencies are first fetched in get().
  public static SeasonButtonsSectionImpressionInteractor_Factory create(
      Provider<Rocket> mRocketProvider, Provider<RocketContentPage> mRocketContentPageProvider) {
    return new SeasonButtonsSectionImpressionInteractor_Factory(mRocketProvider, mRocketContentPageProvider);
  }

  // Builds the interactor from values already in hand.
  public static SeasonButtonsSectionImpressionInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage) {
    return new SeasonButtonsSectionImpressionInteractor(mRocket, mRocketContentPage);
  }
}
