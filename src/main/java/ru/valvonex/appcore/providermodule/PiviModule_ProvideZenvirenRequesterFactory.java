/*
 * Gives Dagger a ZenvirenRequester by passing a PiviRetrofitClient into
 * PiviModule.provideZenvirenRequester. get fetches a client from the stored provider, then calls
 * the static helper, which invokes the module and throws if the module returns null.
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
import ru.valvonex.pivi.ZenvirenRequester;

/**
 * Supplies ZenvirenRequester from PiviModule. It keeps no result between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvideZenvirenRequesterFactory implements Factory<ZenvirenRequester> {
  // The module instance that performs construction; it is fixed when the factory is created.
  private final PiviModule module;

  // Queried on every get, so whether clients are shared is decided by this provider, not by the
  // factory.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideZenvirenRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public ZenvirenRequester get() {
    // The client is obtained before the module is called, so a failure inside the client provider
    // stops the call before the module method runs.
    return provideZenvirenRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideZenvirenRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Wraps the javax.inject.Provider so that the stored field has the dagger.internal.Provider
    // type.
    return new PiviModule_ProvideZenvirenRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideZenvirenRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideZenvirenRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static ZenvirenRequester provideZenvirenRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // checkNotNullFromProvides turns a null module result into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideZenvirenRequester(piviRetrofitClient));
  }
}
