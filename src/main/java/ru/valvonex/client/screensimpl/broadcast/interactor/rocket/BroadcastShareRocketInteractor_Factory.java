/*
 * Builds BroadcastShareRocketInteractor objects by resolving a stored Rocket provider and a stored
 * BroadcastPageInteractor provider on each get() call.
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
public final class BroadcastShareRocketInteractor_Factory implements Factory<BroadcastShareRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider;

  public BroadcastShareRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<BroadcastPageInteractor> mBroadcastPageInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mBroadcastPageInteractorProvider = mBroadcastPageInteractorProvider;
  }

  @Override
  public BroadcastShareRocketInteractor get() {
    // Each call yields a new interactor. The Rocket and page interactor it receives are shared
    // with other interactors only if the providers return the same objects.
    return new BroadcastShareRocketInteractor(mRocketProvider.get(), mBroadcastPageInteractorProvider.get());
  }
}
