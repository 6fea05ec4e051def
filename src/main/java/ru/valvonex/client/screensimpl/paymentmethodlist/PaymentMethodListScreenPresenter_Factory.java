/*
 * Dagger-generated factory that assembles PaymentMethodListScreenPresenter from ten providers, one
 * for each constructor parameter. get() pulls a value from every provider on each call and
 * forwards them to newInstance, which calls the presenter constructor directly. create is the
 * static entry point that wraps the providers in a new factory. The factory caches nothing, so
 * every get() returns a new presenter; any sharing across calls has to come from outside this
 * class.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.billing.SubscriptionsStatusInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screensimpl.paymentmethodlist.interactor.PaymentMethodListNavigationInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodListScreenPresenter_Factory implements Factory<PaymentMethodListScreenPresenter> {
  // Fields hold providers rather than values, so no dependency is resolved until get() runs.
  public final Provider<PaymentMethodListNavigationInteractor> navigationInteractorProvider;

  public final Provider<PsAccountsInteractor> psAccountsInteractorProvider;

  public final Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // This provider, screenResultProvider and baseScreenDependenciesProvider supply the three values
  // the presenter forwards only to its base class.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  // Supplies the interactor whose flags the presenter clears in onLeave.
  public final Provider<ProfileRocketInteractor> profileRocketInteractorProvider;

  // Supplies the TimeProvider object itself rather than a time value; the presenter passes it on
  // to PaymentMethodListStateBuilder.
  public final Provider<TimeProvider> timeProvider;

  // Parameter order matches the field order; create passes its arguments through unchanged.
  public PaymentMethodListScreenPresenter_Factory(
      Provider<PaymentMethodListNavigationInteractor> navigationInteractorProvider,
      Provider<PsAccountsInteractor> psAccountsInteractorProvider,
      Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ProfileRocketInteractor> profileRocketInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.psAccountsInteractorProvider = psAccountsInteractorProvider;
    this.subscriptionsStatusInteractorProvider = subscriptionsStatusInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.profileRocketInteractorProvider = profileRocketInteractorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PaymentMethodListScreenPresenter get() {
    // Arguments follow the presenter constructor's order, in which strings and rocket come before
    // screenResultProvider. Java evaluates the calls left to right, so the navigation interactor
    // is resolved first and the TimeProvider last; a provider that throws stops the ones after it
    // from being called.
    return newInstance(navigationInteractorProvider.get(), psAccountsInteractorProvider.get(), subscriptionsStatusInteractorProvider.get(), userControllerProvider.get(), stringsProvider.get(), rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), profileRocketInteractorProvider.get(), timeProvider.get());
  }

  // Static counterpart of the constructor; it adds no checks, so null providers are stored as
  // given and fail only when get() calls them.
  public static PaymentMethodListScreenPresenter_Factory create(
      Provider<PaymentMethodListNavigationInteractor> navigationInteractorProvider,
      Provider<PsAccountsInteractor> psAccountsInteractorProvider,
      Provider<SubscriptionsStatusInteractor> subscriptionsStatusInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ProfileRocketInteractor> profileRocketInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    return new PaymentMethodListScreenPresenter_Factory(navigationInteractorProvider, psAccountsInteractorProvider, subscriptionsStatusInteractorProvider, userControllerProvider, stringsProvider, rocketProvider, screenResultProvider, baseScreenDependenciesProvider, profileRocketInteractorProvider, timeProvider);
  }

  // Takes already-resolved values, so a presenter can be built without any providers; it does
  // nothing beyond the constructor call.
  public static PaymentMethodListScreenPresenter newInstance(
      PaymentMethodListNavigationInteractor navigationInteractor,
      PsAccountsInteractor psAccountsInteractor,
      SubscriptionsStatusInteractor subscriptionsStatusInteractor, UserController userController,
      StringResourceWrapper strings, Rocket rocket, ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies,
      ProfileRocketInteractor profileRocketInteractor, TimeProvider time) {
    // Same argument order as get(); a change to the presenter constructor's signature has to be
    // mirrored in both places.
    return new PaymentMethodListScreenPresenter(navigationInteractor, psAccountsInteractor, subscriptionsStatusInteractor, userController, strings, rocket, screenResultProvider, baseScreenDependencies, profileRocketInteractor, time);
  }
}
