/*
 * Creates PincodePiviRequester objects for Dagger from a PiviModule and a PiviRetrofitClient. get
 * draws a client from the stored provider, then calls the static providePincodePiviRequester
 * helper. That helper calls the module method and rejects a null result, so get either returns a
 * requester or throws.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.PincodePiviRequester;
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
public final class PiviModule_ProvidePincodePiviRequesterFactory implements Factory<PincodePiviRequester> {
  private final PiviModule module;

  // Supplies the client at request time; the constructor only stores the reference.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvidePincodePiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public PincodePiviRequester get() {
    // The client provider is consulted on every call, and the module builds a new result each time
    // because this class keeps nothing.
    return providePincodePiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvidePincodePiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Use this overload with a javax.inject.Provider; it is adapted before storage, while the
    // other overload passes its argument straight through.
    return new PiviModule_ProvidePincodePiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvidePincodePiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvidePincodePiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static PincodePiviRequester providePincodePiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // The null check means a module method that returns null fails right here, with the failure
    // tied to this binding.
    return Preconditions.checkNotNullFromProvides(instance.providePincodePiviRequester(piviRetrofitClient));
  }
}
