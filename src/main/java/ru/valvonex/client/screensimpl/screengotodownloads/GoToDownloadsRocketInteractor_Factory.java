/*
 * Supplies a new GoToDownloadsRocketInteractor on each get() call, built from a Rocket and a
 * StringResourceWrapper taken from the providers stored at construction; it has the same shape as
 * the VPN-forbidden interactor factory and differs only in the type it produces.
 */
package ru.valvonex.client.screensimpl.screengotodownloads;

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
public final class GoToDownloadsRocketInteractor_Factory implements Factory<GoToDownloadsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public GoToDownloadsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Rocket is fetched first, then strings, in constructor order.
   */
  @Override
  public final GoToDownloadsRocketInteractor get() {
    return new GoToDownloadsRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
