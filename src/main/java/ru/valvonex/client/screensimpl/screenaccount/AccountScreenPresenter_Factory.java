/*
 * Builds AccountScreenPresenter for dependency injection and keeps one Provider per constructor
 * argument. Each get() asks every provider for a value and passes the eleven values by position to
 * newInstance, which calls the presenter's constructor. Every get() call therefore makes a new
 * presenter, and whether dependencies are shared between presenters depends only on what each
 * Provider returns. create and the constructor are two equivalent ways to build the factory, and
 * newInstance lets a caller that already holds the dependencies skip the providers.
 */
package ru.valvonex.client.screensimpl.screenaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.CashbackController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.UserBalanceInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.screenaccount.interactor.AccountNavigationInteractor;
import ru.valvonex.client.screensimpl.screenaccount.interactor.AccountRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Factory, so get() is the entry point for obtaining a presenter. All fields are final
 * and set once in the constructor.
 */
@DaggerGenerated
public final class AccountScreenPresenter_Factory implements Factory<AccountScreenPresenter> {
  /**
   * Providers are stored in the same order as AccountScreenPresenter's constructor parameters, and
   * that order is relied on in get().
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AccountNavigationInteractor> navigationInteractorProvider;

  public final Provider<AccountRocketInteractor> rocketInteractorProvider;

  public final Provider<LandingInteractor> landingInteractorProvider;

  public final Provider<CashbackController> cashbackControllerProvider;

  public final Provider<UserBalanceInteractor> userBalanceInteractorProvider;

  public final Provider<SendStatementInteractor> sendStatementInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never builds a
   * dependency. Providers are queried only inside get().
   */
  public AccountScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<AccountNavigationInteractor> navigationInteractorProvider,
      Provider<AccountRocketInteractor> rocketInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<CashbackController> cashbackControllerProvider,
      Provider<UserBalanceInteractor> userBalanceInteractorProvider,
      Provider<SendStatementInteractor> sendStatementInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.landingInteractorProvider = landingInteractorProvider;
    this.cashbackControllerProvider = cashbackControllerProvider;
    this.userBalanceInteractorProvider = userBalanceInteractorProvider;
    this.sendStatementInteractorProvider = sendStatementInteractorProvider;
  }

  @Override
  public AccountScreenPresenter get() {
    // Providers are called left to right in constructor order. If any of them throws, the call
    // stops before a presenter exists. The arguments must stay in this order because newInstance
    // matches them by position.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), userControllerProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), landingInteractorProvider.get(), cashbackControllerProvider.get(), userBalanceInteractorProvider.get(), sendStatementInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static AccountScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<AccountNavigationInteractor> navigationInteractorProvider,
      Provider<AccountRocketInteractor> rocketInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider,
      Provider<CashbackController> cashbackControllerProvider,
      Provider<UserBalanceInteractor> userBalanceInteractorProvider,
      Provider<SendStatementInteractor> sendStatementInteractorProvider) {
    return new AccountScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, userControllerProvider, navigationInteractorProvider, rocketInteractorProvider, landingInteractorProvider, cashbackControllerProvider, userBalanceInteractorProvider, sendStatementInteractorProvider);
  }

  public static AccountScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies,
      StringResourceWrapper strings, UserController userController,
      AccountNavigationInteractor navigationInteractor, AccountRocketInteractor rocketInteractor,
      LandingInteractor landingInteractor, CashbackController cashbackController,
      UserBalanceInteractor userBalanceInteractor, SendStatementInteractor sendStatementInteractor) {
    // Calls the @Inject constructor directly. That constructor also registers the ApiException
    // handler for SendStatementState, so every instance made here or through get() gets it.
    return new AccountScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, strings, userController, navigationInteractor, rocketInteractor, landingInteractor, cashbackController, userBalanceInteractor, sendStatementInteractor);
  }
}
