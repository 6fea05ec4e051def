/*
 * Builds AuthWithTokenInteractor from seven Dagger providers: alive runner, auth, login
 * repository, navigator, account controller, user controller and screen result provider. The
 * constructor stores them unresolved. Each get asks every provider once, in field order, and
 * constructs a new interactor, so this class keeps no state beyond the provider references.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthWithTokenInteractor_Factory implements Factory<AuthWithTokenInteractor> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Despite its name lacking a Provider suffix, this field is a Provider and is resolved in get
   * like the others.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public AuthWithTokenInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<Auth> authProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.authProvider = authProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public AuthWithTokenInteractor get() {
    // Seven arguments in constructor order; if any provider throws, the exception reaches the
    // caller and no interactor is built.
    return new AuthWithTokenInteractor(aliveRunnerProvider.get(), authProvider.get(), loginRepositoryProvider.get(), navigatorProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get(), screenResultProvider.get());
  }
}
