/*
 * Supplies HandleDownloadRocketInteractor instances through Dagger's Factory interface. Each one
 * is built from the Rocket that the stored provider returns when get() is called.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandleDownloadRocketInteractor_Factory implements Factory<HandleDownloadRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public HandleDownloadRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public final HandleDownloadRocketInteractor get() {
    // Does no caching here, so each call constructs a new interactor.
    return new HandleDownloadRocketInteractor(mRocketProvider.get());
  }
}
