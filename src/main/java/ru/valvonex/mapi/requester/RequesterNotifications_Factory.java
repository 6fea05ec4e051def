/*
 * Supplies the RequesterNotifications singleton through Dagger's Factory interface: each get()
 * returns RequesterNotifications.INSTANCE, so all injection sites receive the same object and
 * share its state, and repeated calls construct nothing. create() builds the factory from a
 * NotificationsApi provider and a params factory provider.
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
public final class RequesterNotifications_Factory implements Factory<RequesterNotifications> {
  public final Provider<NotificationsApi> notificationsApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterNotifications_Factory(Provider<NotificationsApi> notificationsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.notificationsApiProvider = notificationsApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterNotifications get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterNotifications.INSTANCE;
  }

  /**
   * Only way to make the factory, since the constructor is private; both providers are kept as
   * passed, with no null checks.
   */
  public static RequesterNotifications_Factory create(
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterNotifications_Factory(notificationsApiProvider, paramsFactoryProvider);
  }
}
