/*
 * Dagger factory for VerticalSeriesPlayerLanguageNavigationInteractor, built from a Navigator and
 * a VerticalSeriesPlayerLanguageRocketInteractor; create stores both providers and get builds a
 * new interactor on each call.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerLanguageNavigationInteractor_Factory implements Factory<VerticalSeriesPlayerLanguageNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  /**
   * The rocket interactor's constructor takes a Rocket, so resolving it here may in turn construct
   * one with a fresh Rocket lookup, depending on how this provider is bound.
   */
  public final Provider<VerticalSeriesPlayerLanguageRocketInteractor> rocketInteractorProvider;

  private VerticalSeriesPlayerLanguageNavigationInteractor_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<VerticalSeriesPlayerLanguageRocketInteractor> rocketInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public VerticalSeriesPlayerLanguageNavigationInteractor get() {
    // Navigator is fetched before the rocket interactor; a failure in the first skips the second.
    return new VerticalSeriesPlayerLanguageNavigationInteractor(navigatorProvider.get(), rocketInteractorProvider.get());
  }

  public static VerticalSeriesPlayerLanguageNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<VerticalSeriesPlayerLanguageRocketInteractor> rocketInteractorProvider) {
    return new VerticalSeriesPlayerLanguageNavigationInteractor_Factory(navigatorProvider, rocketInteractorProvider);
  }
}
