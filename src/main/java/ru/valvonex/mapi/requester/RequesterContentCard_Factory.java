/*
 * Supplies Dagger with the RequesterContentCard singleton: each get() call returns
 * RequesterContentCard.INSTANCE, so every consumer holds the same reference and nothing is
 * constructed per request. create() keeps a ContentCardApi provider, held in the field named
 * contentCardProvider, alongside a params factory provider.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.ContentCardApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequesterContentCard_Factory implements Factory<RequesterContentCard> {
  public final Provider<ContentCardApi> contentCardProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  private RequesterContentCard_Factory(Provider<ContentCardApi> contentCardProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.contentCardProvider = contentCardProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public RequesterContentCard get() {
    // The requester is a Kotlin object now: its one instance serves every caller.
    return RequesterContentCard.INSTANCE;
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory; the
   * providers are stored as given.
   */
  public static RequesterContentCard_Factory create(Provider<ContentCardApi> contentCardProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    return new RequesterContentCard_Factory(contentCardProvider, paramsFactoryProvider);
  }
}
