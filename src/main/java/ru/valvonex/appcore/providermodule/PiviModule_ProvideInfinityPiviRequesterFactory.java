/*
 * Supplies a PapirusPiviRequester through PiviModule.provideInfinityPiviRequester, using a
 * PiviRetrofitClient taken from a provider. The factory holds the module and the provider. Each
 * get fetches a client and delegates to the static helper, which null-checks the module's result
 * before returning it.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.PapirusPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;

/**
 * The bound type is PapirusPiviRequester, while the factory, helper and module method carry the
 * name Infinity.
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
public final class PiviModule_ProvideInfinityPiviRequesterFactory implements Factory<PapirusPiviRequester> {
  private final PiviModule module;

  // The client is resolved through this provider at each get call, not when the factory is
  // created.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideInfinityPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public PapirusPiviRequester get() {
    // There is no cache in this class, so every call invokes the module method again.
    return provideInfinityPiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideInfinityPiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // The javax.inject.Provider is wrapped into a dagger.internal.Provider so that a single
    // constructor can serve both overloads.
    return new PiviModule_ProvideInfinityPiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideInfinityPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideInfinityPiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static PapirusPiviRequester provideInfinityPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideInfinityPiviRequester(piviRetrofitClient));
  }
}
