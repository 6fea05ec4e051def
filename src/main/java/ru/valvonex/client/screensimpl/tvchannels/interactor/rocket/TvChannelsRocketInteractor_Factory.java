/*
 * Supplies TvChannelsRocketInteractor instances through Dagger's Factory interface: create stores
 * three dependency providers, and each get call asks every provider for a value and passes the
 * three values to a new interactor.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelsRocketInteractor_Factory implements Factory<TvChannelsRocketInteractor> {
  /**
   * The three providers are set once by the constructor and are read again on every get call.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<TimeProvider> timeProvider;

  /**
   * Private, so code outside this class can obtain a factory only through create.
   */
  private TvChannelsRocketInteractor_Factory(Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider, Provider<TimeProvider> timeProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TvChannelsRocketInteractor get() {
    // Builds a new interactor on every call and caches nothing, so any sharing of dependencies
    // depends on what each provider returns.
    return new TvChannelsRocketInteractor(rocketProvider.get(), stringResourceWrapperProvider.get(), timeProvider.get());
  }

  public static TvChannelsRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<TimeProvider> timeProvider) {
    return new TvChannelsRocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, timeProvider);
  }
}
