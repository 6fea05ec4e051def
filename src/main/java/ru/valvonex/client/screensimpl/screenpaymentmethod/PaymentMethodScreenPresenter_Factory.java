/*
 * Creates PaymentMethodScreenPresenter instances for Dagger. Seven providers are captured when the
 * factory is built and are not touched again until get(). They cover strings, the payment-method
 * navigation and rocket interactors, the billing repository, the navigator, screen results and
 * error handling. Each get() resolves all seven and passes them positionally to the presenter
 * constructor.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpaymentmethod.interactor.PaymentMethodRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodScreenPresenter_Factory implements Factory<PaymentMethodScreenPresenter> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PaymentMethodNavigationInteractor> navigationInteractorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<PaymentMethodRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Parameters are assigned to fields one-to-one with no validation. Every parameter has a
   * distinct Provider type, so swapping two of them would not compile, and ordering mistakes are
   * caught at build time.
   */
  public PaymentMethodScreenPresenter_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PaymentMethodNavigationInteractor> navigationInteractorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<PaymentMethodRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final PaymentMethodScreenPresenter get() {
    return new PaymentMethodScreenPresenter(stringsProvider.get(), navigationInteractorProvider.get(), billingRepositoryProvider.get(), rocketInteractorProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
