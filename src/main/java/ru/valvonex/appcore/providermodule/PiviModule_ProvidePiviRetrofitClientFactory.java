/*
 * Builds the PiviRetrofitClient that the requester factories in this package take as input,
 * through PiviModule.providePiviRetrofitClient. It needs two dependencies, an
 * OkHttpHolder.OkHttpProvider and a PreferencesManager, each obtained from a provider at the
 * moment get runs. The static helper passes them to the module and throws if the module returns
 * null.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvidePiviRetrofitClientFactory implements Factory<PiviRetrofitClient> {
  private final PiviModule module;

  // Supplies the OkHttpHolder.OkHttpProvider; it is asked anew on each get.
  private final Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

  // Supplies the PreferencesManager that is passed as the second module argument.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PiviModule_ProvidePiviRetrofitClientFactory(PiviModule module,
      Provider<OkHttpHolder.OkHttpProvider> okHttpProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PiviRetrofitClient get() {
    // Java evaluates arguments from left to right, so the OkHttp provider is queried before the
    // preferences provider, and a failure in the first means the second is never asked.
    return providePiviRetrofitClient(module, okHttpProvider.get(), preferencesManagerProvider.get());
  }

  public static PiviModule_ProvidePiviRetrofitClientFactory create(PiviModule module,
      javax.inject.Provider<OkHttpHolder.OkHttpProvider> okHttpProvider,
      javax.inject.Provider<PreferencesManager> preferencesManagerProvider) {
    // Both javax.inject providers are adapted separately, so the constructor can keep
    // dagger.internal.Provider parameters.
    return new PiviModule_ProvidePiviRetrofitClientFactory(module, Providers.asDaggerProvider(okHttpProvider), Providers.asDaggerProvider(preferencesManagerProvider));
  }

  public static PiviModule_ProvidePiviRetrofitClientFactory create(PiviModule module,
      Provider<OkHttpHolder.OkHttpProvider> okHttpProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // Stores both providers unchanged; they must be non-null, or the first get fails when it
    // dereferences them.
    return new PiviModule_ProvidePiviRetrofitClientFactory(module, okHttpProvider, preferencesManagerProvider);
  }

  public static PiviRetrofitClient providePiviRetrofitClient(PiviModule instance,
      OkHttpHolder.OkHttpProvider okHttpProvider, PreferencesManager preferencesManager) {
    // Argument order matches the module method: the OkHttp provider first, then the preferences
    // manager; a null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePiviRetrofitClient(okHttpProvider, preferencesManager));
  }
}
