/*
 * Supplies FlowPiviRequester instances by combining a stored PiviModule with a PiviRetrofitClient
 * obtained on demand. Control runs from get into the static provideFlowPiviRequester helper and
 * then into the module method of the same name. The helper turns a null return into an exception,
 * so callers only ever see a non-null requester.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.FlowPiviRequester;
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
public final class PiviModule_ProvideFlowPiviRequesterFactory implements Factory<FlowPiviRequester> {
  private final PiviModule module;

  // Source of the client; it is queried once per get call, never during construction.
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  public PiviModule_ProvideFlowPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
  }

  @Override
  public FlowPiviRequester get() {
    // No result is cached in this class, so repeated get calls call the module method again each
    // time.
    return provideFlowPiviRequester(module, piviRetrofitClientProvider.get());
  }

  public static PiviModule_ProvideFlowPiviRequesterFactory create(PiviModule module,
      javax.inject.Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    // Callers that hold only a javax.inject.Provider end up here; the adapter lets the constructor
    // keep a single parameter type.
    return new PiviModule_ProvideFlowPiviRequesterFactory(module, Providers.asDaggerProvider(piviRetrofitClientProvider));
  }

  public static PiviModule_ProvideFlowPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider) {
    return new PiviModule_ProvideFlowPiviRequesterFactory(module, piviRetrofitClientProvider);
  }

  public static FlowPiviRequester provideFlowPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient) {
    // Calling the module through this static method lets a caller build a requester without
    // creating a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideFlowPiviRequester(piviRetrofitClient));
  }
}
