/*
 * Exposes the RequesterContentCardFlow singleton to Dagger: get() returns
 * RequesterContentCardFlow.INSTANCE on each call, so all injection sites share one requester and
 * any state it keeps. The parameter order of create() is FlowRequestWrapper provider first, then
 * ContentCardApi provider, then params factory provider, unlike the other flow factories here that
 * put the API provider first.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.ContentCardApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterContentCardFlow_Factory implements Factory<RequesterContentCardFlow> {
  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<ContentCardApi> contentCardApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterContentCardFlow_Factory(Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<ContentCardApi> contentCardApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.contentCardApiProvider = contentCardApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterContentCardFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterContentCardFlow.INSTANCE;
  }

  /**
   * Only way to build the factory, as the constructor is private. Each parameter is a Provider of
   * a different element type, so passing them in the wrong order fails to compile rather than
   * wiring the wrong provider.
   */
  public static RequesterContentCardFlow_Factory create(
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<ContentCardApi> contentCardApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterContentCardFlow_Factory(flowRequestWrapperProvider, contentCardApiProvider, paramsFactoryProvider);
  }
}
