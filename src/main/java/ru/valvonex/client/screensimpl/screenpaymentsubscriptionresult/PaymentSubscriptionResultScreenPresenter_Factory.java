/*
 * Assembles a PaymentSubscriptionResultScreenPresenter for Dagger from seven injected providers:
 * the subscription-result rocket and navigation interactors, string resources, a Navigator, a
 * SuperVpkOnSubsResultInteractor, a ScreenResultProvider and a PresenterErrorHandler. The
 * constructor only records the providers, so no dependency is resolved until get() is called. Each
 * get() call then pulls one value from every provider and passes them all to a new presenter.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultInteractor;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor.PaymentSubscriptionResultRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSubscriptionResultScreenPresenter_Factory implements Factory<PaymentSubscriptionResultScreenPresenter> {
  public final Provider<PaymentSubscriptionResultRocketInteractor> rocketInteractorProvider;

  public final Provider<PaymentSubscriptionResultNavigationInteractor> navigationInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SuperVpkOnSubsResultInteractor> superVpkOnSubsResultInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Records the seven providers as given, with no null checks, so a null provider would fail with
   * a NullPointerException only when get() dereferences it. The fields are final, so they are
   * fixed once the factory exists.
   */
  public PaymentSubscriptionResultScreenPresenter_Factory(
      Provider<PaymentSubscriptionResultRocketInteractor> rocketInteractorProvider,
      Provider<PaymentSubscriptionResultNavigationInteractor> navigationInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<SuperVpkOnSubsResultInteractor> superVpkOnSubsResultInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.superVpkOnSubsResultInteractorProvider = superVpkOnSubsResultInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public PaymentSubscriptionResultScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order. Whether each returns a shared or a fresh object depends on its
    // own binding, but the presenter itself is always new.
    return new PaymentSubscriptionResultScreenPresenter(rocketInteractorProvider.get(), navigationInteractorProvider.get(), stringsProvider.get(), navigatorProvider.get(), superVpkOnSubsResultInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
