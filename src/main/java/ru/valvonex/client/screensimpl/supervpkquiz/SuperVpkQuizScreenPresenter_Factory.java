/*
 * Builds SuperVpkQuizScreenPresenter objects for Dagger. create captures five providers, starting
 * with the quiz rocket interactor. Each get call draws one value from every provider and builds a
 * new presenter, so no presenter is reused between calls.
 */
package ru.valvonex.client.screensimpl.supervpkquiz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.supervpkquiz.interactor.SuperVpkQuizRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkQuizScreenPresenter_Factory implements Factory<SuperVpkQuizScreenPresenter> {
  public final Provider<SuperVpkQuizRocketInteractor> rocketInteractorProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Private, so instances come only from create; the providers are kept as passed and are not
  // called until get.
  private SuperVpkQuizScreenPresenter_Factory(
      Provider<SuperVpkQuizRocketInteractor> rocketInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final SuperVpkQuizScreenPresenter get() {
    // Resolution runs interactor, states graph, navigator, screen result provider, then error
    // handler. An exception from one provider stops the rest and yields no presenter.
    return new SuperVpkQuizScreenPresenter(rocketInteractorProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  // Arguments must follow this presenter's constructor order, which starts with the interactor,
  // unlike the full-screen presenter, where the states graph comes first.
  public static SuperVpkQuizScreenPresenter_Factory create(
      Provider<SuperVpkQuizRocketInteractor> rocketInteractorProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    return new SuperVpkQuizScreenPresenter_Factory(rocketInteractorProvider, appStatesGraphProvider, navigatorProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
