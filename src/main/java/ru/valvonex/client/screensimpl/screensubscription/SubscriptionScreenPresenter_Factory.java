/*
 * Assembles SubscriptionScreenPresenter for the dependency graph from sixteen providers covering
 * billing, landing and user data, navigation, connectivity, time, resources, build configuration,
 * app state and several subscription interactors. The constructor only stores the providers and
 * resolves nothing. When get runs, it pulls one value from every provider and passes them
 * positionally to the presenter constructor. Each get call yields a new presenter, while whether
 * its dependencies are shared across presenters is decided by the individual provider bindings.
 */
package ru.valvonex.client.screensimpl.screensubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;

/**
 * The empty scope and qualifier metadata record that this binding carries no scope annotation and
 * no qualifier, so a presenter is requested through this factory without any qualifier key.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionScreenPresenter_Factory implements Factory<SubscriptionScreenPresenter> {
  /**
   * This is the first of sixteen final provider fields, one per presenter constructor argument,
   * and the field order here matches the order in which get passes the values.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<GetSubscriptionStateInteractor> getSubscriptionStateInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider;

  public final Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionRocketInteractor> rocketInteractorProvider;

  public final Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider;

  /**
   * The field is a Provider of TimeProvider, so calling get on it returns the TimeProvider object
   * itself, which is what the presenter receives.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  /**
   * Parameters arrive in the same order as the fields and as the presenter's constructor
   * arguments. Nothing is null-checked here, so a null provider surfaces only as a
   * NullPointerException when get later dereferences it.
   */
  public SubscriptionScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<GetSubscriptionStateInteractor> getSubscriptionStateInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider, Provider<Navigator> navigatorProvider,
      Provider<PlayChangeSubscriptionInteractor> playChangeSubscriptionInteractorProvider,
      Provider<PlayRenewSubscriptionInteractor> playRenewSubscriptionInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionRocketInteractor> rocketInteractorProvider,
      Provider<SubscriptionForceRenewInteractor> subscriptionForceRenewInteractorProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.getSubscriptionStateInteractorProvider = getSubscriptionStateInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.playChangeSubscriptionInteractorProvider = playChangeSubscriptionInteractorProvider;
    this.playRenewSubscriptionInteractorProvider = playRenewSubscriptionInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.subscriptionForceRenewInteractorProvider = subscriptionForceRenewInteractorProvider;
    this.timeProvider = timeProvider;
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public SubscriptionScreenPresenter get() {
    // Java evaluates arguments left to right, so screenResultProvider is queried first and
    // appStatesGraphProvider last, and any provider that builds its value on demand does so in
    // that sequence. For example, two get calls invoke each of the sixteen providers twice, 32
    // lookups in all, and return two distinct presenter objects.
    return new SubscriptionScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), appBuildConfigurationProvider.get(), billingRepositoryProvider.get(), connectionControllerProvider.get(), getSubscriptionStateInteractorProvider.get(), landingRepositoryProvider.get(), navigatorProvider.get(), playChangeSubscriptionInteractorProvider.get(), playRenewSubscriptionInteractorProvider.get(), resourcesProvider.get(), rocketInteractorProvider.get(), subscriptionForceRenewInteractorProvider.get(), timeProvider.get(), userControllerProvider.get(), appStatesGraphProvider.get());
  }
}
