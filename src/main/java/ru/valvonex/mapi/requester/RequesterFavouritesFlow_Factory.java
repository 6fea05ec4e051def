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
public final class RequesterFavouritesFlow_Factory implements Factory<RequesterFavouritesFlow> {
  public final Provider<GeneralApi> generalApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterFavouritesFlow_Factory(Provider<GeneralApi> generalApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.generalApiProvider = generalApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterFavouritesFlow get() {
    // DoubleCheck.lazy resolves GeneralApi once per requester, on first access, with thread-safe
    // double-checked locking. The wrapper and params providers pass through and are not memoised.
    return new RequesterFavouritesFlow(DoubleCheck.lazy(generalApiProvider), flowRequestWrapperProvider, paramsFactoryProvider);
  }

  public static RequesterFavouritesFlow_Factory create(Provider<GeneralApi> generalApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterFavouritesFlow_Factory(generalApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
