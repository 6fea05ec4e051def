/*
 * Creates SimpleLoaderScreenPresenter instances from four stored providers: the loader rocket
 * interactor, screen result provider, error handler and navigator. The constructor only keeps the
 * providers. get() resolves one value from each and passes them in the presenter's argument order,
 * producing a new presenter per call.
 */
package ru.valvonex.client.screensimpl.screensimpleloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensimpleloader.interactor.SimpleLoaderRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleLoaderScreenPresenter_Factory implements Factory<SimpleLoaderScreenPresenter> {
  public final Provider<SimpleLoaderRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  /**
   * Only assignments happen here; no provider is called until get().
   */
  public SimpleLoaderScreenPresenter_Factory(
      Provider<SimpleLoaderRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public SimpleLoaderScreenPresenter get() {
    // The providers are called left to right, rocket interactor first and navigator last; an
    // exception from any of them stops construction, and no presenter is returned.
    return new SimpleLoaderScreenPresenter(rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), mNavigatorProvider.get());
  }
}
