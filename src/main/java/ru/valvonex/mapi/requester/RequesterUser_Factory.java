/*
 * Supplies RequesterUser instances for Dagger, making a new one on each get() call. The factory is
 * built only through create(), which records a user API provider and a params factory provider in
 * public final fields.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.UserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterUser_Factory implements Factory<RequesterUser> {
  public final Provider<UserApi> userApiLazyProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterUser_Factory(
      Provider<UserApi> userApiLazyProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.userApiLazyProvider = userApiLazyProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterUser get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new RequesterUser();
  }

  /**
   * The providers are stored without being called, so creating the factory creates no UserApi or
   * params factory.
   */
  public static RequesterUser_Factory create(
      Provider<UserApi> userApiLazyProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterUser_Factory(userApiLazyProvider, paramsFactoryProvider);
  }
}
