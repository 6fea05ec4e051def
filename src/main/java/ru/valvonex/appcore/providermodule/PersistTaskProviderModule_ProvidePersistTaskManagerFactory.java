/*
 * Dagger factory for PersistTasksManager that takes no dependencies and forwards each get() to
 * PersistTaskProviderModule.providePersistTaskManager.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.persisttask.PersistTasksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersistTaskProviderModule_ProvidePersistTaskManagerFactory implements Factory<PersistTasksManager> {
  private final PersistTaskProviderModule module;

  public PersistTaskProviderModule_ProvidePersistTaskManagerFactory(
      PersistTaskProviderModule module) {
    this.module = module;
  }

  @Override
  public PersistTasksManager get() {
    // Calls the module every time; any reuse of one manager comes from the module or from scoping
    // applied outside this factory.
    return providePersistTaskManager(module);
  }

  public static PersistTaskProviderModule_ProvidePersistTaskManagerFactory create(PersistTaskProviderModule module) {
    return new PersistTaskProviderModule_ProvidePersistTaskManagerFactory(module);
  }

  /**
   * Proxies {@link PersistTaskProviderModule#providePersistTaskManager()}.
   */
  public static PersistTasksManager providePersistTaskManager(
      PersistTaskProviderModule instance) {
    PersistTasksManager manager = instance.providePersistTaskManager();
    // Throws NullPointerException when the module returns null, so a missing manager is reported
    // at the injection site rather than at first use.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
