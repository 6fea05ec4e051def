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
    // The API is not fetched here. DoubleCheck.lazy defers it to first use and then caches it for
    // this requester, while paramsFactoryProvider is passed as it is.
    return new RequesterNotifications(DoubleCheck.lazy(notificationsApiProvider), paramsFactoryProvider);
  }

  public static RequesterNotifications_Factory create(
      Provider<NotificationsApi> notificationsApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterNotifications_Factory(notificationsApiProvider, paramsFactoryProvider);
  }
}
