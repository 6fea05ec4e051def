/*
 * Builds AuthPiviRequesterFlow for Dagger through PiviModule. get resolves the PiviRetrofitClient
 * at once but hands the FlowRequestWrapper and BaseRequestHeadersFactory providers to the module
 * unresolved, so the module decides when and how often those two values are fetched. The static
 * provideAuthPiviRequesterFlow performs the module call and rejects a null result.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequestWrapper;
import ru.valvonex.pivi.AuthPiviRequesterFlow;
import ru.valvonex.pivi.BaseRequestHeadersFactory;
import ru.valvonex.pivi.PiviRetrofitClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PiviModule_ProvideAuthPiviRequesterFlowFactory implements Factory<AuthPiviRequesterFlow> {
  private final PiviModule module;

  /**
   * The only dependency resolved here, once per get call.
   */
  private final Provider<PiviRetrofitClient> piviRetrofitClientProvider;

  /**
   * Never resolved in this class.
   */
  private final Provider<FlowRequestWrapper> flowRequesterWrapperProvider;

  private final Provider<BaseRequestHeadersFactory> headersFactoryProvider;

  private PiviModule_ProvideAuthPiviRequesterFlowFactory(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequesterWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    this.module = module;
    this.piviRetrofitClientProvider = piviRetrofitClientProvider;
    this.flowRequesterWrapperProvider = flowRequesterWrapperProvider;
    this.headersFactoryProvider = headersFactoryProvider;
  }

  @Override
  public AuthPiviRequesterFlow get() {
    // Passing the providers themselves rather than calling get on them defers their resolution;
    // the fields' dagger.internal.Provider type is accepted where javax.inject.Provider is
    // expected.
    return provideAuthPiviRequesterFlow(module, piviRetrofitClientProvider.get(), flowRequesterWrapperProvider, headersFactoryProvider);
  }

  public static PiviModule_ProvideAuthPiviRequesterFlowFactory create(PiviModule module,
      Provider<PiviRetrofitClient> piviRetrofitClientProvider,
      Provider<FlowRequestWrapper> flowRequesterWrapperProvider,
      Provider<BaseRequestHeadersFactory> headersFactoryProvider) {
    return new PiviModule_ProvideAuthPiviRequesterFlowFactory(module, piviRetrofitClientProvider, flowRequesterWrapperProvider, headersFactoryProvider);
  }

  /**
   * The parameters flowRequesterWrapper and headersFactory are providers, not values;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static AuthPiviRequesterFlow provideAuthPiviRequesterFlow(PiviModule instance,
      PiviRetrofitClient piviRetrofitClient, javax.inject.Provider<FlowRequestWrapper> flowRequesterWrapper,
      javax.inject.Provider<BaseRequestHeadersFactory> headersFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPiviRequesterFlow(piviRetrofitClient, flowRequesterWrapper, headersFactory));
  }
}
