/*
 * Gives Dagger a BillingRequester through the Factory interface: a caller first obtains the
 * factory from create(), then calls get() whenever it needs a requester. Each get() call
 * constructs a separate BillingRequester, so two injections through this factory receive two
 * distinct objects.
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
public final class BillingRequester_Factory implements Factory<BillingRequester> {
  public final Provider<BillingApi> billingApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private BillingRequester_Factory(Provider<BillingApi> billingApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.billingApiProvider = billingApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public BillingRequester get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new BillingRequester();
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory; the
   * two providers are kept as passed, with no null check.
   */
  public static BillingRequester_Factory create(
      Provider<BillingApi> billingApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new BillingRequester_Factory(billingApiProvider, paramsFactoryProvider);
  }
}
