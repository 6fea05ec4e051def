/*
 * Dagger factory that builds GetSubscriptionInfoUseCase. It holds one Provider per constructor
 * argument: the post-execution thread, the user repository, the version runner and the user
 * controller. Instances are obtained only through the static create method, because the
 * constructor is private.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class GetSubscriptionInfoUseCase_Factory implements Factory<GetSubscriptionInfoUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  private GetSubscriptionInfoUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public GetSubscriptionInfoUseCase get() {
    // Every get() call constructs a new use case and asks each provider for its value again, so
    // scoping is decided by the providers, not by this factory.
    return new GetSubscriptionInfoUseCase(
        postExecutionThreadProvider.get(),
        userRepositoryProvider.get(),
        runnerProvider.get(),
        userControllerProvider.get());
  }

  /**
   * This is the entry point for the injection graph, since the factory cannot be built with new
   * from outside.
   */
  public static GetSubscriptionInfoUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<UserController> userControllerProvider) {
    return new GetSubscriptionInfoUseCase_Factory(
        postExecutionThreadProvider, userRepositoryProvider, runnerProvider, userControllerProvider);
  }
}
