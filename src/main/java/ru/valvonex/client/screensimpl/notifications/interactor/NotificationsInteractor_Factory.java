/*
 * Dagger factory that creates a new NotificationsInteractor on each get() call. Its five stored
 * providers supply the notifications repository and four user or subscription controllers.
 * Construction only keeps the providers, so each lookup waits until get() runs.
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.rx.NotificationsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
  /**
   * The repository provider is resolved first in get(), matching the first constructor parameter
   * of the interactor.
   */
  public final Provider<NotificationsRepository> repositoryProvider;

  public final Provider<UserDonorController> userDonorControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public NotificationsInteractor_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<UserDonorController> userDonorControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDonorControllerProvider = userDonorControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public NotificationsInteractor get() {
    // Each call asks all five providers in parameter order and builds a fresh interactor. Whether
    // the repository or the controllers are shared between instances depends on each provider's
    // own scoping, not on this factory.
    return new NotificationsInteractor(repositoryProvider.get(), userDonorControllerProvider.get(), userControllerProvider.get(), userAccountsControllerProvider.get(), subscriptionControllerProvider.get());
  }
}
