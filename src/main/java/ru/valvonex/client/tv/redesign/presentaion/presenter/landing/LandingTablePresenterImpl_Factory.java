/*
 * Builds the landing presenter from twelve providers, one per constructor parameter, and
 * implements Dagger's Factory so the graph can request instances. The constructor stores the
 * providers only; no dependency is resolved until get is called. Each get then resolves every
 * provider and passes the values in constructor order to create a new presenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.landing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.usecase.subscription.GetFullLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetLandingUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionAdvantagesUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Each field keeps the provider for one constructor argument, and none is read before get.
 */
public final class LandingTablePresenterImpl_Factory implements Factory<LandingTablePresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<Purchaser> purchaserProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<GetLandingUseCase> getLandingUseCaseProvider;

  private final Provider<GetFullLandingUseCase> getFullLandingUseCaseProvider;

  private final Provider<GetSubscriptionAdvantagesUseCase> advantagesUseCaseProvider;

  private final Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider;

  private final Provider<AuthContext> authContextProvider;

  /**
   * Resolves nothing here, so building the factory does not create any dependency.
   */
  public LandingTablePresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Purchaser> purchaserProvider,
      Provider<Rocket> rocketProvider, Provider<GetLandingUseCase> getLandingUseCaseProvider,
      Provider<GetFullLandingUseCase> getFullLandingUseCaseProvider,
      Provider<GetSubscriptionAdvantagesUseCase> advantagesUseCaseProvider,
      Provider<GetSubscriptionInfoUseCase> subscriptionInfoUseCaseProvider,
      Provider<AuthContext> authContextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.purchaserProvider = purchaserProvider;
    this.rocketProvider = rocketProvider;
    this.getLandingUseCaseProvider = getLandingUseCaseProvider;
    this.getFullLandingUseCaseProvider = getFullLandingUseCaseProvider;
    this.advantagesUseCaseProvider = advantagesUseCaseProvider;
    this.subscriptionInfoUseCaseProvider = subscriptionInfoUseCaseProvider;
    this.authContextProvider = authContextProvider;
  }

  @Override
  public LandingTablePresenterImpl get() {
    // Arguments must follow the presenter constructor's exact order. Swapping two of the same
    // type, such as the two landing use cases, would still compile but wire them wrongly. Each
    // call returns a separate presenter instance.
    return new LandingTablePresenterImpl(navigatorProvider.get(), runnerProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), stringsProvider.get(), purchaserProvider.get(), rocketProvider.get(), getLandingUseCaseProvider.get(), getFullLandingUseCaseProvider.get(), advantagesUseCaseProvider.get(), subscriptionInfoUseCaseProvider.get(), authContextProvider.get());
  }
}
