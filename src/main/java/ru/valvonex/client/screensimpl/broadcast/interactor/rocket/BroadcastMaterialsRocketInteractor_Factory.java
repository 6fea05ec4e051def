/*
 * Produces BroadcastMaterialsRocketInteractor objects. The constructor stores a Rocket provider
 * and a BroadcastPageInteractor provider, and get() resolves both and builds a new interactor each
 * time.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastMaterialsRocketInteractor_Factory implements Factory<BroadcastMaterialsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider;

  public BroadcastMaterialsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mBroadcastPageInteractorProvider = mBroadcastPageInteractorProvider;
  }

  @Override
  public BroadcastMaterialsRocketInteractor get() {
    // Rocket is resolved before the page interactor, matching the order of the
    // BroadcastMaterialsRocketInteractor constructor parameters.
    return new BroadcastMaterialsRocketInteractor(mRocketProvider.get(), mBroadcastPageInteractorProvider.get());
  }
}
