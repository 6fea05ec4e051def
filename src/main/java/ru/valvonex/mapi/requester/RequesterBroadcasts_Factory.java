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
public final class RequesterBroadcasts_Factory implements Factory<RequesterBroadcasts> {
  public final Provider<BroadcastsApi> broadcastsApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterBroadcasts_Factory(Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.broadcastsApiProvider = broadcastsApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterBroadcasts get() {
    // BroadcastsApi becomes a Lazy that is resolved on first access and then reused by this
    // requester. The params factory is passed as a Provider and queried when needed.
    return new RequesterBroadcasts(DoubleCheck.lazy(broadcastsApiProvider), paramsFactoryProvider);
  }

  public static RequesterBroadcasts_Factory create(Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterBroadcasts_Factory(broadcastsApiProvider, paramsFactoryProvider);
  }
}
