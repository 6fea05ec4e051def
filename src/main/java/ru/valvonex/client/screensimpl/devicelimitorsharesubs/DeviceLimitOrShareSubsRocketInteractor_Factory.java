/*
 * Dagger-generated factory that builds a DeviceLimitOrShareSubsRocketInteractor from a Rocket
 * provider and a StringResourceWrapper provider. The providers are only stored at construction and
 * are first read when get() is called.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeviceLimitOrShareSubsRocketInteractor_Factory implements Factory<DeviceLimitOrShareSubsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public DeviceLimitOrShareSubsRocketInteractor_Factory(
      Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DeviceLimitOrShareSubsRocketInteractor get() {
    // Each call pulls a value from both providers and constructs a new interactor, passing the
    // Rocket first and the strings second as the constructor expects.
    return new DeviceLimitOrShareSubsRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
