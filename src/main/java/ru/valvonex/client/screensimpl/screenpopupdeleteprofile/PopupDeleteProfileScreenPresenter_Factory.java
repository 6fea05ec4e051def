/*
 * Builds a PopupDeleteProfileScreenPresenter from five providers, resolving them in constructor
 * order each time get() runs and returning a new presenter per call. The navigation dependency is
 * typed as the general BaseNavigationInteractor, so the presenter gets whatever binding is
 * provided for that base type. The presenter also receives the Navigator directly, next to the
 * interactor.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor.PopupDeleteProfileRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDeleteProfileScreenPresenter_Factory implements Factory<PopupDeleteProfileScreenPresenter> {
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<PopupDeleteProfileRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Providers are only stored here; no dependency is created until get().
   */
  public PopupDeleteProfileScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<PopupDeleteProfileRocketInteractor> rocketInteractorProvider,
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
  public PopupDeleteProfileScreenPresenter get() {
    // Arguments are resolved left to right; if a provider throws, construction stops and no
    // presenter is returned.
    return new PopupDeleteProfileScreenPresenter(mNavigationInteractorProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
