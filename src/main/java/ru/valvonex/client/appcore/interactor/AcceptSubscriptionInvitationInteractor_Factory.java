/*
 * Creates AcceptSubscriptionInvitationInteractor instances from six Dagger providers covering the
 * alive runner, auth, navigator, sharing repository, account controller and user controller. The
 * constructor only stores the providers and resolves nothing, so no dependency is requested until
 * get is called. Each get asks every provider once and builds a new interactor, and this class
 * caches no result.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.SharingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptSubscriptionInvitationInteractor_Factory implements Factory<AcceptSubscriptionInvitationInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<SharingRepository> sharingRepositoryProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Parameter order matches the field order and the argument order used in get; changing one of
   * the three alone would send a dependency to the wrong constructor slot.
   */
  public AcceptSubscriptionInvitationInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Auth> authProvider, Provider<Navigator> navigatorProvider,
      Provider<SharingRepository> sharingRepositoryProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.authProvider = authProvider;
    this.navigatorProvider = navigatorProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public AcceptSubscriptionInvitationInteractor get() {
    // Providers are resolved left to right. If any provider's get throws, the exception
    // propagates, providers to its right are not called, and no interactor is returned.
    return new AcceptSubscriptionInvitationInteractor(aliveRunnerProvider.get(), authProvider.get(), navigatorProvider.get(), sharingRepositoryProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get());
  }
}
