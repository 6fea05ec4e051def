/*
 * Assembles SuperVpkModernScreenPresenter from eight providers: the screen's rocket and navigation
 * interactors, the app state graph, the embedded player, string resources, the screen result
 * provider, the presenter error handler and the navigator. The constructor only stores the
 * providers, so no dependency is resolved until get() runs. Each get() resolves all eight again
 * and builds a new presenter, keeping no reference to it.
 */
package ru.valvonex.client.screensimpl.supervpkmodern;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernNavigationInteractor;
import ru.valvonex.client.screensimpl.supervpkmodern.interactor.SuperVpkModernRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkModernScreenPresenter_Factory implements Factory<SuperVpkModernScreenPresenter> {
  public final Provider<SuperVpkModernRocketInteractor> rocketInteractorProvider;

  public final Provider<SuperVpkModernNavigationInteractor> navigationInteractorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Supplies the EmbeddedPlayer argument; like every field here it is public and final and is set
   * only in the constructor.
   */
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The eight providers are stored unchanged. get() passes the resolved values to the presenter
   * positionally, so this order must match the presenter constructor's parameter order.
   */
  public SuperVpkModernScreenPresenter_Factory(
      Provider<SuperVpkModernRocketInteractor> rocketInteractorProvider,
      Provider<SuperVpkModernNavigationInteractor> navigationInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkModernScreenPresenter get() {
    // Values are resolved left to right, from the rocket interactor to the navigator, and each
    // provider is queried once per call.
    return new SuperVpkModernScreenPresenter(rocketInteractorProvider.get(), navigationInteractorProvider.get(), appStatesGraphProvider.get(), embeddedPlayerProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
