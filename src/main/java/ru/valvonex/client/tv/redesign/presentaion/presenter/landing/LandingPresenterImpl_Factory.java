/*
 * Builds LandingPresenterImpl instances for dependency injection. It holds one Provider per
 * constructor dependency, twelve in all. Each get() call asks every provider for a value and
 * passes the values positionally to the presenter's package-private constructor, so the argument
 * order must match that constructor exactly. Nothing is cached, so each call yields a fresh
 * presenter; whether the dependencies are shared depends on the providers supplied.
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

public final class LandingPresenterImpl_Factory implements Factory<LandingPresenterImpl> {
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
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LandingPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserController> userControllerProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<Purchaser> purchaserProvider, Provider<Rocket> rocketProvider,
      Provider<GetLandingUseCase> getLandingUseCaseProvider,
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
  public LandingPresenterImpl get() {
    // Resolves all twelve providers on every call. Whatever a provider returns at that moment goes
    // into the new presenter.
    return new LandingPresenterImpl(navigatorProvider.get(), runnerProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), stringsProvider.get(), purchaserProvider.get(), rocketProvider.get(), getLandingUseCaseProvider.get(), getFullLandingUseCaseProvider.get(), advantagesUseCaseProvider.get(), subscriptionInfoUseCaseProvider.get(), authContextProvider.get());
  }
}
