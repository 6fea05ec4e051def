/*
 * Exposes the RequesterNotificationsFlow singleton to Dagger: get() returns
 * RequesterNotificationsFlow.INSTANCE on every call, so all consumers share one requester and its
 * state, and no object is built per request. The factory keeps three providers, with the
 * FlowRequestWrapper provider first and the NotificationsApi provider second.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.NotificationsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterNotificationsFlow_Factory implements Factory<RequesterNotificationsFlow> {
  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  /**
   * Private, so instances can be made only inside this class; the three providers are stored in
   * the order given.
   */
  private RequesterNotificationsFlow_Factory(Provider<FlowRequestWrapper> flowRequestWrapperProvider,
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterNotificationsFlow get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterNotificationsFlow.INSTANCE;
  }
}
