/*
 * Produces ChangePaymentMethodResultScreenPresenter instances for Dagger from five stored
 * providers: a rocket interactor, strings, a navigator, a screen-result provider and an error
 * handler. The constructor only records them, and get() resolves each one once per call and passes
 * the values to a new presenter.
 */
package ru.valvonex.client.screensimpl.screenchangepaymentmethodresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePaymentMethodResultScreenPresenter_Factory implements Factory<ChangePaymentMethodResultScreenPresenter> {
  // Each field is read only by get() and feeds one positional argument of the presenter
  // constructor.
  public final Provider<ChangePaymentMethodResultRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public ChangePaymentMethodResultScreenPresenter_Factory(
      Provider<ChangePaymentMethodResultRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public ChangePaymentMethodResultScreenPresenter get() {
    // Arguments are evaluated left to right, starting with the rocket interactor. A failure in any
    // provider ends the call before the presenter exists, and every successful call returns a new
    // presenter.
    return new ChangePaymentMethodResultScreenPresenter(rocketInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
