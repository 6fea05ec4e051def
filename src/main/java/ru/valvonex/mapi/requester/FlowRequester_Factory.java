package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.GeneralApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowRequester_Factory implements Factory<FlowRequester> {
  public final Provider<GeneralApi> generalApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private FlowRequester_Factory(Provider<GeneralApi> generalApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.generalApiProvider = generalApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public FlowRequester get() {
    // Only GeneralApi is memoised, and only within the returned requester. The wrapper and params
    // providers are handed over as they are, so each of their get() calls may produce a new
    // object.
    return new FlowRequester(DoubleCheck.lazy(generalApiProvider), flowRequestWrapperProvider, paramsFactoryProvider);
  }

  public static FlowRequester_Factory create(Provider<GeneralApi> generalApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new FlowRequester_Factory(generalApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
