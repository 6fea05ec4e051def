/*
 * Wraps PlayerServiceModule.provideVhsPiviRequester in a Dagger Factory: create captures the
 * module, and each get() passes it to the static provideVhsPiviRequester, which calls the module
 * and rejects null.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.VhsPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerServiceModule_ProvideVhsPiviRequesterFactory implements Factory<VhsPiviRequester> {
  private final PlayerServiceModule module;

  private PlayerServiceModule_ProvideVhsPiviRequesterFactory(PlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public VhsPiviRequester get() {
    return provideVhsPiviRequester(module);
  }

  /**
   * Returns a new factory per call, so two callers with the same module get distinct factories
   * that share that module.
   */
  public static PlayerServiceModule_ProvideVhsPiviRequesterFactory create(
      PlayerServiceModule module) {
    return new PlayerServiceModule_ProvideVhsPiviRequesterFactory(module);
  }

  public static VhsPiviRequester provideVhsPiviRequester(PlayerServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVhsPiviRequester());
  }
}
