/*
 * Supplies CertificateActivationResultStateInteractor instances to Dagger. It keeps nine providers
 * covering resources, subscriptions, version info, billing, notifications and several user-related
 * controllers. get() draws one value from each and hands them to the interactor constructor,
 * producing a new interactor per call. The factory holds no other state, so the same factory can
 * serve repeated requests.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;

/**
 * No qualifier or scope is recorded, so nothing here keeps the interactor between get() calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificateActivationResultStateInteractor_Factory implements Factory<CertificateActivationResultStateInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // This field provides the nested type VersionInfoProvider.Runner rather than VersionInfoProvider
  // itself, so the interactor receives a Runner instance.
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public final Provider<UserDonorController> userDonorControllerProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  // Parameter order matches the argument order used in get(). The constructor only assigns fields
  // and resolves nothing, so building the factory triggers no provider calls.
  public CertificateActivationResultStateInteractor_Factory(
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userDonorControllerProvider = userDonorControllerProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public CertificateActivationResultStateInteractor get() {
    // Providers are called left to right, resources first and the user controller last. An
    // exception from any one of them stops the chain before the later providers run and before the
    // interactor is constructed.
    return new CertificateActivationResultStateInteractor(resourcesProvider.get(), subscriptionControllerProvider.get(), versionInfoProvider.get(), billingRepositoryProvider.get(), superVpkControllerProvider.get(), notificationsRepositoryProvider.get(), userDonorControllerProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get());
  }
}
