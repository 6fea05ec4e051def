/*
 * Wires ContinueWatchScreenPresenter together from six providers. Among these are the navigation
 * and rocket interactors made by the two sibling factories, plus the state factory, navigator,
 * presenter error handler and screen result provider. Nothing is resolved when the factory is
 * constructed. get resolves all six and builds the presenter, so the interactors' own factories
 * run at that point.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContinueWatchScreenPresenter_Factory implements Factory<ContinueWatchScreenPresenter> {
  // The state factory appears both here and inside the rocket interactor's factory. Whether both
  // receive the same instance depends on the provider supplied, not on this class.
  public final Provider<ContinueWatchStateFactory> stateFactoryProvider;

  public final Provider<ContinueWatchNavigationInteractor> navigationInteractorProvider;

  public final Provider<ContinueWatchRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // The parameter order matches the fields and the presenter constructor call below. Any change to
  // the presenter's dependencies must be mirrored in all three places.
  public ContinueWatchScreenPresenter_Factory(
      Provider<ContinueWatchStateFactory> stateFactoryProvider,
      Provider<ContinueWatchNavigationInteractor> navigationInteractorProvider,
      Provider<ContinueWatchRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public ContinueWatchScreenPresenter get() {
    // Each call yields a fresh presenter built from the six providers' current results in
    // constructor order.
    return new ContinueWatchScreenPresenter(stateFactoryProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }
}
