/*
 * Gives Dagger the RequesterMetaGenres singleton through the Factory interface: get() returns
 * RequesterMetaGenres.INSTANCE instead of constructing a requester. Every consumer thus shares the
 * same object, and the factory is built by create() from a MetaGenresApi provider and a params
 * factory provider.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.MetaGenresApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterMetaGenres_Factory implements Factory<RequesterMetaGenres> {
  public final Provider<MetaGenresApi> metaGenresApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterMetaGenres_Factory(Provider<MetaGenresApi> metaGenresApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.metaGenresApiProvider = metaGenresApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterMetaGenres get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterMetaGenres.INSTANCE;
  }

  /**
   * Only way to obtain the factory, as the constructor is private; both providers are stored as
   * passed.
   */
  public static RequesterMetaGenres_Factory create(
      Provider<MetaGenresApi> metaGenresApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterMetaGenres_Factory(metaGenresApiProvider, paramsFactoryProvider);
  }
}
