/*
 * Provides RequesterAuthVerimatrix to Dagger: create() puts an AuthVerimatrixApi provider and a
 * FlowRequestWrapper provider into a factory, and get() yields a newly constructed requester on
 * every call. Since nothing is cached, each injection point holds its own RequesterAuthVerimatrix,
 * with no state shared through this factory.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.retrofit.service.AuthVerimatrixApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterAuthVerimatrix_Factory implements Factory<RequesterAuthVerimatrix> {
  public final Provider<AuthVerimatrixApi> mAuthVerimatrixApiProvider;

  public final Provider<FlowRequestWrapper> flowRequestWrapperProvider;

  private RequesterAuthVerimatrix_Factory(Provider<AuthVerimatrixApi> mAuthVerimatrixApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider) {
    this.mAuthVerimatrixApiProvider = mAuthVerimatrixApiProvider;
    this.flowRequestWrapperProvider = flowRequestWrapperProvider;
  }

  @Override
  public RequesterAuthVerimatrix get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new RequesterAuthVerimatrix();
  }

  /**
   * Only entry point for building the factory, as the constructor is private; both providers are
   * stored unchanged.
   */
  public static RequesterAuthVerimatrix_Factory create(
      Provider<AuthVerimatrixApi> mAuthVerimatrixApiProvider,
      Provider<FlowRequestWrapper> flowRequestWrapperProvider) {
    return new RequesterAuthVerimatrix_Factory(mAuthVerimatrixApiProvider, flowRequestWrapperProvider);
  }
}
