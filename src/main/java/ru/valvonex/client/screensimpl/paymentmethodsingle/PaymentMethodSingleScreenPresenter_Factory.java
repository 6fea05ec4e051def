/*
 * Builds a PaymentMethodSingleScreenPresenter on each get() call. It holds one Provider per
 * constructor parameter; get() reads every provider in turn and passes the values to the presenter
 * constructor in the same order. Whether those values are new objects or shared ones depends on
 * how each provider is bound, not on this class.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.client.screensimpl.paymentmethodsingle.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.paymentmethodsingle.interactor.PsAccountsDeactivateInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class PaymentMethodSingleScreenPresenter_Factory implements Factory<PaymentMethodSingleScreenPresenter> {
  /**
   * Fields follow the presenter constructor's parameter order, which keeps get() a straight
   * positional mapping.
   */
  private final Provider<NavigationInteractor> navigationInteractorProvider;

  private final Provider<PsAccountsDeactivateInteractor> psAccountsDeactivateInteractorProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<SubscriptionStatusInteractor> subscriptionStatusInteractorProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so creating the factory
   * does not construct any dependency.
   */
  public PaymentMethodSingleScreenPresenter_Factory(
      Provider<NavigationInteractor> navigationInteractorProvider,
      Provider<PsAccountsDeactivateInteractor> psAccountsDeactivateInteractorProvider,
      Provider<Rocket> rocketProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionStatusInteractor> subscriptionStatusInteractorProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.psAccountsDeactivateInteractorProvider = psAccountsDeactivateInteractorProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionStatusInteractorProvider = subscriptionStatusInteractorProvider;
  }

  @Override
  public PaymentMethodSingleScreenPresenter get() {
    // Each provider is read once per get() call, so two calls produce two presenters even when the
    // providers hand back the same interactor instances.
    NavigationInteractor navigationInteractor = navigationInteractorProvider.get();
    PsAccountsDeactivateInteractor psAccountsDeactivateInteractor = psAccountsDeactivateInteractorProvider.get();
    Rocket rocket = rocketProvider.get();
    // The local variable has the same name as the field, so the field must be read through this;
    // without it the code would call get() on the uninitialised local.
    ScreenResultProvider screenResultProvider = this.screenResultProvider.get();
    BaseScreenDependencies baseScreenDependencies = baseScreenDependenciesProvider.get();
    StringResourceWrapper strings = stringsProvider.get();
    SubscriptionStatusInteractor subscriptionStatusInteractor = subscriptionStatusInteractorProvider.get();
    // Arguments must match the constructor's order: navigation, deactivation, Rocket, result
    // provider, base dependencies, strings, then subscription status.
    return new PaymentMethodSingleScreenPresenter(navigationInteractor, psAccountsDeactivateInteractor, rocket, screenResultProvider, baseScreenDependencies, strings, subscriptionStatusInteractor);
  }
}
