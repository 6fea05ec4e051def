/*
 * Creates SuperVpkInteractor instances for Dagger from nine stored providers covering
 * notifications, connection-aware retrying, preferences, subscriptions, user devices, donor,
 * accounts and the user controller. Construction only records the providers; every get() call
 * resolves all nine at that moment and passes them to a new interactor, so the factory itself
 * holds no interactor state.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDevicesController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperVpkInteractor_Factory implements Factory<SuperVpkInteractor> {
  // Field order here mirrors the constructor and the argument order in get(); keep the three in
  // step when adding or removing a dependency.
  public final Provider<NotificationsRepository> mNotificationsRepositoryProvider;

  public final Provider<ConnectionAwareResultRetrier> mConnectionAwareResultRetrierProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<NotificationsController> mNotificationsControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<UserDevicesController> mUserDevicesControllerProvider;

  public final Provider<UserDonorController> mDonorControllerProvider;

  public final Provider<UserAccountsController> mAccountsControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  // Nine providers arrive in the positional order the interactor constructor expects; nothing is
  // checked or resolved here, so a null provider only surfaces as a NullPointerException once
  // get() runs.
  public SuperVpkInteractor_Factory(
      Provider<NotificationsRepository> mNotificationsRepositoryProvider,
      Provider<ConnectionAwareResultRetrier> mConnectionAwareResultRetrierProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<NotificationsController> mNotificationsControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<UserDevicesController> mUserDevicesControllerProvider,
      Provider<UserDonorController> mDonorControllerProvider,
      Provider<UserAccountsController> mAccountsControllerProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mNotificationsRepositoryProvider = mNotificationsRepositoryProvider;
    this.mConnectionAwareResultRetrierProvider = mConnectionAwareResultRetrierProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mNotificationsControllerProvider = mNotificationsControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mUserDevicesControllerProvider = mUserDevicesControllerProvider;
    this.mDonorControllerProvider = mDonorControllerProvider;
    this.mAccountsControllerProvider = mAccountsControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public final SuperVpkInteractor get() {
    // Each provider's get() is evaluated left to right before the constructor runs, so if one
    // lookup throws, the later ones are never called and no interactor is created. Whether
    // repeated calls share the same dependencies depends on how each provider is bound, not on
    // this factory.
    return new SuperVpkInteractor(mNotificationsRepositoryProvider.get(), mConnectionAwareResultRetrierProvider.get(), mPreferencesManagerProvider.get(), mNotificationsControllerProvider.get(), mSubscriptionControllerProvider.get(), mUserDevicesControllerProvider.get(), mDonorControllerProvider.get(), mAccountsControllerProvider.get(), mUserControllerProvider.get());
  }
}
