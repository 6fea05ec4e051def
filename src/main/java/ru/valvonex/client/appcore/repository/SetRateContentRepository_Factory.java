/*
 * Dagger factory that builds a new SetRateContentRepository on each get, resolving the version
 * runner and the persist task manager from their providers at that moment, in constructor order;
 * nothing is cached here.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.persisttask.PersistTasksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetRateContentRepository_Factory implements Factory<SetRateContentRepository> {
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<PersistTasksManager> persistTasksManagerProvider;

  public SetRateContentRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<PersistTasksManager> persistTasksManagerProvider) {
    this.versionProvider = versionProvider;
    this.persistTasksManagerProvider = persistTasksManagerProvider;
  }

  @Override
  public final SetRateContentRepository get() {
    // Both providers are asked on every call, so any sharing of these dependencies comes from
    // their bindings.
    return new SetRateContentRepository(versionProvider.get(), persistTasksManagerProvider.get());
  }
}
