/*
 * Dagger factory that creates a GetSubscriptionManagementStateInteractor from six providers, one
 * per constructor dependency. The providers are stored at construction and resolved only inside
 * get, and every get call builds a new interactor, so nothing is cached here.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSubscriptionManagementStateInteractor_Factory implements Factory<GetSubscriptionManagementStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // Parameters follow the interactor constructor's order; the providers are only stored here, not
  // called.
  public GetSubscriptionManagementStateInteractor_Factory(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public GetSubscriptionManagementStateInteractor get() {
    // Each provider is called once per get, in the constructor's parameter order; every dependency
    // has a distinct type, so a misordered argument fails to compile.
    return new GetSubscriptionManagementStateInteractor(resourcesProvider.get(), versionInfoProvider.get(), landingRepositoryProvider.get(), billingRepositoryProvider.get(), userRepositoryProvider.get(), subscriptionControllerProvider.get());
  }
}
