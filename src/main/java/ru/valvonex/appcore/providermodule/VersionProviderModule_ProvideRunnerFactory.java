/*
 * Dagger factory that supplies VersionInfoProvider.Runner by taking a VersionInfoProviderRunner
 * from the injected provider and passing it through VersionProviderModule.provideRunner. Each
 * get() asks the runner provider again and forwards whatever it returns. The module's result is
 * checked for null before it is handed out. The two create overloads differ only in whether the
 * incoming provider is a javax.inject one that must first be wrapped.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VersionProviderModule_ProvideRunnerFactory implements Factory<VersionInfoProvider.Runner> {
  private final VersionProviderModule module;

  private final Provider<VersionInfoProviderRunner> runnerProvider;

  public VersionProviderModule_ProvideRunnerFactory(VersionProviderModule module,
      Provider<VersionInfoProviderRunner> runnerProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public VersionInfoProvider.Runner get() {
    return provideRunner(module, runnerProvider.get());
  }

  public static VersionProviderModule_ProvideRunnerFactory create(VersionProviderModule module,
      javax.inject.Provider<VersionInfoProviderRunner> runnerProvider) {
    // Wrapping the javax.inject provider lets both create overloads reach the same constructor.
    return new VersionProviderModule_ProvideRunnerFactory(module, Providers.asDaggerProvider(runnerProvider));
  }

  public static VersionProviderModule_ProvideRunnerFactory create(VersionProviderModule module,
      Provider<VersionInfoProviderRunner> runnerProvider) {
    return new VersionProviderModule_ProvideRunnerFactory(module, runnerProvider);
  }

  public static VersionInfoProvider.Runner provideRunner(VersionProviderModule instance,
      VersionInfoProviderRunner runner) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideRunner(runner));
  }
}
