/*
 * Dagger factory that makes a DownsaleRocketInteractor around a Rocket taken from the stored
 * provider.
 */
package ru.valvonex.client.screensimpl.screendownsale.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownsaleRocketInteractor_Factory implements Factory<DownsaleRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public DownsaleRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final DownsaleRocketInteractor get() {
    // Each call builds a new interactor, querying the Rocket provider every time.
    return new DownsaleRocketInteractor(mRocketProvider.get());
  }
}
