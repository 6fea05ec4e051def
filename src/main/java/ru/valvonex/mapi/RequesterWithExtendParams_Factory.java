/*
 * Supplies RequesterWithExtendParams instances to Dagger: create() captures three providers, and
 * each get() call builds a new requester from them, caching nothing in the factory. The GeneralApi
 * and BroadcastsApi providers are wrapped so the requester resolves them only on first use, while
 * the params factory provider is handed over as it is.
 */
package ru.valvonex.mapi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.retrofit.service.BroadcastsApi;
import ru.valvonex.mapi.retrofit.service.GeneralApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterWithExtendParams_Factory implements Factory<RequesterWithExtendParams> {
  public final Provider<GeneralApi> generalApiProvider;

  public final Provider<BroadcastsApi> broadcastsApiProvider;

  public final Provider<BaseRequestParamsFactory> baseRequestParamsFactoryProvider;

  private RequesterWithExtendParams_Factory(Provider<GeneralApi> generalApiProvider,
      Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<BaseRequestParamsFactory> baseRequestParamsFactoryProvider) {
    this.generalApiProvider = generalApiProvider;
    this.broadcastsApiProvider = broadcastsApiProvider;
    this.baseRequestParamsFactoryProvider = baseRequestParamsFactoryProvider;
  }

  @Override
  public RequesterWithExtendParams get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider on the first get() and keeps the
    // result. A new Lazy is made on each call here, so each requester resolves its APIs at most
    // once, separately from other requesters.
    return new RequesterWithExtendParams(DoubleCheck.lazy(generalApiProvider), DoubleCheck.lazy(broadcastsApiProvider), baseRequestParamsFactoryProvider);
  }

  public static RequesterWithExtendParams_Factory create(
      Provider<GeneralApi> generalApiProvider,
      Provider<BroadcastsApi> broadcastsApiProvider,
      Provider<BaseRequestParamsFactory> baseRequestParamsFactoryProvider) {
    return new RequesterWithExtendParams_Factory(generalApiProvider, broadcastsApiProvider, baseRequestParamsFactoryProvider);
  }
}
