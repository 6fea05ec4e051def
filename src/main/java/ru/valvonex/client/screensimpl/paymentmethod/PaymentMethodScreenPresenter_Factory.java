/*
 * Dagger factory for PaymentMethodScreenPresenter that holds one provider per constructor
 * argument, nine in all. Each get() call asks every provider for a value and passes the values to
 * newInstance in constructor order, so every call returns a new presenter; whether the
 * dependencies inside it are shared depends only on what each provider returns.
 */
package ru.valvonex.client.screensimpl.paymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.interactor.billing.SubscriptionsStatusInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.interactor.DeactivatePsAccountInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.interactor.PaymentMethodNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PaymentMethodScreenPresenter_Factory implements Factory<PaymentMethodScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Despite the name, this is a Provider that yields a ScreenResultProvider, not the result
   * provider itself.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PaymentMethodNavigationInteractor> navigationInteractorProvider;

  public final Provider<DeactivatePsAccountInteractor> deactivatePsAccountInteractorProvider;

  /**
   * Likewise a Provider that yields a TimeProvider, not the time source itself.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<PsAccountsInteractor> psAccountsInteractorProvider;

  public final Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public PaymentMethodScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PaymentMethodNavigationInteractor> navigationInteractorProvider,
      Provider<DeactivatePsAccountInteractor> deactivatePsAccountInteractorProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PsAccountsInteractor> psAccountsInteractorProvider,
      Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.deactivatePsAccountInteractorProvider = deactivatePsAccountInteractorProvider;
    this.timeProvider = timeProvider;
    this.psAccountsInteractorProvider = psAccountsInteractorProvider;
    this.subscriptionsStatusInteractorProvider = subscriptionsStatusInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PaymentMethodScreenPresenter get() {
    // Values follow the constructor's order: rocket, result provider, base dependencies,
    // navigation, deactivation, time, accounts, subscription statuses, strings; each position has
    // a distinct type, so putting one in the wrong place fails to compile instead of wiring the
    // wrong dependency.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), navigationInteractorProvider.get(), deactivatePsAccountInteractorProvider.get(), timeProvider.get(), psAccountsInteractorProvider.get(), subscriptionsStatusInteractorProvider.get(), stringsProvider.get());
  }

  /**
   * Static entry point for component wiring; it only wraps the nine providers in a new factory.
   */
  public static PaymentMethodScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PaymentMethodNavigationInteractor> navigationInteractorProvider,
      Provider<DeactivatePsAccountInteractor> deactivatePsAccountInteractorProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PsAccountsInteractor> psAccountsInteractorProvider,
      Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new PaymentMethodScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, navigationInteractorProvider, deactivatePsAccountInteractorProvider, timeProvider, psAccountsInteractorProvider, subscriptionsStatusInteractorProvider, stringsProvider);
  }

  public static PaymentMethodScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDeps,
      PaymentMethodNavigationInteractor navigator,
      DeactivatePsAccountInteractor deactivatePsAccountInteractor, TimeProvider time,
      PsAccountsInteractor psAccountsInteractor,
      SubscriptionsStatusInteractor subscriptionsStatusInteractor, StringResourceWrapper strings) {
    return new PaymentMethodScreenPresenter(rocket, screenResultProvider, baseScreenDeps, navigator, deactivatePsAccountInteractor, time, psAccountsInteractor, subscriptionsStatusInteractor, strings);
  }
}
