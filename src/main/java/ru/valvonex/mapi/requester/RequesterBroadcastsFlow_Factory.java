/*
 * Hands Dagger the RequesterBroadcastsFlow singleton: create() produces a factory holding a
 * BroadcastsApi provider, a FlowRequestWrapper provider and a params factory provider, and get()
 * returns RequesterBroadcastsFlow.INSTANCE each time. Because the same object comes back on every
 * call, all injection points share one requester and whatever state it keeps, and getting it costs
 * no construction.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.BroadcastsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterBroadcastsFlow_Factory implements Factory<RequesterBroadcastsFlow> {
  public final Provider<BroadcastsApi> broadcastsApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterBroadcastsFlow_Factory(Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.broadcastsApiProvider = broadcastsApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterBroadcastsFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterBroadcastsFlow.INSTANCE;
  }

  /**
   * Only public route to a factory, as the constructor is private; the three providers go into the
   * public fields as given, without null checks.
   */
  public static RequesterBroadcastsFlow_Factory create(
      Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterBroadcastsFlow_Factory(broadcastsApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
