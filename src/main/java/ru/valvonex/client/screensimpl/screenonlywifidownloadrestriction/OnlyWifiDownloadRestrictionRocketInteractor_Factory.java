/*
 * Builds OnlyWifiDownloadRestrictionRocketInteractor instances for Dagger: the constructor keeps
 * two providers, and every get() call pulls a Rocket and a StringResourceWrapper from them and
 * passes both into a new interactor.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnlyWifiDownloadRestrictionRocketInteractor_Factory implements Factory<OnlyWifiDownloadRestrictionRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public OnlyWifiDownloadRestrictionRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final OnlyWifiDownloadRestrictionRocketInteractor get() {
    return new OnlyWifiDownloadRestrictionRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
