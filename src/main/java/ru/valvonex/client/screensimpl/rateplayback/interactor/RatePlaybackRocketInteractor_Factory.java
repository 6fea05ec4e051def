/*
 * Supplies a RatePlaybackRocketInteractor from a Rocket and a StringResourceWrapper. get()
 * resolves both providers, and newInstance passes them in that order to the interactor
 * constructor, so each call creates a new interactor.
 */
package ru.valvonex.client.screensimpl.rateplayback.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class RatePlaybackRocketInteractor_Factory
    implements Factory<RatePlaybackRocketInteractor> {
  /**
   * Both provider fields are final and are stored without a null check, so a null one surfaces as
   * a NullPointerException only when get() runs.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public RatePlaybackRocketInteractor_Factory(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public RatePlaybackRocketInteractor get() {
    // The Rocket provider is called before the string wrapper provider, which matches the
    // constructor's parameter order.
    return newInstance(mRocketProvider.get(), stringResourceWrapperProvider.get());
  }

  public static RatePlaybackRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    return new RatePlaybackRocketInteractor_Factory(mRocketProvider, stringResourceWrapperProvider);
  }

  /** Proxies {@link RatePlaybackRocketInteractor#RatePlaybackRocketInteractor}. */
  public static RatePlaybackRocketInteractor newInstance(
      Rocket rocket, StringResourceWrapper stringResourceWrapper) {
    return new RatePlaybackRocketInteractor(rocket, stringResourceWrapper);
  }
}
