/*
 * Supplies YandexRequester instances for Dagger, building a new requester on each get(). The
 * Yandex API provider reaches the requester wrapped in a lazy holder. The flow request wrapper
 * provider is passed as is, so the requester decides when and how often to fetch a wrapper.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.retrofit.service.YandexApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YandexRequester_Factory implements Factory<YandexRequester> {
  public final Provider<YandexApi> yandexApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  private YandexRequester_Factory(
      Provider<YandexApi> yandexApiProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider) {
    this.yandexApiProvider = yandexApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
  }

  @Override
  public YandexRequester get() {
    // The Lazy asks yandexApiProvider at most once, on first use, and then reuses that API
    // instance.
    return new YandexRequester(DoubleCheck.lazy(yandexApiProvider), flowRequestWrapperProvider);
  }

  public static YandexRequester_Factory create(
      Provider<YandexApi> yandexApiProvider, Provider<FlowRequestWrapper> flowRequestWrapperProvider) {
    return new YandexRequester_Factory(yandexApiProvider, flowRequestWrapperProvider);
  }
}
