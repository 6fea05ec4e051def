/*
 * Creates a GetMenuUseCase on each get() call, passing one value from each of six providers to its
 * constructor: the post-execution thread, version runner, user controller, string resources,
 * notifications repository and user repository.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.tools.StringResourceWrapper;

public final class GetMenuUseCase_Factory implements Factory<GetMenuUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Feeds the constructor's StringResourceWrapper parameter, which becomes the source of menu
   * titles.
   */
  private final Provider<StringResourceWrapper> resourceWrapperProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetMenuUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> resourceWrapperProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.runnerProvider = runnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetMenuUseCase get() {
    // The argument order must follow the constructor's parameter order. Each call asks every
    // provider for a value again, so whether instances are shared depends on provider scoping.
    return new GetMenuUseCase(postExecutionThreadProvider.get(), runnerProvider.get(), userControllerProvider.get(), resourceWrapperProvider.get(), notificationsRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
