/*
 * Produces VibeSearchPiviRequester objects for Dagger by delegating to PiviModule. Each get
 * resolves one PiviRetrofitClient, then passes it with the FlowRequestWrapper and
 * BaseRequestHeadersFactory providers, still unresolved, to provideVibeSearchPiviRequester, which
 * calls the module method and checks the result for null. The factory holds no state beyond its
 * constructor arguments and caches nothing.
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
import ru.valvonex.pivi.VibeSearchPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PiviModule_ProvideVibeSearchPiviRequesterFactory implements Factory<VibeSearchPiviRequester> {
  private final PiviModule module;

  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  /**
   * Kept as a provider all the way into the module, so a FlowRequestWrapper is looked up only when
   * the module asks for one.
   */
  private final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  private final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

  private PiviModule_ProvideVibeSearchPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  @Override
  public VibeSearchPiviRequester get() {
    // A fresh PiviRetrofitClient lookup happens per call; whether it is the same object each time
    // depends on the supplied provider.
    return provideVibeSearchPiviRequester(module, piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
  }

  public static PiviModule_ProvideVibeSearchPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return new PiviModule_ProvideVibeSearchPiviRequesterFactory(module, piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
   * returning it.
   */
  public static VibeSearchPiviRequester provideVibeSearchPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient, javax.inject.Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      javax.inject.Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVibeSearchPiviRequester(piviRetrofitClient, flowRequestWrapperProvider, headersFactoryProvider));
  }
}
