/*
 * Exposes PlayerServiceModule.provideAliveRunner as a Dagger Factory: create binds a module
 * instance, and every get() forwards to the static provideAliveRunner, which calls that module
 * afresh.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerServiceModule_ProvideAliveRunnerFactory implements Factory<AliveRunner> {
  private final PlayerServiceModule module;

  private PlayerServiceModule_ProvideAliveRunnerFactory(PlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public AliveRunner get() {
    return provideAliveRunner(module);
  }

  public static PlayerServiceModule_ProvideAliveRunnerFactory create(PlayerServiceModule module) {
    return new PlayerServiceModule_ProvideAliveRunnerFactory(module);
  }

  public static AliveRunner provideAliveRunner(PlayerServiceModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the code
    // that injects the runner.
    return Preconditions.checkNotNullFromProvides(instance.provideAliveRunner());
  }
}
