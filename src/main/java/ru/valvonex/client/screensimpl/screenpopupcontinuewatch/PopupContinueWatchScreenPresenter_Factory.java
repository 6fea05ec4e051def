/*
 * Creates a PopupContinueWatchScreenPresenter by pulling six dependencies from the providers
 * handed to its constructor and passing them straight to the presenter's constructor. The factory
 * keeps no other state, and each get call builds a fresh presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupcontinuewatch.interactor.PopupContinueWatchRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupContinueWatchScreenPresenter_Factory implements Factory<PopupContinueWatchScreenPresenter> {
  /**
   * Each provider is a public final field, set once in the constructor and never replaced.
   */
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<PopupContinueWatchRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The providers are only stored here and none is invoked, so building the factory creates no
   * dependencies yet.
   */
  public PopupContinueWatchScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<PopupContinueWatchRocketInteractor> rocketInteractorProvider,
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
  public PopupContinueWatchScreenPresenter get() {
    // Providers are invoked left to right in the order the presenter constructor takes them:
    // navigation interactor, strings, rocket interactor, screen result provider, error handler,
    // navigator. A provider that throws stops the build before any presenter exists.
    return new PopupContinueWatchScreenPresenter(mNavigationInteractorProvider.get(), mStringResourceWrapperProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
