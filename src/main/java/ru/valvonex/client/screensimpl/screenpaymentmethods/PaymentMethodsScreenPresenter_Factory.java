/*
 * Supplies PaymentMethodsScreenPresenter instances to Dagger. It captures nine providers and
 * resolves none of them until get() is called; they include the AbTestsManager,
 * PaymentMethodController, BillingRepository, UserController and the rocket interactor. get() then
 * looks up every dependency and passes all nine positionally to a fresh presenter, so each
 * presenter receives whatever its bindings yield at that moment.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenpaymentmethods.interactors.PaymentMethodsRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodsScreenPresenter_Factory implements Factory<PaymentMethodsScreenPresenter> {
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<PaymentMethodController> paymentMethodControllerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Unlike PaymentMethodScreenPresenter_Factory, no navigation interactor is injected here; the
   * presenter receives the Navigator itself along with this rocket interactor.
   */
  public final Provider<PaymentMethodsRocketInteractor> rocketInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Nine providers are stored without checks. Since each parameter has a distinct Provider type,
   * passing them in the wrong order fails to compile rather than miswiring the presenter.
   */
  public PaymentMethodsScreenPresenter_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<PaymentMethodController> paymentMethodControllerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<PaymentMethodsRocketInteractor> rocketInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.paymentMethodControllerProvider = paymentMethodControllerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public final PaymentMethodsScreenPresenter get() {
    return new PaymentMethodsScreenPresenter(abTestsManagerProvider.get(), paymentMethodControllerProvider.get(), billingRepositoryProvider.get(), stringsProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), userControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
