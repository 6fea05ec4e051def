/*
 * Creates NotStartedBroadcastRocketInteractor instances from a Rocket provider and a
 * StringResourceWrapper provider. The providers stay unresolved until get() is called, so creating
 * this factory triggers no lookups.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotStartedBroadcastRocketInteractor_Factory implements Factory<NotStartedBroadcastRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public NotStartedBroadcastRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Every call asks both providers again and wraps their values in a new interactor, rocket first.
   * An exception from either provider propagates to the caller.
   */
  @Override
  public NotStartedBroadcastRocketInteractor get() {
    return new NotStartedBroadcastRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
