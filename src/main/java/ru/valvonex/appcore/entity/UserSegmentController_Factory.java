/*
 * Dagger factory for UserSegmentController, holding providers for the flow-based UserRepository,
 * the UserController and an AliveRunner. The static create method takes the repository as the
 * module's user-repository-flow factory and the other two as plain providers. Each get() call
 * resolves all three and builds a new controller.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFlowFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.flow.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserSegmentController_Factory implements Factory<UserSegmentController> {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private UserSegmentController_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<AliveRunner> aliveRunnerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public UserSegmentController get() {
    // Dependencies are resolved in constructor order on every call: repository, user controller,
    // runner.
    return new UserSegmentController(userRepositoryProvider.get(), userControllerProvider.get(), aliveRunnerProvider.get());
  }

  /**
   * The module factory is stored as the Provider<UserRepository> field; no provider is called
   * until get().
   */
  public static UserSegmentController_Factory create(RepositoriesModule_ProvideUserRepositoryFlowFactory userRepositoryProvider,
      Provider<UserController> userControllerProvider, Provider<AliveRunner> aliveRunnerProvider) {
    return new UserSegmentController_Factory(userRepositoryProvider, userControllerProvider, aliveRunnerProvider);
  }
}
