/*
 * Creates a SheldonPiviRequester for Dagger by calling PiviModule's provideSheldonPiviRequester.
 * Of the three dependencies, only the Retrofit client is fetched inside get; the request wrapper
 * and headers factory travel onward as providers, leaving their lookup to the module. Each get
 * call performs one module call and one null check, with no caching in this factory.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequestWrapper;
import ru.valvonex.pivi.BaseRequestHeadersFactory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.SheldonPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PiviModule_ProvideSheldonPiviRequesterFactory implements Factory<SheldonPiviRequester> {
  private final PiviModule module;

  /**
   * Resolved once per get call, before the module method runs.
   */
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  /**
   * Passed on as a provider and never resolved by this class, like headersFactoryProvider.
   */
  private final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  private final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

  private PiviModule_ProvideSheldonPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  @Override
  public SheldonPiviRequester get() {
    // Handing over providers instead of values lets the module fetch a wrapper or headers factory
    // later or more than once; this compiles because dagger.internal.Provider is a
    // javax.inject.Provider.
    return provideSheldonPiviRequester(module, piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
  }

  public static PiviModule_ProvideSheldonPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return new PiviModule_ProvideSheldonPiviRequesterFactory(module, piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static SheldonPiviRequester provideSheldonPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient, javax.inject.Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      javax.inject.Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSheldonPiviRequester(piviRetrofitClient, flowRequestWrapperProvider, headersFactoryProvider));
  }
}
