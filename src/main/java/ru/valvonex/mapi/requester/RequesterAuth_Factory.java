/*
 * Supplies RequesterAuth to Dagger through the Factory interface: a caller obtains the factory
 * from create() with an AuthApi provider and a params factory provider, then calls get(). Each
 * get() returns a new RequesterAuth, so no instance is reused between calls.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.AuthApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterAuth_Factory implements Factory<RequesterAuth> {
  public final Provider<AuthApi> authApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterAuth_Factory(Provider<AuthApi> authApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.authApiProvider = authApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterAuth get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new RequesterAuth();
  }

  /**
   * The constructor is private, so this is the only way to get a factory; the providers are stored
   * as passed.
   */
  public static RequesterAuth_Factory create(Provider<AuthApi> authApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterAuth_Factory(authApiProvider, paramsFactoryProvider);
  }
}
