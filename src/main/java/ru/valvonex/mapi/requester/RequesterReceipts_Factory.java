/*
 * Supplies RequesterReceipts instances for Dagger from a receipts API provider and a
 * request-params provider. The constructor is private, so only create() builds the factory. After
 * that, get() makes a new requester on each call.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.ReceiptsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterReceipts_Factory implements Factory<RequesterReceipts> {
  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterReceipts_Factory(
      Provider<ReceiptsApi> receiptsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.receiptsApiProvider = receiptsApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterReceipts get() {
    // DoubleCheck.lazy gives a Lazy that asks the provider once, on first use, and keeps the
    // result. Because a new Lazy is made on each call, every requester memoizes its own API
    // instance.
    return new RequesterReceipts(
        DoubleCheck.lazy(receiptsApiProvider), paramsFactoryProvider);
  }

  public static RequesterReceipts_Factory create(
      Provider<ReceiptsApi> receiptsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterReceipts_Factory(receiptsApiProvider, paramsFactoryProvider);
  }
}
