/*
 * Creates GetSubscriptionStateInteractor for the dependency graph from seven providers: string
 * resources, a VersionInfoProvider.Runner, landing, billing and user repositories, a subscription
 * controller and a user controller. The constructor just keeps the providers. Get resolves one
 * value from each and hands them in order to the interactor's constructor, producing a new
 * interactor per call.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.flow.UserRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubscriptionStateInteractor_Factory implements Factory<GetSubscriptionStateInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * This holds the nested Runner type of VersionInfoProvider, not VersionInfoProvider itself, so
   * the interactor receives a Runner.
   */
  public final Provider<VersionInfoProvider.Runner> runnerProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * The seven parameters mirror the field order. None is null-checked here, so a missing provider
   * fails only when get dereferences it.
   */
  public GetSubscriptionStateInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.stringsProvider = stringsProvider;
    this.runnerProvider = runnerProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public GetSubscriptionStateInteractor get() {
    // Arguments are evaluated left to right, stringsProvider first and userControllerProvider
    // last, with exactly one lookup per provider on each call.
    return new GetSubscriptionStateInteractor(stringsProvider.get(), runnerProvider.get(), landingRepositoryProvider.get(), billingRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionControllerProvider.get(), userControllerProvider.get());
  }
}
