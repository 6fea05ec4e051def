/*
 * Dagger factory for the paywall screen presenter. The presenter is wired to the rocket and data
 * interactors that the factories above can produce, plus a screen-result source, an error handler,
 * the app-state graph and a navigator. Providers are stored at construction and resolved only
 * inside get(), so building the factory builds no dependency.
 */
package ru.valvonex.client.player.endscreen.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerPaywallScreenPresenter_Factory implements Factory<PlayerPaywallScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * The rocket and data interactors reach the presenter through these providers, so each presenter
   * built by get() pulls its own interactor instance unless those bindings are scoped.
   */
  public final Provider<PlayerPaywallRocketInteractor> playerPaywallRocketInteractorProvider;

  public final Provider<PlayerPaywallDataInteractor> dataInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  private PlayerPaywallScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PlayerPaywallRocketInteractor> playerPaywallRocketInteractorProvider,
      Provider<PlayerPaywallDataInteractor> dataInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.playerPaywallRocketInteractorProvider = playerPaywallRocketInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PlayerPaywallScreenPresenter get() {
    // Argument order mirrors the presenter's constructor, and Java resolves all six providers left
    // to right on each call.
    return new PlayerPaywallScreenPresenter(screenResultProvider.get(), playerPaywallRocketInteractorProvider.get(), dataInteractorProvider.get(), presenterErrorHandlerProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get());
  }
}
