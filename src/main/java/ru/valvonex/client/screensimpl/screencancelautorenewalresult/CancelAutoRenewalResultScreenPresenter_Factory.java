/*
 * Builds a CancelAutoRenewalResultScreenPresenter for Dagger each time get() is called, from six
 * providers handed in once at construction. The factory keeps no instance of its own. Every get()
 * pulls one value from each provider and passes them straight to the presenter constructor.
 * Whether two presenters share an interactor, the error handler or the navigator therefore depends
 * only on how those providers are bound.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor.CancelAutoRenewalResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelAutoRenewalResultScreenPresenter_Factory implements Factory<CancelAutoRenewalResultScreenPresenter> {
  public final Provider<CancelAutoRenewalResultRocketInteractor> mRocketInteractorProvider;

  public final Provider<CancelAutoRenewalResultNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  // Only stores the six providers and calls nothing on them, so a null provider is not noticed
  // until get() dereferences it and throws NullPointerException.
  public CancelAutoRenewalResultScreenPresenter_Factory(
      Provider<CancelAutoRenewalResultRocketInteractor> mRocketInteractorProvider,
      Provider<CancelAutoRenewalResultNavigationInteractor> mNavigationInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CancelAutoRenewalResultScreenPresenter get() {
    // Java evaluates these arguments left to right, so the rocket interactor is resolved first and
    // the navigator last. If any provider throws, the later providers are never asked and no
    // presenter is built. Every call returns a new presenter object because of the plain
    // constructor call.
    return new CancelAutoRenewalResultScreenPresenter(mRocketInteractorProvider.get(), mNavigationInteractorProvider.get(), mStringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
