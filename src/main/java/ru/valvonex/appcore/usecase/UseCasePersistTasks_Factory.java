/*
 * Dagger factory for UseCasePersistTasks. It holds providers for an AliveRunner and the app states
 * graph, and on each get() it takes one value from each and passes them, in that order, to a new
 * UseCasePersistTasks.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCasePersistTasks_Factory implements Factory<UseCasePersistTasks> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public UseCasePersistTasks_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public UseCasePersistTasks get() {
    // No caching happens here, so two get() calls yield two separate instances.
    return new UseCasePersistTasks(aliveRunnerProvider.get(), appStatesGraphProvider.get());
  }
}
