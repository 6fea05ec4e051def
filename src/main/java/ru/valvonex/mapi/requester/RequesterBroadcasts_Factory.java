/*
 * Lets Dagger inject RequesterBroadcasts through the Factory interface, where get() returns
 * RequesterBroadcasts.INSTANCE. Every caller therefore receives the identical object, and any
 * state it holds is shared across them; no new requester is ever built here.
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
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterBroadcasts.INSTANCE;
  }

  /**
   * The private constructor leaves this static method as the only way to create the factory; both
   * providers are stored unchanged.
   */
  public static RequesterBroadcasts_Factory create(Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterBroadcasts_Factory(broadcastsApiProvider, paramsFactoryProvider);
  }
}
