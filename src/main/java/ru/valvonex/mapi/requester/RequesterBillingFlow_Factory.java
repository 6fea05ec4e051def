/*
 * Bridges Dagger's Factory interface to the RequesterBillingFlow singleton: get() returns
 * RequesterBillingFlow.INSTANCE on every call instead of building an object. As a result, every
 * class that receives this requester holds the same reference and sees the same state, and
 * repeated get() calls construct nothing.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.BillingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterBillingFlow_Factory implements Factory<RequesterBillingFlow> {
  public final Provider<BillingApi> billingApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterBillingFlow_Factory(Provider<BillingApi> billingApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.billingApiProvider = billingApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterBillingFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterBillingFlow.INSTANCE;
  }

  /**
   * Sole way to build the factory, since the constructor is private; the BillingApi,
   * FlowRequestWrapper and params factory providers are saved in the public fields in that order,
   * unchanged.
   */
  public static RequesterBillingFlow_Factory create(Provider<BillingApi> billingApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterBillingFlow_Factory(billingApiProvider, flowRequestWrapperProvider, paramsFactoryProvider);
  }
}
