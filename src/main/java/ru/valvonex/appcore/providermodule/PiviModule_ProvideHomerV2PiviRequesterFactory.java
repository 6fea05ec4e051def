/*
 * Produces HomerPiviRequesterV2 objects for Dagger. The stored PiviModule does the building, and
 * the PiviRetrofitClient argument comes from a provider that is asked on every get. Both create
 * overloads reach the same constructor; the overload that takes a javax.inject.Provider first
 * adapts it.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.HomerPiviRequesterV2;
import ru.valvonex.pivi.PiviRetrofitClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvideHomerV2PiviRequesterFactory implements Factory<HomerPiviRequesterV2> {
  private final PiviModule module;

  // Queried on every get, so it decides whether successive requesters share one client.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideHomerV2PiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public HomerPiviRequesterV2 get() {
    // The type being built is HomerPiviRequesterV2, but the helper and module method it calls are
    // named provideHomerV2PiviRequester.
    return provideHomerV2PiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideHomerV2PiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Adapts the javax.inject.Provider so that the constructor receives the
    // dagger.internal.Provider type it declares.
    return new PiviModule_ProvideHomerV2PiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideHomerV2PiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideHomerV2PiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static HomerPiviRequesterV2 provideHomerV2PiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // A null return from the module method is converted into an exception here rather than handed
    // to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHomerV2PiviRequester(piviRetrofitClient));
  }
}
