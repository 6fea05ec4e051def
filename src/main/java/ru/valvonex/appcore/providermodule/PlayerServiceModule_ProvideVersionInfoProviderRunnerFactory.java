/*
 * Wraps PlayerServiceModule.provideVersionInfoProviderRunner in a Dagger Factory yielding
 * VersionInfoProvider.Runner; create stores the module and get() delegates to the static provider
 * method on every call.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory implements Factory<VersionInfoProvider.Runner> {
  /**
   * Set once in the constructor and never replaced, so every runner this factory returns comes
   * from this one module instance.
   */
  private final PlayerServiceModule module;

  private PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory(PlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public VersionInfoProvider.Runner get() {
    return provideVersionInfoProviderRunner(module);
  }

  public static PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory create(
      PlayerServiceModule module) {
    return new PlayerServiceModule_ProvideVersionInfoProviderRunnerFactory(module);
  }

  public static VersionInfoProvider.Runner provideVersionInfoProviderRunner(PlayerServiceModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionInfoProviderRunner());
  }
}
