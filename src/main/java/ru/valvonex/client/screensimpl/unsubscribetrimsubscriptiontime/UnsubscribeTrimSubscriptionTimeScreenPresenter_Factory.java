/*
 * Creates an UnsubscribeTrimSubscriptionTimeScreenPresenter from five providers: its rocket
 * interactor, the strings wrapper, the screen result provider, the error handler and the
 * navigator.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.interactor.UnsubscribeTrimSubscriptionTimeRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribeTrimSubscriptionTimeScreenPresenter_Factory implements Factory {
  /**
   * Unlike the timer popup presenter, this one takes an interactor rather than a Rocket as its
   * first argument. The field order follows the presenter's constructor parameters.
   */
  public final Provider mRocketInteractorProvider;

  public final Provider mStringsProvider;

  public final Provider screenResultProvider;

  public final Provider presenterErrorHandlerProvider;

  public final Provider mNavigatorProvider;

  /**
   * Only stores the providers, so nothing is resolved until get is called.
   */
  public UnsubscribeTrimSubscriptionTimeScreenPresenter_Factory(
      Provider<UnsubscribeTrimSubscriptionTimeRocketInteractor> mRocketInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each get asks all five providers in argument order and casts their raw values. A mismatched
    // binding therefore fails here with ClassCastException, not when the factory is built.
    return new UnsubscribeTrimSubscriptionTimeScreenPresenter((UnsubscribeTrimSubscriptionTimeRocketInteractor) mRocketInteractorProvider.get(), (StringResourceWrapper) mStringsProvider.get(), (ScreenResultProvider) screenResultProvider.get(), (PresenterErrorHandler) presenterErrorHandlerProvider.get(), (Navigator) mNavigatorProvider.get());
  }
}
