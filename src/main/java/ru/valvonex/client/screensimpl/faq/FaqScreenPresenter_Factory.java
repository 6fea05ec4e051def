/*
 * Produces FaqScreenPresenter instances for injection. Six providers cover the screen result
 * source, the FAQ rocket, data and navigation interactors, the error handler and the navigator.
 * They are stored once and resolved only when get() is called. Every get() reads each provider
 * afresh and constructs a new presenter, so nothing is shared between calls beyond whatever the
 * providers themselves return.
 */
package ru.valvonex.client.screensimpl.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor;
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqScreenPresenter_Factory implements Factory<FaqScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<FaqRocketInteractor> rocketInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<FaqInteractor> mFaqInteractorProvider;

  public final Provider<FaqNavigationInteractor> mNavigationInteractorProvider;

  /**
   * The m-prefixed parameters are stored like the others, and no provider is invoked or
   * null-checked here.
   */
  public FaqScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<FaqRocketInteractor> rocketInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider, Provider<FaqInteractor> mFaqInteractorProvider,
      Provider<FaqNavigationInteractor> mNavigationInteractorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.mFaqInteractorProvider = mFaqInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
  }

  @Override
  public FaqScreenPresenter get() {
    // Order is positional and must match the presenter's constructor: screen results, rocket
    // interactor, error handler, navigator, FAQ interactor, navigation interactor. A provider that
    // throws aborts creation before later ones are read.
    return new FaqScreenPresenter(screenResultProvider.get(), rocketInteractorProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), mFaqInteractorProvider.get(), mNavigationInteractorProvider.get());
  }
}
