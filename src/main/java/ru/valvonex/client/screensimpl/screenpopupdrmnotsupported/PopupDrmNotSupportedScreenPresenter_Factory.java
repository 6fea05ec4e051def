/*
 * Builds PopupDrmNotSupportedScreenPresenter objects for Dagger from six providers: a
 * BaseNavigationInteractor, a StringResourceWrapper, the popup's rocket interactor, a
 * ScreenResultProvider, a PresenterErrorHandler and a Navigator. Construction only stores the
 * providers. Every get() call resolves each one and hands the results to a new presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.interactor.PopupDrmNotSupportedRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDrmNotSupportedScreenPresenter_Factory implements Factory<PopupDrmNotSupportedScreenPresenter> {
  /**
   * The navigation interactor is typed as the general BaseNavigationInteractor, not a
   * popup-specific type, so whatever the graph binds for that type is injected here.
   */
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<PopupDrmNotSupportedRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the providers without null checks, so any null one fails with a NullPointerException
   * only at get().
   */
  public PopupDrmNotSupportedScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<PopupDrmNotSupportedRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupDrmNotSupportedScreenPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor-parameter
    // order, with the Navigator last.
    return new PopupDrmNotSupportedScreenPresenter(mNavigationInteractorProvider.get(), mStringResourceWrapperProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
