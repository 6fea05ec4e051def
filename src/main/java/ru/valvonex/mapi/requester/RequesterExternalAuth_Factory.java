/*
 * Provides RequesterExternalAuth to Dagger: create() takes a single AuthExternalApi provider, and
 * get() constructs a separate requester on every call, so no instance is shared between injection
 * points.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.retrofit.service.AuthExternalApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterExternalAuth_Factory implements Factory<RequesterExternalAuth> {
  public final Provider<AuthExternalApi> authExternalApiProvider;

  private RequesterExternalAuth_Factory(Provider<AuthExternalApi> authExternalApiProvider) {
    this.authExternalApiProvider = authExternalApiProvider;
  }

  @Override
  public RequesterExternalAuth get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new RequesterExternalAuth();
  }

  /**
   * Only entry point for making the factory, since its constructor is private; the provider is
   * stored without a null check.
   */
  public static RequesterExternalAuth_Factory create(
      Provider<AuthExternalApi> authExternalApiProvider) {
    return new RequesterExternalAuth_Factory(authExternalApiProvider);
  }
}
