/*
 * Dagger factory that produces a SubscriptionController from an app state graph, a billing
 * repository, a user controller, an AliveRunner and a build configuration. The constructor only
 * stores the providers; get() draws one value from each, in declaration order, and passes them
 * straight to a new controller, so two get() calls yield two distinct controllers.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.BillingRepository;

/**
 * Supplies SubscriptionController with five dependencies, including AppBuildConfiguration from the
 * ru.valvonex.client package. All of them are resolved lazily inside get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionController_Factory implements Factory<SubscriptionController> {
  /**
   * Queried first in get(), so the graph is obtained before any other dependency.
   */
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public SubscriptionController_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public final SubscriptionController get() {
    // Order must match SubscriptionController's constructor; since all five types differ, a wrong
    // order fails to compile rather than passing a value to the wrong parameter.
    return new SubscriptionController(appStatesGraphProvider.get(), billingRepositoryProvider.get(), userControllerProvider.get(), aliveRunnerProvider.get(), appBuildConfigurationProvider.get());
  }
}
