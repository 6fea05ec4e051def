/*
 * Provides VhsPiviRequester objects for Dagger. The stored PiviModule builds each one from a
 * PiviRetrofitClient, which is fetched from a provider each time get runs. The call path goes
 * through the static provideVhsPiviRequester helper, which rejects a null return from the module.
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
import ru.valvonex.pivi.VhsPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PiviModule_ProvideVhsPiviRequesterFactory implements Factory<VhsPiviRequester> {
  private final PiviModule module;

  // Client source; its get is called during each request, not during construction.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideVhsPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public VhsPiviRequester get() {
    // Nothing is stored between calls, so each get produces whatever the module returns for the
    // current client.
    return provideVhsPiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideVhsPiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Adapts a javax.inject.Provider to dagger.internal.Provider before calling the constructor;
    // the sibling overload skips this step.
    return new PiviModule_ProvideVhsPiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideVhsPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideVhsPiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static VhsPiviRequester provideVhsPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // A null from the module stops here with an exception and does not reach the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideVhsPiviRequester(piviRetrofitClient));
  }
}
