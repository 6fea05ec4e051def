/*
 * Dagger factory that builds a QualityAndAudioRocketInteractor from a Rocket provider and a
 * RocketContentPage provider. Each get() call reads both providers and passes the values to
 * newInstance, so whether instances are shared depends on how those providers are scoped.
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
public final class QualityAndAudioRocketInteractor_Factory implements Factory<QualityAndAudioRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public QualityAndAudioRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public QualityAndAudioRocketInteractor get() {
    // Providers are read in constructor order, Rocket first and then RocketContentPage, and a new
    // interactor is built on every call.
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get());
  }

  public static QualityAndAudioRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider, Provider<RocketContentPage> mRocketContentPageProvider) {
    return new QualityAndAudioRocketInteractor_Factory(mRocketProvider, mRocketContentPageProvider);
  }

  // Builds the interactor directly, without providers, for callers that already hold both
  // dependencies.
  public static QualityAndAudioRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage) {
    return new QualityAndAudioRocketInteractor(mRocket, mRocketContentPage);
  }
}
