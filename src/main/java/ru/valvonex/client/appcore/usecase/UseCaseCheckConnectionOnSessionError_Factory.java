/*
 * Dagger factory for UseCaseCheckConnectionOnSessionError that stores seven providers and builds a
 * new use case from their values on each get(). The factory does not cache, so every get() runs
 * the use case constructor again, side effects included. The new instance replaces
 * IviHttpRequester.sChecker, and another lifecycle listener is registered with the
 * ActivityCallbacksProvider. Keeping a single instance therefore relies on whatever wraps this
 * factory.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.rx.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCheckConnectionOnSessionError_Factory implements Factory<UseCaseCheckConnectionOnSessionError> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * A Provider of ActivityCallbacksProvider. The resolved object is used only inside the use case
   * constructor to register its listener, and the use case does not keep it.
   */
  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Auth> authProvider;

  public final Provider<ConnectionAwareResultRetrier> resultRetrierProvider;

  public UseCaseCheckConnectionOnSessionError_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<Auth> authProvider,
      Provider<ConnectionAwareResultRetrier> resultRetrierProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.authProvider = authProvider;
    this.resultRetrierProvider = resultRetrierProvider;
  }

  @Override
  public final UseCaseCheckConnectionOnSessionError get() {
    // Arguments are passed in the constructor's order, with the ActivityCallbacksProvider second
    // and the result retrier last. Each provider is called exactly once.
    return new UseCaseCheckConnectionOnSessionError(aliveRunnerProvider.get(), activityCallbacksProvider.get(), appStatesGraphProvider.get(), loginRepositoryProvider.get(), userControllerProvider.get(), authProvider.get(), resultRetrierProvider.get());
  }
}
