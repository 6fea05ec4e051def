/*
 * Gives Dagger a HomerPiviRequester by handing a PiviRetrofitClient to
 * PiviModule.provideHomerPiviRequester. The constructor stores the module and the client provider.
 * Each get pulls a client from that provider, passes it through the static helper, and returns
 * whatever the module built after a null check.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.HomerPiviRequester;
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
public final class PiviModule_ProvideHomerPiviRequesterFactory implements Factory<HomerPiviRequester> {
  private final PiviModule module;

  // Provider of the client the module needs; the client is resolved lazily, once for each request.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideHomerPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public HomerPiviRequester get() {
    // Because nothing is memoized, any reuse of requesters has to come from the scope chosen
    // outside this factory.
    return provideHomerPiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideHomerPiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Wraps the javax.inject.Provider so the stored field keeps its dagger.internal.Provider type;
    // the other overload stores its argument unchanged.
    return new PiviModule_ProvideHomerPiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideHomerPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideHomerPiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static HomerPiviRequester provideHomerPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // A null from provideHomerPiviRequester makes checkNotNullFromProvides throw at this point
    // instead of failing later in the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHomerPiviRequester(piviRetrofitClient));
  }
}
