/*
 * Assembles a PopupProfileActionResultScreenPresenter from six injected dependencies: a navigation
 * interactor, a rocket interactor, a screen result provider, string resources, an error handler
 * and a navigator. The constructor only stores the providers and resolves nothing. When get runs,
 * it queries each provider once, in field order, and hands the values directly to the presenter
 * constructor. The factory keeps no presenter of its own, so every get call builds a separate
 * presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpopupprofileactionresult.interactor.PopupProfileActionResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupProfileActionResultScreenPresenter_Factory implements Factory<PopupProfileActionResultScreenPresenter> {
  public final Provider<BaseNavigationInteractor> navigationInteractorProvider;

  public final Provider<PopupProfileActionResultRocketInteractor> rocketInteractorProvider;

  /**
   * This field holds a Provider that yields a ScreenResultProvider, and only its get call returns
   * the object the presenter receives.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public PopupProfileActionResultScreenPresenter_Factory(
      Provider<BaseNavigationInteractor> navigationInteractorProvider,
      Provider<PopupProfileActionResultRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupProfileActionResultScreenPresenter get() {
    // Each of the six parameter types is distinct, so a change to the presenter constructor's
    // parameter list must be matched by reordering these get calls. If it isn't, the code stops
    // compiling on a type mismatch.
    return new PopupProfileActionResultScreenPresenter(
        navigationInteractorProvider.get(),
        rocketInteractorProvider.get(),
        screenResultProvider.get(),
        stringsProvider.get(),
        presenterErrorHandlerProvider.get(),
        navigatorProvider.get());
  }
}
