/*
 * Dagger factory for UseCaseRefreshUserSessionEachOnStart. Each get() resolves the AliveRunner,
 * app states graph and UserRepository providers and calls the use case constructor, which at once
 * subscribes to lifecycle and version-info events. Calling get() twice therefore yields two
 * instances and two subscriptions, each refreshing the session on its own.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseRefreshUserSessionEachOnStart_Factory implements Factory<UseCaseRefreshUserSessionEachOnStart> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public UseCaseRefreshUserSessionEachOnStart_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UseCaseRefreshUserSessionEachOnStart get() {
    // Arguments follow the constructor's parameter order: alive runner, states graph, then user
    // repository.
    return new UseCaseRefreshUserSessionEachOnStart(aliveRunnerProvider.get(), appStatesGraphProvider.get(), userRepositoryProvider.get());
  }
}
