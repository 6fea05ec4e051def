/*
 * Supplies VerticalSeriesPiviRequester instances to Dagger through PiviModule. create stores the
 * module and three providers; get fetches a PiviRetrofitClient and forwards it together with the
 * unresolved FlowRequestWrapper and BaseRequestHeadersFactory providers to the static helper,
 * which calls the module and fails on a null result. Because two dependencies stay as providers,
 * the module controls when they are obtained.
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
import ru.valvonex.pivi.VerticalSeriesPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PiviModule_ProvideVerticalSeriesPiviRequesterFactory implements Factory<VerticalSeriesPiviRequester> {
  /**
   * Supplied once through create and used for every get call.
   */
  private final PiviModule module;

  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  private final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  private final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

  private PiviModule_ProvideVerticalSeriesPiviRequesterFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  @Override
  public VerticalSeriesPiviRequester get() {
    // Only piviRetrofitClientProvider.get() is called here; resolving the other two is deferred to
    // the module method.
    return provideVerticalSeriesPiviRequester(module, piviRetrofitClientProvider.get(), flowRequestWrapperProvider, headersFactoryProvider);
  }

  public static PiviModule_ProvideVerticalSeriesPiviRequesterFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return new PiviModule_ProvideVerticalSeriesPiviRequesterFactory(module, piviRetrofitClientProvider, flowRequestWrapperProvider, headersFactoryProvider);
  }

  /**
   * Usable without a factory; the two javax.inject.Provider parameters receive the
   * dagger.internal.Provider fields directly, and a null from the module becomes a
   * NullPointerException.
   */
  public static VerticalSeriesPiviRequester provideVerticalSeriesPiviRequester(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient, javax.inject.Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      javax.inject.Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalSeriesPiviRequester(piviRetrofitClient, flowRequestWrapperProvider, headersFactoryProvider));
  }
}
