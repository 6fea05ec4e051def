/*
 * Supplies a Rocket.GaidProvider to the Dagger graph. The factory keeps a RocketProviderModule and
 * a PreferencesManager provider; get() resolves the preferences manager first, then calls the
 * static provideGaidProvider, which constructs a new RocketProviderModule.RocketGaidProvider.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketProviderModule_ProvideGaidProviderFactory implements Factory<Rocket.GaidProvider> {
  private final RocketProviderModule module;

  /**
   * Resolved on every get() call before provideGaidProvider runs, so any failure in obtaining the
   * preferences manager surfaces from this factory's get().
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private RocketProviderModule_ProvideGaidProviderFactory(RocketProviderModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Rocket.GaidProvider get() {
    return provideGaidProvider(module, preferencesManagerProvider.get());
  }

  public static RocketProviderModule_ProvideGaidProviderFactory create(RocketProviderModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new RocketProviderModule_ProvideGaidProviderFactory(module, preferencesManagerProvider);
  }

  /**
   * The module's GAID provider is its RocketGaidProvider, which reads the advertising id itself.
   */
  public static Rocket.GaidProvider provideGaidProvider(RocketProviderModule instance,
      PreferencesManager preferencesManager) {
    // Each call builds a fresh instance, so two get() calls return two distinct GaidProvider
    // objects; no null check is needed because a constructor result is never null.
    return new RocketProviderModule.RocketGaidProvider();
  }
}
