/*
 * Hands Dagger the single RequesterUserFlow object on each request. The factory holds three
 * providers: the user API, the flow request wrapper and the request params factory. They are
 * stored once by create(), since the constructor is private, and stay in public final fields for
 * the factory's lifetime.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.UserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterUserFlow_Factory implements Factory<RequesterUserFlow> {
  public final Provider<UserApi> userApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterUserFlow_Factory(
      Provider<UserApi> userApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.userApiProvider = userApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterUserFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterUserFlow.INSTANCE;
  }

  /**
   * Arguments are stored as given, and get() is called on none of them, so creating the factory
   * builds no UserApi, wrapper or params factory.
   */
  public static RequesterUserFlow_Factory create(
      Provider<UserApi> userApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterUserFlow_Factory(userApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
