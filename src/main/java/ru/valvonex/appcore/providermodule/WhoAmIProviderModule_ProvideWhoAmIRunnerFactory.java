/*
 * Dagger factory for VersionInfoProvider.WhoAmIRunner. get() pulls a
 * VersionInfoProviderWhoAmIRunner from the stored provider and hands it to
 * WhoAmIProviderModule.provideWhoAmIRunner, which returns it as the interface type. The result is
 * then null-checked before it is returned. The create overloads accept either a javax.inject
 * provider, which is wrapped first, or a Dagger provider used as is.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.VersionInfoProviderWhoAmIRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WhoAmIProviderModule_ProvideWhoAmIRunnerFactory implements Factory<VersionInfoProvider.WhoAmIRunner> {
  private final WhoAmIProviderModule module;

  private final Provider<VersionInfoProviderWhoAmIRunner> whoAmIRunnerProvider;

  public WhoAmIProviderModule_ProvideWhoAmIRunnerFactory(WhoAmIProviderModule module,
      Provider<VersionInfoProviderWhoAmIRunner> whoAmIRunnerProvider) {
    this.module = module;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
  }

  @Override
  public VersionInfoProvider.WhoAmIRunner get() {
    // The dependency is requested on every call, so the result is shared only if the provider
    // itself returns a shared instance.
    return provideWhoAmIRunner(module, whoAmIRunnerProvider.get());
  }

  public static WhoAmIProviderModule_ProvideWhoAmIRunnerFactory create(WhoAmIProviderModule module,
      javax.inject.Provider<VersionInfoProviderWhoAmIRunner> whoAmIRunnerProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type so both overloads build the
    // factory the same way.
    return new WhoAmIProviderModule_ProvideWhoAmIRunnerFactory(module, Providers.asDaggerProvider(whoAmIRunnerProvider));
  }

  public static WhoAmIProviderModule_ProvideWhoAmIRunnerFactory create(WhoAmIProviderModule module,
      Provider<VersionInfoProviderWhoAmIRunner> whoAmIRunnerProvider) {
    return new WhoAmIProviderModule_ProvideWhoAmIRunnerFactory(module, whoAmIRunnerProvider);
  }

  public static VersionInfoProvider.WhoAmIRunner provideWhoAmIRunner(WhoAmIProviderModule instance,
      VersionInfoProviderWhoAmIRunner whoAmIRunner) {
    // Throws a NullPointerException if the module method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideWhoAmIRunner(whoAmIRunner));
  }
}
