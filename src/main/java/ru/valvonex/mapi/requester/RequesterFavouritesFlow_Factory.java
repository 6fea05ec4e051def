/*
 * Maps Dagger's Factory interface onto the RequesterFavouritesFlow singleton: get() returns
 * RequesterFavouritesFlow.INSTANCE every time. All classes that receive the requester therefore
 * share one object and its state, and repeated get() calls allocate nothing. The factory itself
 * comes from create(), which records a GeneralApi provider, a FlowRequestWrapper provider and a
 * params factory provider.
 */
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
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterFavouritesFlow.INSTANCE;
  }

  /**
   * The private constructor makes this the only way to build the factory; the three providers are
   * saved in parameter order, unchanged.
   */
  public static RequesterFavouritesFlow_Factory create(Provider<GeneralApi> generalApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterFavouritesFlow_Factory(generalApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
