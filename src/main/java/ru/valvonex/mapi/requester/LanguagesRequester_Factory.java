/*
 * Supplies LanguagesRequester objects to Dagger through the Factory interface; each get() call
 * constructs a separate requester, so injections never share one instance through this factory.
 * The two providers are kept in public fields once the private constructor runs.
 */
package ru.valvonex.mapi.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.BaseRequestParamsFactory;
import ru.valvonex.mapi.retrofit.service.GeneralApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagesRequester_Factory implements Factory<LanguagesRequester> {
  public final Provider<GeneralApi> generalApiProvider;

  public final Provider<BaseRequestParamsFactory> paramsFactoryProvider;

  /**
   * Private, so an instance can only be made from inside this class; it stores both providers as
   * given, without null checks.
   */
  private LanguagesRequester_Factory(Provider<GeneralApi> generalApiProvider,
      Provider<BaseRequestParamsFactory> paramsFactoryProvider) {
    this.generalApiProvider = generalApiProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  @Override
  public LanguagesRequester get() {
    // The requester now makes its own services and takes no constructor arguments.
    return new LanguagesRequester();
  }
}
