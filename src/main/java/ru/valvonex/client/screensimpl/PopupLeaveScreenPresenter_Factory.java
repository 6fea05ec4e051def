/*
 * Creates PopupLeaveScreenPresenter objects for Dagger. The factory captures five providers at
 * construction and leaves them untouched until get(). Each get() asks every provider once, in
 * constructor order, and puts the results directly into a new presenter.
 */
package ru.valvonex.client.screensimpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.interactor.PopupLeaveNavigationInteractor;
import ru.valvonex.client.screensimpl.interactor.PopupLeaveRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PopupLeaveScreenPresenter_Factory implements Factory<PopupLeaveScreenPresenter> {
  // Provider for the popup's navigation interactor. Its value becomes the presenter's first
  // constructor argument.
  public final Provider<PopupLeaveNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<PopupLeaveRocketInteractor> rocketInteractorProvider;

  // Despite its name, this field is itself a Provider of a ScreenResultProvider. Calling get() on
  // it returns the ScreenResultProvider instance.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public PopupLeaveScreenPresenter_Factory(
      Provider<PopupLeaveNavigationInteractor> mNavigationInteractorProvider,
      Provider<PopupLeaveRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupLeaveScreenPresenter get() {
    // Nothing is cached here. Two calls to get() build two presenters and query each provider
    // twice. Whether presenters share a dependency depends on how that provider is bound.
    return new PopupLeaveScreenPresenter(mNavigationInteractorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
