/*
 * Yields a RabbiRequester for Dagger by passing a PiviRetrofitClient to
 * PiviModule.provideRabbiRequester. The factory keeps the module and the client provider. Each get
 * resolves a client from the provider and calls the static helper, which forwards to the module
 * and rejects null.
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
import ru.valvonex.pivi.RabbiRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvideRabbiRequesterFactory implements Factory<RabbiRequester> {
  private final PiviModule module;

  // The dependency is resolved through this provider lazily, once for each get call.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideRabbiRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public RabbiRequester get() {
    // Each call reaches the module again; any sharing of requesters depends on scoping outside
    // this factory.
    return provideRabbiRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideRabbiRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Wraps the javax.inject.Provider so the constructor's dagger.internal.Provider parameter can
    // accept it.
    return new PiviModule_ProvideRabbiRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideRabbiRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideRabbiRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static RabbiRequester provideRabbiRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // checkNotNullFromProvides throws on a null module result, so consumers can rely on a non-null
    // RabbiRequester.
    return Preconditions.checkNotNullFromProvides(instance.provideRabbiRequester(piviRetrofitClient));
  }
}
