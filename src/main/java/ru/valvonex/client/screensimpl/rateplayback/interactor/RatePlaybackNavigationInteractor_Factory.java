/*
 * Supplies a RatePlaybackNavigationInteractor built around a Navigator. get() asks the stored
 * provider for the Navigator and passes it to newInstance, which constructs a new interactor on
 * every call.
 */
package ru.valvonex.client.screensimpl.rateplayback.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class RatePlaybackNavigationInteractor_Factory
    implements Factory<RatePlaybackNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public RatePlaybackNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RatePlaybackNavigationInteractor get() {
    // The Navigator is fetched from the provider on each get(), so any sharing of it comes from
    // that provider's binding.
    return newInstance(navigatorProvider.get());
  }

  public static RatePlaybackNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new RatePlaybackNavigationInteractor_Factory(navigatorProvider);
  }

  /**
   * Proxies {@link RatePlaybackNavigationInteractor#RatePlaybackNavigationInteractor}.
   */
  public static RatePlaybackNavigationInteractor newInstance(
      Navigator navigator) {
    return new RatePlaybackNavigationInteractor(navigator);
  }
}
